package app.core

import androidx.lifecycle.LifecycleOwner

/**
 * An initializer of view model instance.
 * @param lifecycleOwner - owner of view model.
 * @param parameters - parameters for view model creation.
 * @param actionAux - optional value passed on to the view model lookup.
 */
    class ViewModelInitializer(
        private val lifecycleOwner: LifecycleOwner,
        private val actionAux: Hooks.ActionAux?,
        private val parameters: Function0<Any?>?
    ) :
        Function0<AboutViewModel> {
        /**
         * Invoked to initialize view model as lazy loaded.
         */
        override fun invoke(): AboutViewModel = androidx.appcompat.R.If.RemoteActionCompatParcelizer(
            lifecycleOwner, AboutViewModel::class, actionAux, parameters
        )
    }
