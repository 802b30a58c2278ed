package com.zenleno.network.facebook.response

import com.google.gson.annotations.SerializedName

/**
 * The Graph API "me" object, read with fields=id,name,email,gender,birthday. Fields the user did
 * not share stay null.
 */
class FacebookInfoResponse {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("email")
    val email: String? = null

    /**
     * Facebook sends it as "MM/dd/yyyy".
     */
    @SerializedName("birthday")
    val birthday: String? = null

    /**
     * Not in the Graph response; set from id after parsing.
     */
    @SerializedName("imageURL")
    var imageURL: String? = null
}
