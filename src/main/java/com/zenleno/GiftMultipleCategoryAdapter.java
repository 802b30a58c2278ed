/*
 * Shows categories as rows whose selected look and check mark follow each category's checked flag,
 * which toggle flips.
 */
package com.zenleno;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.network.wwhk.response.CategoryListResponse;

import java.util.List;

public class GiftMultipleCategoryAdapter extends BaseQuickAdapter<CategoryListResponse.Category,BaseViewHolder> {
    public GiftMultipleCategoryAdapter(List<CategoryListResponse.Category> data) {
        super(R.layout.list_item_category_selected,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListResponse.Category item) {
        TextView textView = (TextView)helper.getView(R.id.item_text_view);
        textView.setText(item.getName());
        textView.setSelected(item.isChecked());
        helper.setVisible(R.id.item_checked_view,item.isChecked());
    }

    /**
     * Flips the flag in place and returns the same object. It does not refresh the row, so the
     * change shows only after the adapter is notified and convert runs again.
     */
    public CategoryListResponse.Category toggle(CategoryListResponse.Category item){
        item.setChecked(!item.isChecked());
        return item;
    }
}
