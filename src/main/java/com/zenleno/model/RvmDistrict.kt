/*
 * Closed set of district filters, each holding a code, with All holding null; convertToLabel maps
 * each one to a localized string.
 */
package com.zenleno.model

import android.content.Context

import com.zenleno.R

// 定义密封类
sealed class RvmDistrict(val value: String?) {
    // 子类对象
    object HongKong : RvmDistrict("HK")
    object Kowloon : RvmDistrict("KLW")
    object NewTerritories : RvmDistrict("NT")
    object All : RvmDistrict(null)

    fun convertToLabel(context: Context): String {
        /**
         * No else branch is needed because all four objects are listed, so adding a subclass
         * breaks compilation here.
         */
        val stringId = when(this) {
            All -> R.string.rvm_all_district
            HongKong -> R.string.rvm_hk
            Kowloon -> R.string.rvm_klw
            NewTerritories -> R.string.rvm_nt
        }
        return context.getString(stringId)
    }
}
