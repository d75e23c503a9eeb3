package app.core

import androidx.lifecycle.MediatorLiveData

/*
 * The corporate activation and login screens' names for ActivationViewModel's members.
 */

val ActivationViewModel.navigator: NavigateManuallyUseCase get() = navigateManually

/** The activation's error code (1: the subscription is not valid); null or 0 when there is none. */
val ActivationViewModel.errorCode: MediatorLiveData<Int> get() = stepIndex
val ActivationViewModel.error: MediatorLiveData<Int> get() = stepIndex

/** The login form can be sent once both fields are filled in. */
fun ActivationViewModel.isFormValid(email: CharSequence?, password: CharSequence?): Boolean =
    !email.isNullOrBlank() && !password.isNullOrBlank()
