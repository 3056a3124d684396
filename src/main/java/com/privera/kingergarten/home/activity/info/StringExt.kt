package com.privera.kingergarten.home.activity.info

/**
 * 空字符串返回 0.0，否则转换为 Double
 */
fun String.toDoubleOrZero(): Double = if (this.isEmpty()) 0.0 else this.toDouble()
