/*
 * Sends the app-start request through a LoginClient built on the given activity, with itself as
 * callback under the tag "TAG_APP_START". Its success, failure and error callbacks have empty
 * bodies, so nothing is done with the outcome.
 */
package com.zenleno.network

import android.app.Activity
import com.zenleno.network.wwhk.response.BaseAPIResponse

class AppStartApiHelper(val activity: Activity) :
    NetworkInterface<BaseAPIResponse, String> {


    fun appStart() {
        activity.let {
            LoginClient(it).appStart(
                this,
                "TAG_APP_START"
            )
        }

    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack,
    ) {
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack,
    ) {
    }


    override fun onError(
        t: Throwable,
        tag: String,
        feedBack: NetworkFeedBack,
    ) {
    }
}
