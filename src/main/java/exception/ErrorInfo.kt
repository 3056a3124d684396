package exception

/**
 * A failed request: the server's status code and message, or a mapped exception (error.ErrorMapper).
 */
class ErrorInfo(val errCode: String, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)
