/*
 * Feeds inbox messages to a list view, one row per item, each showing a title, an expandable
 * message and a formatted send date. The current language decides between the English and the TC
 * title and message fields. Rows are reused through a ViewHolder kept in each view's tag. The
 * shared mCollapsedStatus array is keyed by position, so a row's expanded state survives
 * recycling.
 */
package com.zenleno

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zenleno.lang.Language
import com.zenleno.network.wwhk.response.InboxResponse
import com.zenleno.util.DateUtil
import com.zenleno.view.ExpandableTextView
import com.zenleno.view.TextView
import java.util.Date
import java.util.Locale

class InboxAdapter(
    private val mContext: Context,
    private val items: List<InboxResponse.Inbox>? = ArrayList(),
    private val mCollapsedStatus: SparseBooleanArray = SparseBooleanArray()
) : BaseAdapter() {

    override fun getCount(): Int {
        // A null items list throws here, while the default empty list gives zero rows.
        return items!!.size
    }

    override fun getItem(position: Int): Any {
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids are not stable if the list contents change.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // A new row is inflated only when no recycled view is offered. Otherwise the holder saved
        // in the tag is reused instead of repeating findViewById.
        if (convertView == null) {
            val inflater = LayoutInflater.from(mContext)
            view = inflater.inflate(R.layout.list_item_inbox, parent, false)
            holder = ViewHolder()
            holder.expandableTextView = view.findViewById(R.id.expand_text_view)
            holder.dateTextView = view.findViewById(R.id.date_text_view)
            holder.titleTextView = view.findViewById(R.id.title_text_ivew)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // English selects messageEN and title, and any other language selects messageTC and
        // titleTC.
        if (Language.getInstance().language == Locale.ENGLISH) {
            // Passing mCollapsedStatus and position lets the expandable view restore this row's
            // own collapsed state.
            holder.expandableTextView!!.setText(this.items!![position].messageEN, mCollapsedStatus, position)
            holder.titleTextView!!.setText(this.items[position].title)
        } else {
            holder.expandableTextView!!.setText(this.items!![position].messageTC, mCollapsedStatus, position)
            holder.titleTextView!!.setText(this.items[position].titleTC)
        }
        holder.dateTextView!!.setTextWithString(
            DateUtil.formatBackendRequestDate(
                DateUtil.parseBackendGenericDate(this.items[position].sendTime) ?: Date()
            )
        )
        return view
    }

    private class ViewHolder {
        var expandableTextView: ExpandableTextView? = null
        var dateTextView: TextView? = null
        var titleTextView: TextView? = null
    }
}
