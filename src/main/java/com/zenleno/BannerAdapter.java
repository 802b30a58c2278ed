package com.zenleno;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.databinding.ListItemBannerBinding;
import com.zenleno.view.ItemClickListener;

/**
 * Demo strip of placeholder banner cards (list_item_banner) for the sample screens. It holds no
 * data; a tap reports the card's position to the ItemClickListener.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private static final int BANNER_COUNT = 5;

    private ItemClickListener itemClickListener;

    /**
     * Replaces any earlier listener; null stops reporting taps.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemBannerBinding binding = ListItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // The position is read when tapped, so a card moved by the list reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                itemClickListener.onClick(v, current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return BANNER_COUNT;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        BannerViewHolder(ListItemBannerBinding binding) {
            super(binding.getRoot());
        }
    }
}
