/*
 * Parses a payment result into three read-only string fields, resultStatus, result and memo,
 * either from a semicolon-separated string of key={value} parts or from a map. Every field starts
 * as an empty string and stays empty when the input is empty or lacks that key.
 */
package com.privera.kingergarten.common.third.pay.model.ali

import android.text.TextUtils

class PayResult {
    var resultStatus = ""
        private set
    /**
     * 同步返回需要验证的信息
     */
    var result = ""
        private set
    /**
     * 错误信息
     */
    var memo = ""
        private set

    /**
     * Splits the raw text on ";" and fills each field whose name starts a part, taking the value
     * from gatValue.
     */
    constructor(rawResult: String) {
        if (TextUtils.isEmpty(rawResult)) {
            return
        }
        val resultParams = rawResult.split(";")
        for (resultParam in resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus")
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result")
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo")
            }
        }
    }

    /**
     * Returns the text between the first "key={" and the last "}" in content, so "memo={paid}"
     * with key "memo" gives "paid".
     */
    private fun gatValue(content: String, key: String): String {
        val prefix = "$key={"
        return content.substring(
            content.indexOf(prefix) + prefix.length,
            content.lastIndexOf("}")
        )
    }

    /**
     * Only the three known keys are copied; other keys are ignored and a null value becomes "".
     */
    constructor(rawResult: Map<String, String>) {
        if (rawResult.isEmpty()) {
            return
        }
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = if (rawResult[key] == null) "" else rawResult[key]!!
            } else if (TextUtils.equals(key, "result")) {
                result = if (rawResult[key] == null) "" else rawResult[key]!!
            } else if (TextUtils.equals(key, "memo")) {
                memo = if (rawResult[key] == null) "" else rawResult[key]!!
            }
        }
    }

    override fun toString(): String {
        return "PayResult(resultStatus='$resultStatus', result='$result', memo='$memo')"
    }
}
