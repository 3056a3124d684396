package exception

typealias AppException = ErrorInfo
