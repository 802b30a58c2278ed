/*
 * Shows a bottom-sheet dialog that holds either an error panel or the points just earned along
 * with nearby drop-off locations. BottomBaseDialog calls onCreateView to inflate the binding, then
 * setUiBeforShow, which chooses a branch by whether errorMessage is null. The nearest RVM row,
 * retail list and nearest bin are filled only when isAllowLocation is true. Every click handler
 * dismisses the dialog and invokes its matching callback.
 */
package com.zenleno

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutRvmQrscanV2Binding
import com.zenleno.lang.Language
import com.zenleno.network.wwhk.response.GetNearestRecycleBinResponse
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse
import com.zenleno.network.wwhk.response.RvmLocationResponse
import com.zenleno.retail.NearestRetailAdapter
import java.util.Locale

class QRScanRvmAndRetailDialog (
    context: Context,
    val earnPoint: String? = null,
    val isAllowLocation: Boolean? = null,
    val rvmData: RvmLocationResponse.Data?,
    val retailLocationList: List<NearestRetailLocationResponse.RetailLocation> = emptyList(),
    val nearestBin: GetNearestRecycleBinResponse.RecycleBin?,
    val onRetailLocationClick: ((NearestRetailLocationResponse.RetailLocation) -> Unit)? = null,
    val onRVMLocationClick: (() -> Unit)? = null,
    val onNearestBinLocationClick: ((GetNearestRecycleBinResponse.RecycleBin) -> Unit)? = null,
    val onCloseButtonClick: () -> Unit,
    val onGotItButtonClick: (() -> Unit)? = null,
    val errorMessage: String? = null,
    val gotItButtonLabel: Int? = null

) : BottomBaseDialog<QRScanRvmAndRetailDialog?>(context) {
    /**
     * Set only in onCreateView, so setUiBeforShow and the init helpers must run after it or this
     * access throws.
     */
    private lateinit var binding: LayoutRvmQrscanV2Binding
    var nearestRetailAdapter: NearestRetailAdapter?= null

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)
        binding = LayoutRvmQrscanV2Binding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun setUiBeforShow() {
        // Any non-null errorMessage, even an empty one, hides the location content and shows the
        // error panel.
        if (errorMessage == null) {
            binding.rewardPointTitle.visibility = View.VISIBLE
            binding.svLocation.visibility = View.VISIBLE
            binding.lyErrorMessage.visibility = View.GONE

            binding.rewardPointTitle.text = earnPoint
            // Example: isAllowLocation true, rvmData null and an empty retail list make
            // isAllDataEmpty true, so the map button shows and svLocation hides. When
            // isAllowLocation is null, svLocation stays visible and the map button keeps its
            // layout default.
            isAllowLocation?.let { isAllowLocation ->
                binding.btnViewOnMapWithoutGPS.visibility = if (isAllowLocation && !isAllDataEmpty()) View.GONE else View.VISIBLE
                binding.svLocation.visibility = if (isAllowLocation && !isAllDataEmpty()) View.VISIBLE else View.GONE

            }

            // Retail section visibility follows the global Memory.retailTitle, not whether
            // retailLocationList has items.
            if (Memory.retailTitle.isEmpty()) {
                binding.retailLocationContainer.visibility =  View.GONE
            } else {
                binding.retailLocationContainer.visibility =  View.VISIBLE
                binding.retailLocationTitle.setTextWithString(Memory.retailTitle)
            }

            binding.btnViewOnMapWithoutGPS.setOnClickListener {
                dismiss()
                onRVMLocationClick?.invoke()
            }

            // When isAllowLocation is null or false, no rows are filled and the views keep their
            // layout contents.
            isAllowLocation?.let {
                if (it) {
                    initRVMLocationView()
                    initAdapter()
                    initNearestBinLocationView()
                }
            }
        } else {
            binding.rewardPointTitle.visibility = View.GONE
            binding.svLocation.visibility = View.GONE
            binding.lyErrorMessage.visibility = View.VISIBLE

            binding.errorTitle.text = errorMessage
            // gotItButtonLabel is a string resource id. When it is null, the default error label
            // is used.
            binding.errorGotIt.setTitle(gotItButtonLabel ?: R.string.earn_point_error_got_it)

            binding.errorGotIt.setOnClickListener {
                dismiss()
                onGotItButtonClick?.invoke()
            }
        }

        // Wired after both branches, so the close button works whether or not an error is shown.
        binding.btnClose.setOnClickListener {
            dismiss()
            onCloseButtonClick.invoke()
        }
    }

    /**
     * nearestBin is not checked, so a dialog with only a nearest bin still counts as empty.
     */
    private fun isAllDataEmpty(): Boolean {
        return rvmData == null && retailLocationList.isEmpty()
    }

    private fun initAdapter() {
        binding.rvRetailList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        nearestRetailAdapter = NearestRetailAdapter(retailLocationList, binding.rvRetailList)
        binding.rvRetailList?.adapter = nearestRetailAdapter

        // The adapter is built from retailLocationList, so the cast holds. Unlike the map button,
        // this calls the callback before dismissing.
        nearestRetailAdapter?.setOnItemClickListener { adapter, _, position ->
            val location = adapter.getItem(position) as NearestRetailLocationResponse.RetailLocation
            onRetailLocationClick?.invoke(location)
            dismiss()
        }
    }

    private fun initRVMLocationView() {
        // A null rvmData still shows a clickable row, with an empty title and address.
        binding.lyNearestRvm?.setTitle(rvmData?.name ?: "")
        binding.lyNearestRvm?.setAddress(rvmData?.location ?: "")
        binding.lyNearestRvm?.setOnClickListener {
            onRVMLocationClick?.invoke()
            dismiss()
        }
    }

    private fun initNearestBinLocationView() {
        nearestBin?.let { bin ->
            binding.lyNearestBottleFrame.visibility = View.VISIBLE
            // "1" selects the English address, "2" the traditional Chinese one
            val selectedLanguage =
                if (Language.getInstance().language == Locale.ENGLISH) "1" else "2"
            // If the chosen language's address is null, setAddress is skipped and the row keeps
            // its previous address text.
            when (selectedLanguage) {
                "1" -> {
                    bin.address?.let {
                        binding.lyNearestBottleRvm.setAddress(it)
                    }
                }

                "2" -> {
                    bin.addressTC?.let {
                        binding.lyNearestBottleRvm.setAddress(it)
                    }
                }
            }
            binding.lyNearestBottleRvm.setOnClickListener {
                onNearestBinLocationClick?.invoke(bin)
                dismiss()
            }
        } ?: run {
            // No nearest bin hides the whole frame, including its click target.
            binding.lyNearestBottleFrame.visibility = View.GONE
        }
    }
}
