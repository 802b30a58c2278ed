/*
 * Holds the Redeem object that Gson parses from the data key.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GiftRedeemResponse(
    @SerializedName("data") val data: Redeem
) : BaseAPIResponse(), Parcelable
