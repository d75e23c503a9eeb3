package app.core

import androidx.lifecycle.Observer

internal class FinderAdminStateObserver<T> (private val handler: FinderStatusHandler) : Observer<T> {
    override fun onChanged(value: T) {
        handler.refresh()
    }
}
