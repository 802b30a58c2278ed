/*
 * Binds gifts to rows and filters them by star level through Android's Filter interface. The
 * filter writes a display flag and point value onto the gift objects themselves, and convert reads
 * them back, so a row's number depends on the last filter run. fullData keeps an unfiltered
 * snapshot that each pass starts from. publishResults hands the subset to setNewData.
 */
package com.zenleno;

import android.util.TypedValue;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.network.wwhk.response.GiftListResponse;
import com.zenleno.util.TextUtils;
import com.zenleno.view.BaseRecyclerAdapter;
import com.zenleno.view.TextView;

import java.util.ArrayList;
import java.util.List;

public class GiftListingAdapter extends BaseRecyclerAdapter<GiftListResponse.Gift, BaseViewHolder> implements Filterable {
    /**
     * Unfiltered snapshot, set by setFullData or filled lazily; while it is empty, the next filter
     * pass copies the adapter's current data into it.
     */
    private List<GiftListResponse.Gift> fullData = new ArrayList<>();

    public GiftListingAdapter(List<GiftListResponse.Gift> data, RecyclerView recyclerView) {
        super(R.layout.list_item_gift_listing, data, recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListResponse.Gift item) {
        Glide.with(helper.itemView.getContext())
                .load(item.getPictureURL())
                .into((ImageView) helper.getView(R.id.gift_image_view));

        TextUtils.setHtmlText((TextView)helper.getView(R.id.gift_name_text_view), item.getName());
        helper.setText(R.id.gift_point_format,R.string.home_dashboard_change_pts);
        ((TextView)helper.getView(R.id.gift_point_format)).setTextById(R.string.home_dashboard_change_pts);

        // Point type picks the badge style. Type 1 gives the standard background at 9dp, and type
        // 2 gives the green background and green-point label at 6dp. Any other type gives the
        // standard background at 12sp and keeps the label set just above. Each branch sets the
        // background, so a recycled row never keeps the previous gift's style.
        switch (item.getPointType()){
        case 1:
            helper.getView(R.id.ly_pts).setBackgroundResource(R.drawable.bg_gift_list_pt);
            ((TextView)helper.getView(R.id.gift_point_format)).setTextById(R.string.home_dashboard_change_pts);
            ((TextView)helper.getView(R.id.gift_point_format)).setTextSize(1, 9); // DP
            break;
        case 2:
            helper.getView(R.id.ly_pts).setBackgroundResource(R.drawable.bg_gift_list_green_pt);
            ((TextView)helper.getView(R.id.gift_point_format)).setTextById(R.string.gift_detail_green_point);
            ((TextView)helper.getView(R.id.gift_point_format)).setTextSize(1, 6); // DP
            break;
        default:
            helper.getView(R.id.ly_pts).setBackgroundResource(R.drawable.bg_gift_list_pt);
            ((TextView)helper.getView(R.id.gift_point_format)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            break;
        }

        // A gift flagged by a star filter shows that level's value. Otherwise the badge shows the
        // gift's own display points only if it can be redeemed, and is made INVISIBLE (keeping its
        // space) if not.
        if(item.getDisplayFilterPoint()){
            helper.setText(R.id.gift_points, item.getDisplayPoint() + "");
            helper.getView(R.id.ly_pts).setVisibility(View.VISIBLE);

        }else{
            if(item.canRedeemed()) {
                helper.getView(R.id.ly_pts).setVisibility(View.VISIBLE);
                helper.setText(R.id.gift_points, item.getGiftDisplayPoint() + "");
            }else{
                helper.getView(R.id.ly_pts).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filled only when empty, so later passes filter the first snapshot rather than
                // the subset already on screen.
                if(fullData.isEmpty()){
                    setFullData(getData());
                }
                List<GiftListResponse.Gift> giftArrayList  = new ArrayList<>();
                // constraint must not be null because toString is called on it. A value matching
                // no case yields an empty list.
                switch (constraint.toString()){
                // Each star case keeps gifts whose level price is above zero and copies that price
                // into the display point. For example, under GIFT_STAR_TWO a gift priced 300 at
                // level 2 shows 300, while one priced 0 is dropped.
                case "GIFT_STAR_ONE":
                    for (GiftListResponse.Gift e : fullData) {
                        if(e.getLevel1_point()>0) {
                            e.setDisplayFilterPoint(true);
                            e.setDisplayPoint(e.getLevel1_point());
                            giftArrayList.add(e);
                        }
                    }
                    break;

                case "GIFT_STAR_TWO":
                    for (GiftListResponse.Gift e : fullData) {
                        if(e.getLevel2_point()>0) {
                            e.setDisplayFilterPoint(true);
                            e.setDisplayPoint(e.getLevel2_point());
                            giftArrayList.add(e);
                        }
                    }
                    break;

                case "GIFT_STAR_THREE":
                    for (GiftListResponse.Gift e : fullData) {
                        if(e.getLevel3_point()>0) {
                            e.setDisplayFilterPoint(true);
                            e.setDisplayPoint(e.getLevel3_point());
                            giftArrayList.add(e);
                        }
                    }
                    break;

                // Clearing every flag sends convert back to its redeemable-points path, undoing
                // any earlier star filter.
                case "GIFT_ALL":
                    for (GiftListResponse.Gift e : fullData) {
                            e.setDisplayFilterPoint(false);
                    }
                    giftArrayList.addAll(fullData);
                    break;

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = giftArrayList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                setNewData((List<GiftListResponse.Gift>) results.values);
            }
        };
    }

    /**
     * Copies the list so later changes to the passed list leave the snapshot unchanged. The Gift
     * objects inside are still shared.
     */
    public void setFullData(List<GiftListResponse.Gift> data) {
        fullData = (ArrayList) new ArrayList<>(data).clone();
    }
}
