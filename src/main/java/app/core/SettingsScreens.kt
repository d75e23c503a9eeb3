package app.core

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/*
 * The settings screens' names (AntivirusSettingsFragment) for the shared view model look-up and
 * the switch row set-up.
 */

/** The view model of the store owner from gives (the activity's, shared between screens). */
fun <T : ViewModel> Fragment.injectViewModel(
    clazz: KClass<T>, qualifier: Qualifier?, from: () -> ViewModelStoreOwner, parameters: (() -> DefinitionParameters)?
): T = getSharedViewModel(clazz, qualifier, from, parameters)

/** A tap on the row toggles its switch (while enabled); the listener hears the switch. */
fun View.setupSwitchRow(switch: Switch, listener: CompoundButton.OnCheckedChangeListener) =
    SettingsFragment.bindSwitch(this, switch, listener)
