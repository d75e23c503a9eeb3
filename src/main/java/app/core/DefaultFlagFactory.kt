/*
 * Each call returns a new MutableLiveData<Boolean> already set to false, so it must run on the
 * main thread.
 */
package app.core

import androidx.lifecycle.MutableLiveData

internal object DefaultFlagFactory : Function0<MutableLiveData<Boolean>> {

    override fun invoke() = MutableLiveData<Boolean>().also { it.value = false }
}
