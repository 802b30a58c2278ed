/*
 * Builds the app's web page links from a host, a language segment and a page path that ends in a
 * query suffix. Four pages have locale-specific paths, chosen from maps keyed by ENGLISH or
 * CHINESE. The other pages use one path for both languages. Every getter reads
 * Language.instance.language on each access, so links follow the current language without caching.
 */
package com.zenleno.network

import com.zenleno.lang.Language
import java.util.Locale

object StaticLink {

    /**
     * Added to every page path; when a page has an anchor, the fragment follows the query, as in
     * "/aboutus?client=app#memberLevel".
     */
    private const val SUFFIX = "?client=app"

    // App Disclaimer and Notice /disclaimer-and-notice?client=app
    private const val DISCLAIMER_AND_NOTICE_EN = "/disclaimer-and-notice$SUFFIX"
    /**
     * This path is already percent-encoded, so it is inserted into the link without further
     * escaping.
     */
    private const val DISCLAIMER_AND_NOTICE_HK = "/%E5%85%8D%E8%B2%AC%E8%81%B2%E6%98%8E%E5%8F%8A%E9%80%9A%E7%9F%A5${SUFFIX}"
    /**
     * Only ENGLISH and CHINESE have entries, so a lookup with any other locale returns null.
     */
    private val DISCLAIMER_MAP = linkedMapOf(
        Locale.ENGLISH to DISCLAIMER_AND_NOTICE_EN,
        Locale.CHINESE to DISCLAIMER_AND_NOTICE_HK,
    )

    // Privacy and Cookies /privacy-cookies-policy?client=app
    private const val PRIVACY_AND_COOKIES_EN = "/privacy-cookies-policy$SUFFIX"
    private const val PRIVACY_AND_COOKIES_HK = "/%E7%A7%81%E9%9A%B1%E6%A2%9D%E6%AC%BE%E5%8F%8Acookies%E6%94%BF%E7%AD%96${SUFFIX}"
    private val PRIVACY_AND_COOKIES_MAP = linkedMapOf(
        Locale.ENGLISH to PRIVACY_AND_COOKIES_EN,
        Locale.CHINESE to PRIVACY_AND_COOKIES_HK,
    )

    // Terms and Conditions /terms-conditions?client=app
    private const val TERMS_AND_CONDITIONS_EN = "/terms-conditions$SUFFIX"
    private const val TERMS_AND_CONDITIONS_HK = "/%E6%A2%9D%E6%AC%BE%E5%8F%8A%E7%B4%B0%E5%89%87${SUFFIX}"
    private val TERMS_AND_CONDITIONS_MAP = linkedMapOf(
        Locale.ENGLISH to TERMS_AND_CONDITIONS_EN,
        Locale.CHINESE to TERMS_AND_CONDITIONS_HK,
    )

    // FAQ /faq?client=app
    private const val FAQ_EN = "/faq$SUFFIX"
    private const val FAQ_HK = "/%E5%B8%B8%E8%A6%8B%E5%95%8F%E9%A1%8C${SUFFIX}"
    private val FAQ_MAP = linkedMapOf(
        Locale.ENGLISH to FAQ_EN,
        Locale.CHINESE to FAQ_HK,
    )

    // How to earn points /aboutus?client=app#redemption-method
    private const val HOW_TO_EARN_POINT = "/aboutus$SUFFIX#redemption-method"

    // User Guide /aboutus?client=app
    private const val USER_GUIDE = "/aboutus$SUFFIX"

    // Contact US /contactus?client=app
    private const val CONTACT_US = "/contactus$SUFFIX"

    // Member Level Details  /aboutus?client=app#memberLevel
    private const val MEMBER_LEVEL_DETAIL = "/aboutus$SUFFIX#memberLevel"

    // Green Point   /greenpoint?client=app
    private const val GREEN_POINT = "/greenpoint$SUFFIX"

    /**
     * With Locale.ENGLISH, languageString is "en" and the map gives
     * "/disclaimer-and-notice?client=app". The link is therefore the host, then "en", then that
     * path.
     */
    val disclaimer: String
        get() = "https://www.app-site.example/${languageString}${DISCLAIMER_MAP[Language.instance.language]}"

    val privacyAndCookies: String
        get() = "https://www.app-site.example/${languageString}${PRIVACY_AND_COOKIES_MAP[Language.instance.language]}"

    val termsAndConditions: String
        get() = "https://www.app-site.example/${languageString}${TERMS_AND_CONDITIONS_MAP[Language.instance.language]}"

    val faq: String
        get() = "https://www.app-site.example/${languageString}${FAQ_MAP[Language.instance.language]}"

    /**
     * This path is the same in both languages; only the language segment changes.
     */
    val howToEarnPoint: String
        get() = "https://www.app-site.example/${languageString}${HOW_TO_EARN_POINT}"

    val userGuide: String
        get() = "https://www.app-site.example/${languageString}${USER_GUIDE}"

    val contactUs: String
        get() = "https://www.app-site.example/${languageString}${CONTACT_US}"

    val memberLevelDetail: String
        get() = "https://www.app-site.example/${languageString}${MEMBER_LEVEL_DETAIL}"

    val greenPoint: String
        get() = "https://www.app-site.example/${languageString}${GREEN_POINT}"

    val goGreenTips: String
        get() = "https://app-site.example/${languageString}${"/gogreentips${SUFFIX}"}"

    /**
     * Locales are compared with equals, so a Chinese locale with a country, such as zh_TW, does
     * not match Locale.CHINESE. It falls back to "en", as any other locale does.
     */
    val languageString: String
        get() {
            return if (Language.instance.language == Locale.ENGLISH) {
                "en"
            } else if (Language.instance.language == Locale.CHINESE) {
                "hk"
            } else "en"
        }
}
