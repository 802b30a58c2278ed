package com.zenleno

/**
 * Build-flavour settings. Both fields are read from Java as static fields.
 */
object BuildFlavor {

    /**
     * Base URL of the member-data API, ending with "/". Empty until the setting response names a
     * domain; while empty, QQMemberClient falls back to the domain stored in Sessions.
     */
    @JvmField
    var ZENLENO_QQ: String = ""

    /**
     * Hosts the HTTPS hostname check accepts. Each entry is a full URL with its scheme, because
     * only the host part of it is compared. The member-data domain is appended at run time by
     * replacing the array, so a check running on a network thread always sees a complete one.
     */
    @JvmField
    @Volatile
    var hostNameVerifierList: Array<String> = arrayOf(
        "https://www.member-portal.example",
        "https://www.recycle-app.example",
        "https://api.weixin.qq.com"
    )

    /**
     * The URL with its scheme, host and port replaced by the JVM system property "zenleno.server"
     * (e.g. "http://127.0.0.1:41234") when that is set, so every outside address goes to that
     * server; unchanged when it is not set.
     */
    @JvmStatic
    fun url(url: String): String =
        System.getProperty("zenleno.server")?.let { url.replaceFirst(Regex("^\\w+://[^/?#]*"), it.trimEnd('/')) } ?: url
}
