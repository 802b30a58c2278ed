/*
 * Hosts the gift tab. newInstance stores a GiftDetailEvent and a from-splash flag in the
 * arguments, and lazy init loads a GiftMainFragment under the gift title wrapper. Which
 * GiftMainFragment is built depends on events held in the shared Memory singleton, not on the
 * arguments.
 */
package com.zenleno.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenleno.GiftDetailEvent;
import com.zenleno.GiftMainFragment;
import com.zenleno.Memory;
import com.zenleno.R;
import com.zenleno.base.BaseFragment;
import com.zenleno.base.BaseMainFragment;

public class GiftBaseMainFragment extends BaseMainFragment {

    private static final String REQUEST_GIFT_TAG = "REQUEST_GIFT_TAG";

    public static GiftBaseMainFragment newInstance(GiftDetailEvent giftDetailEvent, boolean isFromSplash) {
        Bundle args = new Bundle();
        GiftBaseMainFragment fragment = new GiftBaseMainFragment();
        args.putParcelable(REQUEST_GIFT_TAG, giftDetailEvent);
        args.putBoolean("REQUEST_IS_FIRST", isFromSplash);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nav_bottom_fragment_second, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // No new root is loaded if a GiftMainFragment child is already present.
        if (findChildFragment(GiftMainFragment.class) == null) {
            // A detail event takes precedence over a category event: when Memory holds both, only
            // the detail event is used. With neither, a plain GiftMainFragment is shown.
            if (Memory.INSTANCE.getGiftDetailEvent() != null) {
                loadRootFragment(R.id.fl_second_container, BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_gift, GiftMainFragment.Companion.newInstance(Memory.INSTANCE.getGiftDetailEvent())));
            } else if (Memory.INSTANCE.getGiftCategoryEvent() != null) {
                loadRootFragment(R.id.fl_second_container, BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_gift, GiftMainFragment.Companion.newInstance(Memory.INSTANCE.getGiftCategoryEvent())));
            } else {
                loadRootFragment(R.id.fl_second_container, BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_gift, new GiftMainFragment()));
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Turns off this fragment's options menu while it is not visible, so its menu items do not
        // appear over other tabs.
        setHasOptionsMenu(false);
    }

}
