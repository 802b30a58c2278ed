/*
 * Hosts the profile tab. Lazy init loads a ProfileMainFragment inside a MenuBaseFragment, a title
 * wrapper and a profile background wrapper, all placed in fl_fifth_container.
 */
package com.zenleno.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenleno.Memory;
import com.zenleno.ProfileMainFragment;
import com.zenleno.R;
import com.zenleno.base.BaseFragment;
import com.zenleno.base.BaseMainFragment;
import com.zenleno.base.MenuBaseFragment;

public class ProfileBaseMainFragment extends BaseMainFragment {


    /**
     * Stores the from-splash flag in the arguments under "REQUEST_IS_FIRST".
     */
    public static ProfileBaseMainFragment newInstance(boolean isFromSplash) {
        Bundle args = new Bundle();
        ProfileBaseMainFragment fragment = new ProfileBaseMainFragment();
        args.putBoolean("REQUEST_IS_FIRST", isFromSplash);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nav_bottom_fragment_fifth, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Nothing is loaded when a ProfileMainFragment child already exists.
        if (findChildFragment(ProfileMainFragment.class) == null) {
            // When Memory holds a cross-redeem history event, ProfileMainFragment is built from
            // it; otherwise a default instance is used. The wrapper chain is the same in both
            // branches, so any change to it must be made in both places.
            if (Memory.INSTANCE.getCrossRedeemHistoryEvent()!=null){
                loadRootFragment(R.id.fl_fifth_container, BaseFragment.Companion.newProfileBackgroundInstance(BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_profile, MenuBaseFragment.Companion.newInstance(isFromSplash(), ProfileMainFragment.Companion.newInstance(Memory.INSTANCE.getCrossRedeemHistoryEvent())))));

            }else {
                loadRootFragment(R.id.fl_fifth_container, BaseFragment.Companion.newProfileBackgroundInstance(BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_profile, MenuBaseFragment.Companion.newInstance(isFromSplash(), new ProfileMainFragment()))));

            }
        }


    }
}
