/*
 * Reads its list of GoGreenGroupModel and a string resource id back from the arguments Bundle
 * through lazy properties, then picks one of two views in the inflated layout. newInstance writes
 * both values, onCreateView inflates the binding, and onViewCreated reads the models for the first
 * time. A non-empty list goes to a RecyclerView through a RankingAdapter; an empty one shows the
 * resolved string in its place. Whichever view is chosen, the other is set to GONE.
 */
package com.zenleno.gogreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenleno.databinding.FragmentGoGreenRankingContentBinding
import com.zenleno.network.wwhk.response.GetRecycleRankResponse.GoGreenGroupModel

/**
 * Shows the ranking list, or the emptyText message when there are no models. Build it only through
 * newInstance, since that is the only place the arguments holding models are set; a fragment the
 * fragment manager rebuilds keeps them.
 */
class GoGreenRankingContentFragment : Fragment() {
    private var _binding: FragmentGoGreenRankingContentBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * The cast works because newInstance stores an ArrayList under this key; requireArguments
     * throws if the fragment has no arguments.
     */
    private val models by lazy { requireArguments().getSerializable("models") as List<GoGreenGroupModel> }
    private lateinit var rankingAdapter: RankingAdapter
    private val emptyText by lazy { requireArguments().getInt("emptyText") }

    companion object {
        fun newInstance(
            models: List<GoGreenGroupModel>,
            emptyText: Int
        ): GoGreenRankingContentFragment {
            val fragment = GoGreenRankingContentFragment()
            val bundle = Bundle()
            // Wrapped in an ArrayList so the value put into the Bundle is Serializable, which the
            // List interface does not guarantee.
            bundle.putSerializable("models", ArrayList(models))
            bundle.putInt("emptyText", emptyText)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentGoGreenRankingContentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With zero models the else branch runs and rankingAdapter is never assigned, so it must
        // not be touched in that case.
        if (models.isNotEmpty()) {
            rankingAdapter = RankingAdapter()
            rankingAdapter.refresh(models)
            binding.contentGogreenEmpty.visibility = View.GONE
            binding.contentGogreenRanking.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = rankingAdapter
                visibility = View.VISIBLE
            }
        } else {
            binding.contentGogreenRanking.visibility = View.GONE
            // emptyText is a string resource id, resolved to text here.
            binding.contentGogreenEmpty.text = context!!.getString(emptyText)
            binding.contentGogreenEmpty.visibility = View.VISIBLE
        }
    }
}
