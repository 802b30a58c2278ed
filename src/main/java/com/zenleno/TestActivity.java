/*
 * Activity that reuses the fragment_main layout to host the same BannerAdapter list as
 * SampleFragment. Clicking an item shows its position in a toast. Each scroll-state change is
 * logged along with the list's horizontal scroll percentage.
 */
package com.zenleno;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.base.BaseActivity;
import com.zenleno.view.ItemClickListener;

public class TestActivity extends BaseActivity {


    private RecyclerView recyclerView;


    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }


    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view_2);
        BannerAdapter adapter = new BannerAdapter();
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                Toast.makeText(getApplicationContext(),pos+"",Toast.LENGTH_LONG).show();
            }
        };
        adapter.setItemClickListener(itemClickListener);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("test ", newState+"");
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                int scrollRange = recyclerView.computeHorizontalScrollRange();
                int scrollExtent = recyclerView.computeHorizontalScrollExtent();
                // Same percentage formula as SampleFragment: offset 300 over range 1300 minus
                // extent 400 gives 33. Here the value is only logged, and the side menu is never
                // touched.
                int percentage = (int) (100.0*scrollX/(float)(scrollRange-scrollExtent));
                Log.d("percentage",percentage+"");
            }
        });
    }
}
