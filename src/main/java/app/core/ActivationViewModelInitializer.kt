package app.core

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class ActivationViewModelInitializer(private val fragment: Fragment, private val aux: Qualifier?, private val provider: () -> ViewModelStoreOwner, private val extra: (() -> DefinitionParameters)?) : () -> ActivationViewModel {
    /**
     * Runs once, on first access through lazy, so the activity is looked up then, not at
     * construction.
     */
    override fun invoke(): ActivationViewModel {
        return fragment.getSharedViewModel(ActivationViewModel::class, aux, provider, extra)
    }
}
