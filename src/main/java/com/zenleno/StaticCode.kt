/*
 * Integer codes for the two point types, normal and green.
 */
package com.zenleno

object StaticCode {

    object POINT_TYPE {
        const val NORMAL_PT = 1
        const val GREEN_PT = 2
    }
}
