/*
 * Shows the running reward introduction for events not yet joined. The view comes from view
 * binding, which lives only between onCreateView and onDestroyView. After the enter animation
 * ends, the event description from the host activity is rendered as HTML, and the register button
 * pushes RunningRewardRegFragment. The toolbar event is posted with the flags inherited from the
 * base class, since they are not changed here.
 */
package com.zenleno.stepcount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenleno.databinding.LayoutRunningRewardIntroBinding
import com.zenleno.util.TextUtils

class RunningRewardIntroFragment: RunningRewardBaseFragment() {
    private var _binding: LayoutRunningRewardIntroBinding? = null
    /**
     * Throws if used outside the view's lifetime, for example after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutRunningRewardIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {

    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Done after the enter animation rather than in initView, which is left empty.
        TextUtils.setHtmlText(binding.descriptionView, parentEvent.description)
        binding.registerNow.setOnGenericClickListener {
            start(RunningRewardRegFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed while the fragment itself is kept on the
        // back stack.
        _binding = null
    }

}
