package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The finder's lock command: locks the screen through [policy] (setting [password] first when the
 * device has no secure lock) on [dispatcher] and reports whether it worked to [callback].
 */
class DeviceLockCommand(
    private val policy: ScreenLockPolicy,
    private val password: String?,
    private val dispatcher: CoroutineDispatcher,
    private val callback: (Boolean) -> Unit
) {
    fun launch() {
        CoroutineScope(dispatcher).launch {
            val locked = try {
                policy.lock(password)
            } catch (e: SecurityException) {
                false
            }
            callback(locked)
        }
    }
}
