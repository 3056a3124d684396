package com.privera.kingergarten.framework.ext

import androidx.lifecycle.LifecycleOwner
import com.privera.kingergarten.framework.base.activity.BaseVmDbActivity
import com.privera.kingergarten.framework.base.fragment.BaseVmDbFragment
import exception.ErrorInfo
import state.ResultState

/**
 * Hands a request's state to the screen [owner]: Loading shows the screen's loading dialog and
 * calls [onLoading]; Success dismisses it and calls [onSuccess]; Error calls [onError]; Login
 * ("301") calls [onLogin] with the message, or else opens the login page and reports the error.
 */
private fun <T> dispatch(
    owner: Any?,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorInfo) -> Unit)?,
    onLoading: (() -> Unit)? = null,
    onLogin: ((String) -> Unit)? = null
) {
    if (resultState is ResultState.Loading) {
        when (owner) {
            is BaseVmDbActivity<*, *> -> owner.showToast(resultState.loadingMessage)
            is BaseVmDbFragment<*, *> -> owner.showToast(resultState.loadingMessage)
        }
        onLoading?.invoke()
        return
    }
    when (owner) {
        is BaseVmDbActivity<*, *> -> owner.dismissLoading()
        is BaseVmDbFragment<*, *> -> owner.hideLoading()
    }
    when (resultState) {
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
        is ResultState.Login -> if (onLogin != null) onLogin(resultState.from) else {
            toLogin()
            onError?.invoke(ErrorInfo("301", resultState.from))
        }
        else -> Unit
    }
}

fun <T> LifecycleOwner.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorInfo) -> Unit)? = null,
    onLoading: (() -> Unit)? = null,
    onFailure: ((ErrorInfo) -> Unit)? = null
) = dispatch(this, resultState, onSuccess, onError ?: onFailure, onLoading)

/** parseState with the screen passed first (from inside a screen, or from outside one). */
fun <T> LifecycleOwner.parseState(
    owner: LifecycleOwner,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorInfo) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(owner, resultState, onSuccess, onError, onLoading)

fun <T> parseState(
    owner: LifecycleOwner,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorInfo) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(owner, resultState, onSuccess, onError, onLoading)

fun <T> LifecycleOwner.handleResultState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorInfo) -> Unit)? = null,
    onFailed: ((ErrorInfo) -> Unit)? = null
) = dispatch(this, resultState, onSuccess, onError ?: onFailed)

fun <T> LifecycleOwner.handleState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorInfo) -> Unit)? = null,
    onLogin: ((String) -> Unit)? = null
) = dispatch(this, resultState, onSuccess, onError, onLogin = onLogin)

fun <T> LifecycleOwner.onResult(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onFailure: ((ErrorInfo) -> Unit)? = null
) = dispatch(this, resultState, onSuccess, onFailure)

/** Success or error only, for callers outside a screen (no loading dialog, no login page). */
fun <T> handleResult(resultState: ResultState<T>, success: (T) -> Unit, fail: (ErrorInfo) -> Unit = {}) =
    dispatch(null, resultState, success, fail, onLogin = { fail(ErrorInfo("301", it)) })
