package com.zenleno.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.zenleno.R

/**
 * Renders each item through convertItemToString and shows an empty string when the item or the
 * interface is null. getView expects tv_value in resource, and getDropDownView expects
 * tv_drop_down_value in the drop-down layout.
 */
class DropDownAdapter<T>(
    context: Context,
    private val resource: Int,
    objects: MutableList<T>,
    private val dropDownInterface: DropDownView.DropDownInterface<T>?
) : ArrayAdapter<T>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflaterAdapter = convertView ?: LayoutInflater.from(context)
            .inflate(resource, parent, false)
        layoutInflaterAdapter.run {
            val getText = findViewById<TextView>(R.id.tv_value)
            getText.text = getItem(position)?.let { dropDownInterface?.convertItemToString(it) }
                ?: ""
        }
        return layoutInflaterAdapter
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).apply {
            val getText = findViewById<TextView>(R.id.tv_drop_down_value)

            val lp = layoutParams
            // Each drop-down row is widened to the parent's width every time it is bound.
            lp.width = parent.width
            layoutParams = lp
            getText.text = getItem(position)?.let { dropDownInterface?.convertItemToString(it) }
                ?: ""
        }
    }


    fun updateData(newList: List<T>) {
        // ArrayAdapter keeps the list passed to its constructor, so clear and addAll change that
        // caller-owned list in place.
        clear()
        addAll(newList)
        notifyDataSetChanged()
    }
}
