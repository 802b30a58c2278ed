/*
 * Shows a bottom-sheet dialog with the reward points for a scan and, when location is allowed and
 * a location or address is known, a location block and the map button that goes with it; otherwise
 * a second map button without the location block. Values from setData are only read in
 * setUiBeforShow, so setData has to be called before the dialog is shown. Every button dismisses
 * the dialog first and then runs its callback.
 */
package com.zenleno

import android.content.Context
import android.view.View
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutRvmQrscanBinding

class QRScanRvmDialog(
	context: Context,
	val isAllowLocation: Boolean,
	val onButtonClick: () -> Unit,
	val onCloseButtonClick: () -> Unit,
) : BottomBaseDialog<QRScanRvmDialog>(context) {

	private lateinit var binding: LayoutRvmQrscanBinding
	private var points: Int = 0
	private var location: String? = null
	private var address: String? = null

	/**
	 * Only stores the values and touches no views, so calling it after setUiBeforShow has run
	 * changes nothing on screen until that method runs again.
	 */
	fun setData(points: Int, location: String?, address: String?) {
		this.points = points
		this.location = location
		this.address = address
	}

	override fun setUiBeforShow() {
		binding.rewardPointTitle.setTextById(R.string.qrcode_rvm_reward_point, points.toString())
		binding.locationTextView.text = location ?: ""
		binding.addressTextView.text = address ?: ""
		binding.nearestTextView.text = context.getText(R.string.popup_rvm_nearest)

		// One check drives both containers and the choice of button; for example, with
		// isAllowLocation true, a null location and a non-empty address, the block and
		// btnViewOnMap are shown.
		val visibility = if (checkDialogStyle()) View.VISIBLE else View.GONE
		binding.locationTitleContainer.visibility = visibility
		binding.locationInfoContainer.visibility = visibility

		if (checkDialogStyle()) {
			binding.btnViewOnMap.visibility = View.VISIBLE
			binding.btnViewOnMapWithoutGPS.visibility = View.GONE
			binding.btnViewOnMap.setOnClickListener {
				dismiss()
				onButtonClick()
			}
		} else {
			binding.btnViewOnMap.visibility = View.GONE
			binding.btnViewOnMapWithoutGPS.visibility = View.VISIBLE
			binding.btnViewOnMapWithoutGPS.setOnClickListener {
				dismiss()
				onButtonClick()
			}
		}

		binding.btnClose.setOnClickListener {
			dismiss()
			onCloseButtonClick()
		}
	}

	private fun checkDialogStyle(): Boolean {
		// A null location or address counts as empty.
		return isAllowLocation && (!location.isNullOrEmpty() || !address.isNullOrEmpty())
	}

	override fun onCreateView(): View {
		showAnim(null)
		dismissAnim(null)
		// The lateinit binding is first set here, so setUiBeforShow must run after this method or
		// it throws.
		binding = LayoutRvmQrscanBinding.inflate(layoutInflater, null, false)
		return binding.root
	}
}
