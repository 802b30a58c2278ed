/*
 * Gson model for a registration response whose data holds the serial id, user id and access token,
 * which other code can read but only deserialization can set.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class RegisterResponse : BaseAPIResponse() {

    @SerializedName("data")
    var data: Register? = null
        private set

    class Register {
        @SerializedName("serialId")
        var serialId: String? = null
            private set

        @SerializedName("userId")
        var userId: String? = null
            private set

        @SerializedName("accessToken")
        var accessToken: String? = null
            private set
    }
}
