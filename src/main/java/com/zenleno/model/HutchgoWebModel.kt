/*
 * Serializable holder of a page title, two URLs and a mutable token.
 */
package com.zenleno.model

import java.io.Serializable

data class HutchgoWebModel(
     val title: String,
     val url: String,
     val directTargetUrl: String,
     var token: String = ""
) : Serializable
