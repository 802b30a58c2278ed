/*
 * Hosts the activity tab of the bottom navigation. It inflates a container layout and, on first
 * lazy init, loads an ActivityMainFragment wrapped by newTitleInstance with the tab's title.
 */
package com.zenleno.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenleno.ActivityMainFragment;
import com.zenleno.Memory;
import com.zenleno.R;
import com.zenleno.base.BaseFragment;
import com.zenleno.base.BaseMainFragment;

public class ActivityBaseMainFragment extends BaseMainFragment {


    public static ActivityBaseMainFragment newInstance() {
        Bundle args = new Bundle();
        ActivityBaseMainFragment fragment = new ActivityBaseMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nav_bottom_fragment_forth, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Checking for an existing child first keeps a restored or repeated init from stacking a
        // second root fragment.
        if (findChildFragment(ActivityMainFragment.class) == null) {
            // If the shared Memory singleton holds an activity detail event, it is passed to init;
            // otherwise init gets null.
            if (Memory.INSTANCE.getActivityDetailEvent() != null){
                loadRootFragment(R.id.fl_forth_container, BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_activity, ActivityMainFragment.init(Memory.INSTANCE.getActivityDetailEvent())));
            }else {
                loadRootFragment(R.id.fl_forth_container, BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_activity, ActivityMainFragment.init(null)));
            }
        }
    }

}
