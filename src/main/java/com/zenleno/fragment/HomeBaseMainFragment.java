/*
 * Hosts the home tab. Lazy init loads a DashboardMainFragment nested inside several wrappers: from
 * inner to outer, a MenuBaseFragment given isFromSplash(), a logo wrapper, and a background
 * wrapper created with true.
 */
package com.zenleno.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenleno.DashboardMainFragment;
import com.zenleno.R;
import com.zenleno.base.BaseFragment;
import com.zenleno.base.MenuBaseFragment;
import com.zenleno.base.BaseMainFragment;

public class HomeBaseMainFragment extends BaseMainFragment {


    /**
     * The from-splash flag is stored under "REQUEST_IS_FIRST", the same key the other tab hosts
     * use.
     */
    public static HomeBaseMainFragment newInstance(boolean isFromSplash) {
        Bundle args = new Bundle();
        HomeBaseMainFragment fragment = new HomeBaseMainFragment();
        args.putBoolean("REQUEST_IS_FIRST", isFromSplash);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nav_bottom_fragment_first, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The check for an existing DashboardMainFragment keeps lazy init from loading the wrapper
        // stack a second time.
        if (findChildFragment(DashboardMainFragment.class) == null) {
            loadRootFragment(R.id.fl_third_container, BaseFragment.Companion.newBackgroundInstance(true, BaseFragment.Companion.newLogoInstance(MenuBaseFragment.Companion.newInstance(isFromSplash(), new DashboardMainFragment()))));
        }
    }

}
