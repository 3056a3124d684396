package com.privera.kingergarten.framework.utils

import java.util.Calendar
import java.util.Date

/** Null for empty or unmatched text. */
fun String.parseDate(format: String): Date? = DateUtils.parseDate(this, format)

/** A null date gives the current time. */
fun Date?.toCalendar(): Calendar = Calendar.getInstance().also { cal -> this?.let { cal.time = it } }

fun showLongToast(message: String?) = ToastUtils.showLong(message)
