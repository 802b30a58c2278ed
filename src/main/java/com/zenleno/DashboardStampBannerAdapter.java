package com.zenleno;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.network.wwhk.response.StampBannerResponse;

import java.util.List;

/**
 * Stamp campaign carousel on the dashboard. It shares the banner card layout; the item's
 * bannerUrl is only read by the click listener, which opens the campaign page.
 */
public class DashboardStampBannerAdapter extends BaseQuickAdapter<StampBannerResponse.Result, BaseViewHolder> {

    public DashboardStampBannerAdapter(List<StampBannerResponse.Result> data) {
        super(R.layout.list_item_dashboard_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StampBannerResponse.Result item) {
        Glide.with(helper.itemView.getContext())
                .load(item.getBannerImg())
                .into((ImageView) helper.getView(R.id.banner_image_view));
    }
}
