/*
 * Renders category tiles: convert loads each category's picture URL into the image view with Glide
 * and sets its name through TextUtils.setHtmlText.
 */
package com.zenleno;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.network.wwhk.response.CategoryListResponse;
import com.zenleno.util.TextUtils;
import com.zenleno.view.BaseRecyclerAdapter;
import com.zenleno.view.TextView;

import java.util.List;

public class GiftMainAdapter extends BaseRecyclerAdapter<CategoryListResponse.Category,BaseViewHolder> {

    public GiftMainAdapter(List<CategoryListResponse.Category> data, RecyclerView recyclerView){
        // Rows are inflated from list_item_gift_main, and the data list and recycler view are
        // handed to the base adapter.
        super(R.layout.list_item_gift_main,data,recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListResponse.Category item) {
        Glide.with(helper.itemView.getContext())
                .load(item.getPictureURL())
                .into((ImageView) helper.getView(R.id.cat_image_view));

        TextUtils.setHtmlText((TextView)helper.getView(R.id.cat_text_view),item.getName());
    }
}
