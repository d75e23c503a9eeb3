/*
 * Turns VPN errors carried by incoming results into error reports sent through the manager's
 * reporter, and ignores subscription, error and completion events.
 */
package app.core

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer that reports failed results
 */
class VpnResultObserver(internal val manager: VpnManager) : Observer<Any> {

    /**
     * Call result
     */
    override fun onNext(result: Any) {
        // Only the first of the three lambdas does any work, and it receives a VpnError; the other
        // two are empty.
        R.If.`MediaBrowserCompat$CustomActionResultReceiver`(result, { it: VpnError ->
            val state = when (it) {
                // Six errors count as major, the interface-creation and always-on conflicts count
                // as minor, and any other error counts as normal.
                VpnError.TOKEN_AGAIN,
                VpnError.BAD_PARAMETER,
                VpnError.INVALID_TOKEN,
                VpnError.REQUEST_IGNORED,
                VpnError.REQUEST_FAILED,
                VpnError.UNKNOWN -> ErrorData.ErrorCategory.MAJOR
                VpnError.CANNOT_CREATE_INTERFACE,
                VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP -> ErrorData.ErrorCategory.MINOR
                else -> ErrorData.ErrorCategory.NORMAL
            }
            // The report carries the error's ordinal as a string along with its value, so
            // reordering the VpnError entries changes the reported code.
            VpnManager.reporter(manager).track("", null, ErrorData("", it.ordinal.toString(), state, it.value, null), true)
        }, {

        }, {

        })
    }

    /**
     * On subscription
     */
    override fun onSubscribe(d: Disposable) {

    }

    /**
     * On exception
     */
    override fun onError(e: Throwable) {

    }

    /**
     * on complete
     */
    override fun onComplete() {

    }

}
