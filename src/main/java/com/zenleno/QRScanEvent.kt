package com.zenleno

/**
 * 扫码结果返回时
 *
 */
class QRScanEvent(val tagURL: String)
