package com.zenleno;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.network.wwhk.response.PromotionBannerResponse;

import java.util.List;

/**
 * Promotion banner carousel on the dashboard. Each card is list_item_dashboard_banner showing the
 * banner picture.
 */
public class DashboardBannerAdapter extends BaseQuickAdapter<PromotionBannerResponse.PromotionBanner, BaseViewHolder> {

    public DashboardBannerAdapter(List<PromotionBannerResponse.PromotionBanner> data) {
        super(R.layout.list_item_dashboard_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionBannerResponse.PromotionBanner item) {
        ImageView bannerImageView = helper.getView(R.id.banner_image_view);
        // The local lighting banner has no picture address, only a drawable packed with the app.
        // Loading the drawable through Glide too cancels any remote load still pending on a
        // recycled card.
        if (item.getBannerCustomizeTag() == PromotionBannerResponse.CustomizeTag.LIGHTING_EFFECT
                && item.getBannerDrawableImage() != null) {
            Glide.with(helper.itemView.getContext())
                    .load(item.getBannerDrawableImage())
                    .into(bannerImageView);
        } else {
            Glide.with(helper.itemView.getContext())
                    .load(item.getBannerImage())
                    .into(bannerImageView);
        }
    }
}
