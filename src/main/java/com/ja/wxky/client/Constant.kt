/*
 * Holds app-wide constants: the server base URL, the bearer prefix, timing values and agreement
 * page addresses.
 */
package com.ja.wxky.client

object Constant {

    /**
     * Read once on first use of the object; setting the wxky.baseUrl system property before then
     * replaces the built-in address.
     */
    val BASE_URL: String = System.getProperty("wxky.baseUrl") ?: "http://203.0.113.10:5011/"

    /**
     * Ends with a space so a token can be appended directly after it.
     */
    const val Token = "Bearer "

    const val delayTime = 0L
    const val intervalTime = 3L

    //播放间隔
    const val voicePlayTime = 20L

    //个人信息协议
    const val privacyPolicyUrl = "http://203.0.113.20:8058/wyn/mine_power/index16.html"

    //用户服务协议
    const val serviceAgreementUrl = "http://203.0.113.20:8058/wyn/mine_power/index15.html"

    const val juanUrl = "http://www.company.example/"

}
