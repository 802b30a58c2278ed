// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (not served): list adapter with header, footer, empty view and load-more row.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int HEADER_VIEW = 0x111;
    static final int LOADING_VIEW = 0x222;
    static final int FOOTER_VIEW = 0x333;
    static final int SECTION_HEADER_VIEW = 0x444;
    static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean useEmpty = true;

    private OnItemClickListener onItemClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView;
    private boolean loadMoreEnable;
    // false once loadMoreEnd was called: nothing more to ask for until new data is set
    private boolean nextLoadEnable;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // Kept by reference: callers change their own list and notify.
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) throw new RuntimeException("Don't bind twice");
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        recyclerView.setAdapter(this);
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            nextLoadEnable = true;
            if (loadMoreView != null) loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    // ---- empty view: shown instead of every other row while the list is empty ----

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        useEmpty = true;
        notifyDataSetChanged();
    }

    public void isUseEmpty(boolean isUseEmpty) {
        useEmpty = isUseEmpty;
    }

    private int getEmptyViewCount() {
        return emptyLayout == null || emptyLayout.getChildCount() == 0 || !useEmpty || !data.isEmpty() ? 0 : 1;
    }

    // ---- header and footer: each a vertical LinearLayout row holding the added views ----

    public int setHeaderView(View header, int index) {
        if (headerLayout == null) headerLayout = newFixedLayout(header.getContext());
        return setFixedView(headerLayout, header, index);
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return;
        headerLayout.removeView(header);
        notifyDataSetChanged();
    }

    public int setFooterView(View footer, int index) {
        if (footerLayout == null) footerLayout = newFixedLayout(footer.getContext());
        return setFixedView(footerLayout, footer, index);
    }

    /** Puts view at index (replacing the view there), or appends it when index is out of range. */
    private int setFixedView(LinearLayout layout, View view, int index) {
        if (index < 0 || index > layout.getChildCount()) index = layout.getChildCount();
        else if (index < layout.getChildCount()) layout.removeViewAt(index);
        detach(view);
        layout.addView(view, index);
        notifyDataSetChanged();
        return index;
    }

    private static LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    private int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more: a last row; binding it in its default state asks the listener for the next page ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        if (this.recyclerView == null) this.recyclerView = recyclerView;
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        loadMoreView = loadingView;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        if (oldCount != getLoadMoreViewCount()) {
            if (loadMoreView != null) loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyDataSetChanged();
        }
    }

    /** The page arrived: more may follow, and binding the row again asks for it. */
    public void loadMoreComplete() {
        setLoadMoreState(LoadMoreView.STATUS_DEFAULT, true);
    }

    /** Nothing more to load: the row shows its end view, or goes away if it has none. */
    public void loadMoreEnd() {
        setLoadMoreState(LoadMoreView.STATUS_END, false);
    }

    /** The page failed: the row shows its fail view; tapping it asks again. */
    public void loadMoreFail() {
        setLoadMoreState(LoadMoreView.STATUS_FAIL, nextLoadEnable);
    }

    private void setLoadMoreState(int status, boolean next) {
        if (getLoadMoreViewCount() == 0) return;
        nextLoadEnable = next;
        loadMoreView.setLoadMoreStatus(status);
        if (getLoadMoreViewCount() == 0) notifyItemRemoved(getLoadMoreViewPosition());
        else notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || loadMoreView == null || data.isEmpty()) return 0;
        return !nextLoadEnable && loadMoreView.isLoadEndMoreGone() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // While the list is empty, this stub shows only the empty view. The 2.x library can also
        // keep the header and footer then, through setHeaderAndEmpty and setHeaderFooterEmpty,
        // which this stub lacks.
        if (getEmptyViewCount() == 1) return 1;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int adjusted = position - getHeaderLayoutCount();
        if (adjusted < 0) return HEADER_VIEW;
        if (adjusted < data.size()) return getDefItemViewType(adjusted);
        return adjusted - data.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return createHolder(reuse(headerLayout));
            case FOOTER_VIEW:
                return createHolder(reuse(footerLayout));
            case EMPTY_VIEW:
                return createHolder(reuse(emptyLayout));
            case LOADING_VIEW:
                K holder = createHolder(inflate(loadMoreView.getLayoutId(), parent));
                holder.itemView.setOnClickListener(v -> {
                    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                });
                return holder;
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    private static View reuse(View fixed) {
        detach(fixed);
        return fixed;
    }

    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(inflate(layoutResId, parent));
    }

    View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @SuppressWarnings("unchecked")
    K createHolder(View view) {
        // This always builds a plain BaseViewHolder and casts it, while the library creates the
        // adapter's own holder subclass by reflection. An adapter whose K is a subclass fails with
        // a ClassCastException wherever the holder is used as that subclass.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            // Only binding the load-more row itself asks for a page. The library checks every
            // bound row against setPreLoadNumber, which this stub lacks. With that number at its
            // default of one, the two behave the same.
            if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                // posted: the listener may change the adapter, which is not allowed while binding
                RequestLoadMoreListener listener = loadMoreListener;
                if (recyclerView != null) recyclerView.post(listener::onLoadMoreRequested);
                else listener.onLoadMoreRequested();
            }
            loadMoreView.convert(holder);
        } else if (!isFixedViewType(viewType) || viewType == SECTION_HEADER_VIEW) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION || onItemClickListener == null) return;
                    onItemClickListener.onItemClick(this, v, adapterPosition - getHeaderLayoutCount());
                });
            }
            bindItem(holder, viewType, data.get(position - getHeaderLayoutCount()));
        }
    }

    void bindItem(K holder, int viewType, T item) {
        convert(holder, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Header, footer, empty and load-more rows (and section heads) span the whole grid row.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets full-width fixed rows here. When those rows attach, the
        // library also marks them full span under a StaggeredGridLayoutManager, which this stub
        // does not.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
