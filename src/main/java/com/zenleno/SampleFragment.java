/*
 * Shows a horizontal list backed by BannerAdapter and keeps it in step with the host's side menu.
 * After each scroll settles, the list's horizontal position decides whether the menu ignores
 * touches on it. onCreateView builds the view, wires the list and logs an analytics event. The
 * host activity must be a NavActivity, because the scroll listener casts getActivity() to that
 * type.
 */
package com.zenleno;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenleno.extension.FirebaseAnalyticsKt;
import com.zenleno.view.ItemClickListener;

import java.util.Objects;

public class SampleFragment extends Fragment {

    private static final String ARG_TEXT = "ARG_TEXT";
    private RecyclerView recyclerView;

    /**
     * Factory that stores the text in the arguments bundle under ARG_TEXT, so the value is
     * restored along with the fragment when the system recreates it.
     */
    public static SampleFragment newInstance(final String text) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TEXT, text);
        SampleFragment fragment = new SampleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main, container, false);
        initRecyclerView(view);
        // requireNonNull throws here when the fragment has no context, rather than passing null on
        // to FirebaseAnalytics.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getContext()));
        FirebaseAnalyticsKt.logEventWithContent(mFirebaseAnalytics, 1, "b", "F");
        return view;
    }

    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view_2);
        BannerAdapter adapter = new BannerAdapter();

        // A click shows the adapter position as a long toast; for example, tapping the fourth item
        // shows "3".
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                Toast.makeText(getContext(),pos+"",Toast.LENGTH_LONG).show();
            }
        };
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        // Allows up/down drags and right swipes. onMove returns false, so no reordering happens,
        // and onSwiped only logs the direction constant.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.d("log log", "" + direction);
            }
        };
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                int scrollRange = recyclerView.computeHorizontalScrollRange();
                int scrollExtent = recyclerView.computeHorizontalScrollExtent();
                // Gives the share of the scrollable width already passed. For example, offset 300,
                // range 1300 and extent 400 give 100*300/900 = 33. When range equals extent, the
                // float division gives NaN for offset 0, which the int cast turns into 0. A
                // positive offset gives infinity, which the cast turns into Integer.MAX_VALUE.
                int percentage = (int) (100.0 * scrollX / (float) (scrollRange - scrollExtent));
                Log.d("percentage", "" + percentage);
                // Acts only once scrolling has come to rest, so the menu's ignore list is updated
                // once per settled scroll and not during drag or fling states.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // At the leftmost position the list is removed from the ResideMenu's ignored
                    // views. At any other position it is added, so the menu ignores touches on the
                    // list while it is scrolled away from the start.
                    if (percentage == 0) {
                        NavActivity navActivity = ((NavActivity) getActivity());
                        navActivity.getResideMenu().removeIgnoredView(recyclerView);
                    } else {
                        ((NavActivity) getActivity()).getResideMenu().addIgnoredView(recyclerView);
                    }
                }
            }
        });
    }
}
