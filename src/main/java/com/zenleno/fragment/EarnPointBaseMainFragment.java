/*
 * Hosts the earn-points tab: it inflates its container layout and, on lazy init, places a
 * QRScanUIFragment inside the title wrapper in fl_third_container.
 */
package com.zenleno.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenleno.QRScanUIFragment;
import com.zenleno.R;
import com.zenleno.base.BaseFragment;
import com.zenleno.base.BaseMainFragment;

public class EarnPointBaseMainFragment extends BaseMainFragment {

    /**
     * The arguments bundle is empty; it is set so the fragment always has a non-null arguments
     * object.
     */
    public static EarnPointBaseMainFragment newInstance() {
        Bundle args = new Bundle();
        EarnPointBaseMainFragment fragment = new EarnPointBaseMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nav_bottom_fragment_third, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Skipped when a QRScanUIFragment child already exists, so re-initialisation does not add
        // a second one.
        if (findChildFragment(QRScanUIFragment.class) == null) {
            loadRootFragment(R.id.fl_third_container, BaseFragment.Companion.newTitleInstance(R.string.bottom_bar_earn_points, new QRScanUIFragment()));
        }
    }

}
