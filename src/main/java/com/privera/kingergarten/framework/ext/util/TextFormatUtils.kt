package com.privera.kingergarten.framework.ext.util

/** Checks on text the user types. */
object TextFormatUtils {
    private val PHONE = Regex("1\\d{10}")

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isPhoneNumber(text: String?): Boolean = text != null && PHONE.matches(text)

    /** Text for display: null becomes empty, surrounding blanks go. */
    fun format(text: String?): String = text?.trim() ?: ""

    fun isValidPhone(text: String?): Boolean = isPhoneNumber(text)
}
