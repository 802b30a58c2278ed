/*
 * Shows the parent event's terms and conditions in a view inflated through view binding. Its
 * listeners are attached only once the enter animation has ended, and the back view pops this
 * fragment.
 */
package com.zenleno.stepcount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenleno.databinding.LayoutRunningRewardTandcBinding

class RunningRewardTAndCFragment : RunningRewardBaseFragment(){

    private var _binding : LayoutRunningRewardTandcBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(view: View) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutRunningRewardTandcBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        binding.gotTandcView.setOnClickListener {
            pop()
        }
        // Nothing is loaded when parentEvent.tnc is null.
        parentEvent.tnc?.apply {
            binding.tncView.loadDataWithDefaultPadding(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        _binding = null
    }
}
