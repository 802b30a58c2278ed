/*
 * Binds point-history sections into a sectioned list. Header rows show the section title. Each
 * entry row shows the point name, an icon and a signed amount. The entry's update type picks the
 * sign, and together with the point type it also picks the icon and the text colour.
 */
package com.zenleno;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.preference.Sessions;
import com.zenleno.view.BaseSectionRecyclerAdapter;
import com.zenleno.view.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class PointHistoryAdapter extends BaseSectionRecyclerAdapter<PointHistorySection, BaseViewHolder> {

    public PointHistoryAdapter(int layoutId, int headerResId, List<PointHistorySection> data, RecyclerView view) {
        super(layoutId, headerResId, data, view);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, PointHistorySection item) {
        holder.setText(R.id.pt_header_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, PointHistorySection item) {
        holder.setText(R.id.pt_history_title, item.t.getPointName());
        TextView mark = holder.getView(R.id.pt_history_mark);
        TextView title = holder.getView(R.id.pt_history_title);
        NumberFormat format = null;
        // Update type 1 gets grey text and a plus sign. Any other value gets a minus sign, with
        // the colour and icon chosen by point type.
        if (item.t.getUpdateType() == 1) {
            mark.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey));
            title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey));
            // The literal plus prefix with the # digit pattern shows an amount of 50 as "+50",
            // with no fraction digits and no grouping separators.
            format = new DecimalFormat("+#");

            switch (item.t.getPointType()) {
                case Sessions.REWARD_POINT_BALANCE:
                    holder.setImageResource(R.id.pt_history_image_view, R.drawable.pt_history);
                    break;

                case Sessions.GREEN_POINT_BALANCE:
                    holder.setImageResource(R.id.pt_history_image_view, R.drawable.green_pt_history);
                    break;
            }

        } else {
            // This is the same pattern with a literal minus in front, so an amount of 50 is shown
            // as "-50".
            format = new DecimalFormat("-#");

            switch (item.t.getPointType()) {
                case Sessions.REWARD_POINT_BALANCE:
                    holder.setImageResource(R.id.pt_history_image_view, R.drawable.my_gift);
                    mark.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                    title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                    break;

                case Sessions.GREEN_POINT_BALANCE:
                    holder.setImageResource(R.id.pt_history_image_view, R.drawable.point_history_green);
                    mark.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green_pt_theme));
                    title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green_pt_theme));
                    break;
            }

        }
        // The signed text goes in as the argument of the point_history_point_format string
        // resource, so the resource decides the final wording around the number.
        mark.setTextById(R.string.point_history_point_format, format.format(item.t.getAmount()));
    }
}
