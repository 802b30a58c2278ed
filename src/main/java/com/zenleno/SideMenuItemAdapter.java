/*
 * Adapter for the side menu. It inflates residemenu_item for each SideMenuItem, fills tv_title
 * from the item's string resource id and sets iv_icon from its drawable resource id.
 */
package com.zenleno;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.view.TextView;

import java.util.List;

public class SideMenuItemAdapter extends BaseQuickAdapter<SideMenuItem, BaseViewHolder> {

    public SideMenuItemAdapter(List<SideMenuItem> data) {
        super(R.layout.residemenu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SideMenuItem item) {
        TextView textView = holder.getView(R.id.tv_title);
        textView.setTextById(item.getStringResId());

        holder.setImageResource(R.id.iv_icon, item.getIconResId());
    }
}
