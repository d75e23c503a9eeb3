package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.reflect.KClass

/*
 * The status screens' names for Koin look-ups.
 */

/** The Koin instance of the given class. */
fun <T : Any> Fragment.injectFrom(clazz: KClass<T>): T = getKoin().get(clazz, null, null)

/** The view model of the given class: this fragment's own, or the one of the store owner from gives. */
fun <T : ViewModel> Fragment.fragmentViewModel(clazz: KClass<T>, from: (() -> ViewModelStoreOwner)? = null): T =
    if (from != null) getSharedViewModel(clazz, null, from, null) else getViewModel(clazz, null, null)
