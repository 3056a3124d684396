/*
 * Route paths and intent extra keys for the QR pages; KEY_QRCODE_RESULT must match the literal key
 * that the error page's injector reads.
 */
package com.privera.kingergarten.common.qrcode

object QRCodeRouteKeys {
    const val PATH_QRCODE_ACTIVITY = "/common/QRCodeActivity"
    const val PATH_QRCODE_ERROR_ACTIVITY = "/common/QRCodeErrorActivity"
    const val PATH_CAPTURE_RESULT_ACTIVITY = "/home/CaptureResultActivity"
    const val KEY_BABY_ID = "baby_id"
    const val KEY_BABY_SEX = "baby_sex"
    const val KEY_QRCODE_RESULT = "qrcode_result"
}
