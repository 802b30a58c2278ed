package com.zenleno

/**
 * A dotted version such as "3.49", compared part by part as numbers, so "3.50" is above "3.49"
 * and "3.49" equals "3.49.0". A part that does not start with digits, and a null text, count as 0.
 */
class Version(version: String?) : Comparable<Version> {

    private val parts: List<Int> = version.orEmpty().trim().split('.').map { part ->
        part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
    }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
