package app.update.http

/** A version request answered with a status other than 2xx. */
class HttpResponseException(val code: Int, message: String?) : Exception("$code: $message")
