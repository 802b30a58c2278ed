/*
 * Keeps app-wide state in one singleton: cached API responses, UI flags and the string keys used
 * to pass data between screens, all mutable and reachable from any caller. Recycle bins live in a
 * map keyed by integer id. updateRecycleMap replaces the whole map, updateRecycleBin inserts or
 * overwrites one entry, and getRecycleBin reads it back. The category helpers scan categoryList in
 * order and match on categoryID, so setCategoryChecked and clearCheckedList change the same shared
 * objects that other holders of the list see. goGreenRankingModel has no value until updateRanking
 * is called.
 */
package com.zenleno

import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.CategoryListResponse
import com.zenleno.network.wwhk.response.EventListResponse
import com.zenleno.network.wwhk.response.GetCurrentRecycleCampaignResponse
import com.zenleno.network.wwhk.response.GetRecycleBinResponse
import com.zenleno.network.wwhk.response.GetRecycleRankResponse
import com.zenleno.network.wwhk.response.GiftListResponse
import com.zenleno.network.wwhk.response.MachineTypeListResponse
import com.zenleno.network.wwhk.response.MemberReferralCodeResponse
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse
import com.zenleno.network.wwhk.response.PromotionBannerResponse
import com.zenleno.network.wwhk.response.RvmLocationResponse
import com.zenleno.network.wwhk.response.SettingResponse
import com.zenleno.retail.RetailKey

object Memory {

    const val DISABLE_BUTTON = "DISABLE_BUTTON"
    const val SHOW_MENU_BUTTON = "SHOW_MENU_BUTTON"
    const val ADD_BACK_BUTTON = "ADD_BACK_BUTTON"

    var hasGooglePlayService : Boolean = false
    var redirectToChangePassword : Boolean = false
    var login_consecutive_failure : Int = 0

    var categoryList: MutableList<CategoryListResponse.Category>? = null

    var rvmTypeList: MutableList<MachineTypeListResponse.Type>? = null

    var currentReferral: MemberReferralCodeResponse.Referral? = null
    var setting: SettingResponse.Setting? = null
    var currentRecycleCampaignResponse: GetCurrentRecycleCampaignResponse? = null

    var retailTitle: String = ""
    var retailLocationMap: MutableMap<RetailKey, MutableList<NearestRetailLocationResponse.RetailLocation>>? = null

    var rvmLocationList: ArrayList<RvmLocationResponse.Data>? = null

    /**
     * Unlike the other caches, this map starts non-null, so the bin helpers never need a null
     * check.
     */
    var recycleBinMap: MutableMap<Int, GetRecycleBinResponse.RecycleBin> = mutableMapOf()

    fun updateRecycleBin(recycleBin: GetRecycleBinResponse.RecycleBin) {
        // Keyed by id.toInt(), so a bin whose converted id is already present replaces the stored
        // one.
        recycleBinMap[recycleBin.id.toInt()] = recycleBin
    }

    fun updateRecycleMap(recycleBinList: List<GetRecycleBinResponse.RecycleBin>?) {
        // Clearing first drops bins missing from the new list; a null list leaves the map empty
        // rather than keeping old entries.
        recycleBinMap.clear()
        recycleBinList?.forEach {
            recycleBinMap[it.id.toInt()] = it
        }
    }

    fun getRecycleBin(binId: Int): GetRecycleBinResponse.RecycleBin? {
        // Returns null when the id has no entry, so callers must handle an absent bin.
        if (recycleBinMap.containsKey(binId)) {
            return recycleBinMap[binId]
        }
        return null
    }

    object UserInfo {
        var unreadMessage: Int = 0
    }

    object InitLoading {
        enum class ReferralOption {
            NONE, SHOW_REFERRAL_CODE, SHOW_POINT
        }
        /**
         * Starts as NONE until something assigns another option.
         */
        var referralOption : ReferralOption = ReferralOption.NONE

        var tokenList : List<BaseAPIResponse>? = null
        var event: EventListResponse.Event? = null
        var bannerList: List<PromotionBannerResponse.PromotionBanner>? = null
        var giftList: MutableList<GiftListResponse.Gift>? = null
    }

    // Returns the name of the first category with the given id, or "" if none
    fun getCategoryName(categoryId: Int): String {
        // A null categoryList, or a category with a null categoryID, is skipped, so the result
        // falls through to "".
        categoryList?.let {
            for (category in it) {
                category.categoryID?.let { id ->
                    if (id == categoryId) {
                        // Returns on the first match, so later categories sharing the id are
                        // ignored; a null name also yields "".
                        return category.name ?: ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Unlike getCategoryName, this does not stop at the first match: every category with that id
     * is marked, and nothing happens if the list is null.
     */
    fun setCategoryChecked(categoryId: Int) {
        categoryList?.let {
            for (category in it) {
                category.categoryID?.let { id ->
                    if (id == categoryId) {
                        category.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Resets every category, so a caller that wants only one selection should call this before
     * setCategoryChecked.
     */
    fun clearCheckedList() {
        categoryList?.let {
            for (category in it) {
                category.isChecked = false
            }
        }
    }

    /**
     * This must run before goGreenRankingModel is read, because that property is lateinit.
     */
    fun updateRanking(m: GetRecycleRankResponse.GoGreenRanking) {
        goGreenRankingModel = m
    }

    var crossRedeemHistoryEvent: CrossRedeemHistoryEvent? = null
    const val FRAGMENT_CROSS_REDEEM_HISTORY: String = "FRAGMENT_CROSS_REDEEM_HISTORY"
    var giftDetailEvent: GiftDetailEvent? = null
    const val FRAGMENT_CROSS_GIFT_DETAIL: String = "FRAGMENT_CROSS_GIFT_DETAIL"
    /**
     * Reading this before updateRanking has run throws UninitializedPropertyAccessException.
     */
    lateinit var goGreenRankingModel: GetRecycleRankResponse.GoGreenRanking
    var activityDetailEvent : ActivityDetailEvent? = null
    var giftCategoryEvent : GiftCategoryEvent? = null
    const val FRAGMENT_CROSS_GIFT_CATEGORY: String = "FRAGMENT_CROSS_GIFT_CATEGORY"
    const val FRAGMENT_CROSS_ACTIVITY_DETAIL: String = "FRAGMENT_CROSS_ACTIVITY_DETAIL"
    const val FRAGMENT_CROSS_ACTIVITY_IN_APP_WEBVIEW_DETAIL: String = "FRAGMENT_CROSS_ACTIVITY_IN_APP_WEBVIEW_DETAIL"
    const val FRAGMENT_CROSS_SCAN_QR: String = "FRAGMENT_CROSS_SCAN_QR"

    //a string key for safely retrieving activity detail
    const val ACTIVITY_DETAIL_KEY = "ACTIVITY_DETAIL_KEY"
    const val GIFT_DETAIL_KEY = "GIFT_DETAIL_KEY"
    const val GIFT_CATEGORY_KEY = "GIFT_CATEGORY_KEY"

    const val KEY_REMAIN_PT = "KEY_REMAIN_PT"
    const val KEY_REMAIN_GREEN_PT = "KEY_REMAIN_GREEN_PT"
    const val KEY_LAST_EXPIRE_PT = "KEY_LAST_EXPIRE_PT"
    const val KEY_LAST_EXPIRE_DATE = "KEY_LAST_EXPIRE_DATE"
}
