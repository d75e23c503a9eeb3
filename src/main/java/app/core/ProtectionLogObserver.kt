package app.core

import app.core.R
import com.telteno.ucf.interfaces.privacy.ProtectionLogState
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class ProtectionLogObserver(val vpnManager: VpnManager) : Observer<Result<ProtectionLogState>> {

    override fun onSubscribe(s: Disposable) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun onNext(it: Result<ProtectionLogState>) {
        R.If.`MediaBrowserCompat$CustomActionResultReceiver`(it, ProtectionLogHandler(this), ErrorToUnit, UnitSupplier.INSTANCE)
    }
}
