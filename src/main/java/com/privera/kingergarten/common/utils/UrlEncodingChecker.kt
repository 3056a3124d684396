/*
 * Holds one static check of whether a string carries percent-encoding. The constructor is private
 * and init throws, so no instance can be made.
 */
package com.privera.kingergarten.common.utils

/**
 * @ Description  校验URL状态
 */
class UrlEncodingChecker private constructor() {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {

        @JvmStatic
        fun isPercentEncoded(str: String): Boolean {
            var i = 0
            val length = str.length - 1
            // An empty string gives length -1 and returns false at once.
            if (i > length) {
                return false
            }
            do {
                // Only the first '%' decides the result, and it must be followed by two hex
                // digits. For example, "a%2Fb" gives true; "100%" gives false because 1 + 4 < 4
                // fails; "%zz%41" gives false without checking the later '%'.
                if (str[i++] == '%') {
                    return 1 + i < str.length && isHexDigit(str[i++]) && isHexDigit(str[i])
                }
            } while (i <= length)
            return false
        }

        private fun isHexDigit(c: Char): Boolean {
            return '0' <= c && c <= '9' || 'a' <= c && c <= 'f' || 'A' <= c && c <= 'F'
        }


    }
}
