package app.core

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * An initializer of view model instance.
 * @param lifecycleOwner - owner of view model.
 * @param parameters - parameters for view model creation.
 * @param actionAux - optional value passed on to the view model lookup.
 */
    class AboutViewModelInitializer(
        private val lifecycleOwner: LifecycleOwner,
        private val actionAux: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
    ) :
        Function0<AboutViewModel> {
        /**
         * Invoked to initialize view model as lazy loaded.
         */
        override fun invoke(): AboutViewModel = lifecycleOwner.getViewModel(
            AboutViewModel::class, actionAux, parameters
        )
    }
