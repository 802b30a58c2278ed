/*
 * Shows RVM locations as rows in a RecyclerView. setData replaces the backing list and forces a
 * full rebind. Each ViewHolder.bind fills the name, address, hours and info text, and colours the
 * row from LocationUIManager using the item's machineType. It hides each section whose text is
 * empty. Tapping a row passes that item's coordinates to onItemSelect.
 */
package com.zenleno.rvm

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.zenleno.R
import com.zenleno.network.wwhk.response.RvmLocationResponse
import com.zenleno.view.TextView

import java.util.ArrayList

class RvmDialogListAdapter(
    val onItemSelect: (LatLng) -> Unit
) : RecyclerView.Adapter<RvmDialogListAdapter.ViewHolder>() {
    private var data: ArrayList<RvmLocationResponse.Data> = ArrayList()
    fun setData(_inData: ArrayList<RvmLocationResponse.Data>) {
        // data is the list object the caller passed last time, so this empties the caller's
        // earlier list. The identity check stops a repeat call with the same list from wiping the
        // data it is about to show.
        if (data.isNotEmpty() && data !== _inData)
            data.clear()

        // The reference is kept, not copied, so later changes the caller makes to this list show
        // up only after another notify.
        data = _inData
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val typeIndicator: View = view.findViewById(R.id.typeIndicator)
        private val container: RelativeLayout = view.findViewById(R.id.container)
        private val locationTitle: TextView = view.findViewById(R.id.locationTitle)
        private val address: TextView = view.findViewById(R.id.addressInfo)
        private val workingHour: TextView = view.findViewById(R.id.workingHour)
        private val info: TextView = view.findViewById(R.id.info)

        private val addressContainer: LinearLayout = view.findViewById(R.id.addressContainer)
        private val hourContainer: LinearLayout = view.findViewById(R.id.hourContainer)
        private val infoContainer: LinearLayout = view.findViewById(R.id.infoContainer)
        fun bind(item: RvmLocationResponse.Data) {
            val typeColorString: String? =
                LocationUIManager.getLocationInfoTypeColor(item.machineType)
            locationTitle.text = item.name
            address.setHtmlTextWithString(item.location)
            workingHour.setHtmlTextWithString(item.businessHour)
            info.setHtmlTextWithString(item.info)
            // A machineType with no match in rvmTypeList leaves the indicator and title colours
            // untouched, so a recycled row keeps the colour set for its previous item.
            if (typeColorString != null) {
                // Color.parseColor throws IllegalArgumentException if the colour code string
                // cannot be parsed.
                val typeColor = Color.parseColor(typeColorString)
                typeIndicator.setBackgroundColor(typeColor)
                locationTitle.setTextColor(typeColor)
            }

            // Each of the three sections is checked on its own, so a row with only an address
            // shows just that one block.
            addressContainer.visibility =
                if(item.location.isNotEmpty())
                    View.VISIBLE
                else View.GONE
            hourContainer.visibility =
                if(item.businessHour.isNotEmpty())
                    View.VISIBLE
                else View.GONE

            infoContainer.visibility =
                if(item.info.isNotEmpty())
                    View.VISIBLE
                else View.GONE
            // The listener is set again on every bind so that it captures the item now in this
            // row, not the one the recycled holder showed before.
            container.setOnClickListener {
                onItemSelect(LatLng(item.latitude, item.longitude))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_location_list, parent, false))
    }

    override fun getItemCount(): Int {
        // Both branches give data.size, so an empty list gives 0 rows.
        return if (data.isNotEmpty()) data.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }


}
