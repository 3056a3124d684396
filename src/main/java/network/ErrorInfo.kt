package network

typealias ErrorInfo = exception.ErrorInfo
