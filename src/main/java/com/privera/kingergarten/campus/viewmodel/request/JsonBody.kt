package com.privera.kingergarten.campus.viewmodel.request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** A JSON object body of the given fields, as the campus POST endpoints take it. */
internal fun jsonBody(vararg fields: Pair<String, Any?>): RequestBody =
    JSONObject(fields.toMap()).toString().toRequestBody("application/json;charset=UTF-8".toMediaType())
