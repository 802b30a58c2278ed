package com.zenleno.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenleno.fragment.HomeBaseMainFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the five bottom-tab containers. Each container keeps its own child stack; back pops
 * that stack, and at the root of any tab but home it asks the activity to go back to tab 0.
 */
public abstract class BaseMainFragment extends SupportFragment {

    /**
     * The key the containers' newInstance methods use for the splash flag.
     */
    private static final String REQUEST_IS_FIRST = "REQUEST_IS_FIRST";

    /**
     * The host activity when it implements the listener, else null.
     */
    protected OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            _mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _mBackToFirstListener = null;
    }

    /**
     * A count above 1 means a page sits on top of the tab's root, so back pops it. At the root
     * the home tab lets the activity handle back (it finishes), and the other tabs switch to home.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        if (this instanceof HomeBaseMainFragment || _mBackToFirstListener == null) {
            return false;
        }
        _mBackToFirstListener.onBackToFirstFragment();
        return true;
    }

    /**
     * False when there are no arguments or the flag was never put.
     */
    protected boolean isFromSplash() {
        Bundle args = getArguments();
        return args != null && args.getBoolean(REQUEST_IS_FIRST, false);
    }

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
