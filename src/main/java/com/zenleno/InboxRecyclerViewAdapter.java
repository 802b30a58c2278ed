/*
 * Binds inbox messages to swipeable rows and reports row actions to a SwipeItemListener. convert
 * fills in the date, the title and message in the current language, the expand state and the
 * unread dot. It then wires tap, expand and the two swipe buttons to send MARK_READ, MARK_UNREAD
 * or MARK_DELETE with the item and its layout position. The adapter itself only hides the unread
 * dot; any change to the message's read state is left to the listener.
 */
package com.zenleno;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.zenleno.lang.Language;
import com.zenleno.network.wwhk.request.InboxActionRequest;
import com.zenleno.network.wwhk.response.InboxResponse;
import com.zenleno.util.DateUtil;
import com.zenleno.view.BaseRecyclerAdapter;
import com.zenleno.view.ExpandableTextView;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InboxRecyclerViewAdapter extends BaseRecyclerAdapter<InboxResponse.Inbox,BaseViewHolder> {
    private List<InboxResponse.Inbox> data;
    /**
     * Per-position state store passed to ExpandableTextView with each setText call, together with
     * the row's layout position.
     */
    private SparseBooleanArray collapsedStatus = new SparseBooleanArray();
    /**
     * Optional; every callback checks it for null, so without a listener taps only change the
     * row's look.
     */
    private SwipeItemListener swipeItemListener;

    public InboxRecyclerViewAdapter(List<InboxResponse.Inbox> data,RecyclerView recyclerView){
        super(R.layout.list_item_inbox,data,recyclerView);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, InboxResponse.Inbox item) {
        ExpandableTextView messageView = ((ExpandableTextView)helper.getView(R.id.expand_text_view));
        messageView.setText(item.getMessageEN(), collapsedStatus, helper.getLayoutPosition());
        messageView.setOnExpandStateChangeListener((textView, isExpanded) -> {
                if (swipeItemListener != null) {
                    swipeItemListener.onSwipeItemClick(InboxActionRequest.ACTION.MARK_READ,
                            item, helper.getLayoutPosition());
                }
                helper.getView(R.id.ly_point).setVisibility(View.INVISIBLE);
        });
        Date now = new Date();
        // A null send time falls back to the current time, so the row shows the date it was bound.
        // The unread dot shows only for unread messages.
        helper.setText(R.id.date_text_view, DateUtil.formatBackendRequestDate(item.getSendTime() != null ? DateUtil.parseBackendGenericDate(item.getSendTime()) : now))
                .setVisible(R.id.ly_point,!item.isRead());

        com.zenleno.view.TextView title = (com.zenleno.view.TextView)helper.getView(R.id.title_text_ivew);

        // English locale uses the English message and title, and any other language uses the TC
        // fields. A null title leaves the title view as it was.
        if (Language.getInstance().getLanguage().equals(Locale.ENGLISH)){
            messageView.setText(item.getMessageEN(), collapsedStatus, helper.getLayoutPosition());
            if (item.getTitle() != null){
                title.setTextWithString(item.getTitle());
            }
        }else {
            messageView.setText(item.getMessageTC(), collapsedStatus, helper.getLayoutPosition());

            if (item.getTitleTC() != null){
                title.setTextWithString(item.getTitleTC());
            }

        }
        SwipeLayout swipeLayout= (SwipeLayout) helper.getView(R.id.ly_swipe);

        // Each swipe button sends its action to the listener and then closes the swipe layout so
        // the row slides back.
        helper.getView(R.id.ly_unread).setOnClickListener(v->{
            if(swipeItemListener != null){
                swipeItemListener.onSwipeItemClick(InboxActionRequest.ACTION.MARK_UNREAD,item,helper.getLayoutPosition());
            }
            swipeLayout.close();
        });

        helper.getView(R.id.ly_remove).setOnClickListener(v->{
            if(swipeItemListener != null){
                swipeItemListener.onSwipeItemClick(InboxActionRequest.ACTION.MARK_DELETE,item,helper.getLayoutPosition());
            }
            swipeLayout.close();
        });

        // Tapping the row reports MARK_READ and hides the dot at once, without waiting for new
        // data.
        helper.getView(R.id.ly_main).setOnClickListener(v->{
            if(swipeItemListener != null){
                swipeItemListener.onSwipeItemClick(InboxActionRequest.ACTION.MARK_READ,item,helper.getLayoutPosition());
            }
            helper.getView(R.id.ly_point).setVisibility(View.INVISIBLE);
        });
    }

    public void setSwipeItemListener(SwipeItemListener listener){
        swipeItemListener = listener;
    }

    public void update(List<InboxResponse.Inbox> data){
        // Copied first: the caller may pass this same list.
        List<InboxResponse.Inbox> items = new java.util.ArrayList<>(data);
        // this.data is the list given to the constructor and the base adapter, so it is refilled
        // in place rather than replaced before the redraw.
        this.data.clear();
        this.data.addAll(items);
        notifyDataSetChanged();
    }

    public interface SwipeItemListener {
        void onSwipeItemClick(InboxActionRequest.ACTION status, InboxResponse.Inbox item, int position);
    }
}
