package com.zenleno;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.network.wwhk.response.GiftListResponse;
import com.zenleno.util.TextUtils;
import com.zenleno.view.TextView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Horizontal gift list on the dashboard (list_item_dashboard_change). Each card shows the picture,
 * the name and, for a gift that can be redeemed, the points and star level the member would pay
 * at, as the gift detail page does.
 */
public class DashboardGiftExchangeAdapter extends BaseQuickAdapter<GiftListResponse.Gift, BaseViewHolder> {

    public DashboardGiftExchangeAdapter(List<GiftListResponse.Gift> data) {
        super(R.layout.list_item_dashboard_change, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListResponse.Gift item) {
        Glide.with(helper.itemView.getContext())
                .load(item.getPictureURL())
                .into((ImageView) helper.getView(R.id.change_profile_view));

        TextUtils.setHtmlText((TextView) helper.getView(R.id.change_name_text_view), item.getName());

        // Green-point gifts are priced in green points; every other type in reward points.
        TextView unitView = helper.getView(R.id.dashboard_pt_unit);
        if (item.getPointType() == 2) {
            unitView.setTextById(R.string.gift_detail_green_point);
        } else {
            unitView.setTextById(R.string.home_dashboard_change_pts);
        }

        MaterialRatingBar ratingBar = helper.getView(R.id.change_ratingbar);
        // A gift with no priced level hides its price and stars; INVISIBLE keeps the cards the
        // same height.
        if (item.canRedeemed()) {
            ((TextView) helper.getView(R.id.dashboard_points)).setTextWithString(String.valueOf(item.getGiftDisplayPoint()));
            helper.getView(R.id.ly_pts).setVisibility(View.VISIBLE);
            ratingBar.setRating(item.getGiftDisplayRating());
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ly_pts).setVisibility(View.INVISIBLE);
            ratingBar.setVisibility(View.INVISIBLE);
        }
    }
}
