package error

typealias ErrorInfo = exception.ErrorInfo
