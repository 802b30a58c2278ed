/*
 * Carries a list of daily StepCount entries and lets both the wrapper and each entry travel
 * through an Android Parcel. The wrapper writes only data, as a typed list, and rebuilds it
 * through StepCount.CREATOR. Each StepCount then writes and reads its four fields in one fixed
 * order. Fields declared on BaseAPIResponse are not written, so a parceled copy carries only the
 * step data.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class GetStepCountResponse(
    @SerializedName("data")
    var data: List<StepCount>
) : BaseAPIResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeTypedList(data)
        }
    }

    /**
     * The !! throws if the parcel holds no list at this position.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(StepCount.CREATOR)!!
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetStepCountResponse> {
            override fun createFromParcel(parcel: Parcel): GetStepCountResponse {
                return GetStepCountResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetStepCountResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * co2g falls back to 0.0 when a StepCount is built directly without it.
     */
    class StepCount(
        @SerializedName("date")
        var date: String,
        @SerializedName("stepCount")
        var stepCount: Int,
        @SerializedName("targetStepCount")
        var targetStepCount: Int,
        @SerializedName("co2g")
        var co2g: Double = 0.0
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(date)
                it.writeInt(stepCount)
                it.writeInt(targetStepCount)
                it.writeDouble(co2g)
            }
        }

        /**
         * The order must match writeToParcel: date, stepCount, targetStepCount, co2g. A null date
         * read becomes the text "null".
         */
        constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readInt(),
            source.readInt(),
            source.readDouble()
        )

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StepCount> {
                override fun createFromParcel(parcel: Parcel): StepCount {
                    return StepCount(parcel)
                }

                override fun newArray(size: Int): Array<StepCount?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
