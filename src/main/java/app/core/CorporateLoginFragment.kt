/*
 * Shows an email-and-password login screen whose button is enabled only while the view model
 * accepts both trimmed values. A click passes the values in a Bundle to the view model's
 * activation use case as a Login activation. The view model comes through ActivityProvider, which
 * returns the host activity as the store owner, so its state and error live data are tied to the
 * activity rather than this fragment. A START_ACTIVATION state shows the spinner, and any error
 * hides it. Resuming focuses the email field and posts a keyboard request, and pausing hides the
 * keyboard.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.telteno.ms.hawaiian_telcom2.R

internal class CorporateLoginFragment : BaseFragment() {
    /**
     * Internal because ShowKeyboardRunnable reads it; it is set in onCreateView, so it is only
     * usable after the view exists.
     */
    internal lateinit var imm:InputMethodManager
    /**
     * Created on first access, which happens inside onCreateView when the watchers and observers
     * touch it.
     */
    private val viewModel:ActivationViewModel by lazy(ActivationViewModelInitializer(this, null, ActivityProvider(this), null))
    private lateinit var progressView: View
    private lateinit var loginButton:Button
    private lateinit var passwordText:TextInputEditText
    private lateinit var emailText: TextInputEditText

    override fun getScreenName(): String {
        return "corporate_login_view"
    }

    override fun getTitle(): CharSequence {
        return this.getResources().getString(R.string.action_sso_log_in_title)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fate_corporate_login, parent, false) as View
        this.imm = this.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        this.progressView = view.findViewById(R.id.spinner)
        // Starts hidden; only the START_ACTIVATION observer shows it, and any error value hides it
        // again.
        this.progressView.setVisibility(View.GONE)
        this.loginButton = view.findViewById(R.id.button)
        // Stays disabled until a text change in either field makes isFormValid return true.
        this.loginButton.setEnabled(false)
        // The lambda reads emailText and passwordText only at click time, so assigning them
        // further down is fine.
        this.loginButton.setOnClickListener {
            val email = this@CorporateLoginFragment.textOf(this@CorporateLoginFragment.emailText)
            val password = this@CorporateLoginFragment.textOf(this@CorporateLoginFragment.passwordText)
            val activationParamsData = Bundle()
            activationParamsData.putString("email", email)
            // The password is stored under this key, not under a password key, and both values are
            // already trimmed by textOf.
            activationParamsData.putString("fate_registration_key", password)
            val activationParams = ActivationParams(activationParamsData, ActivationUseCase.ActivationSource.Login)
            // The spinner is not shown here; it appears only once the view model's state becomes
            // START_ACTIVATION.
            this@CorporateLoginFragment.viewModel.activationUseCase.activate(activationParams)
        }
        this.emailText = view.findViewById(R.id.input_email)
        this.emailText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each watcher checks both fields, so editing either one re-checks the whole form; a
            // typed email with an empty password sends the email and "" to isFormValid.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this@CorporateLoginFragment.loginButton.setEnabled(this@CorporateLoginFragment.viewModel.isFormValid(this@CorporateLoginFragment.textOf(this@CorporateLoginFragment.emailText), this@CorporateLoginFragment.textOf(this@CorporateLoginFragment.passwordText)))
            }
        })
        this.passwordText = view.findViewById(R.id.input_password)
        this.passwordText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this@CorporateLoginFragment.loginButton.setEnabled(this@CorporateLoginFragment.viewModel.isFormValid(this@CorporateLoginFragment.textOf(this@CorporateLoginFragment.emailText), this@CorporateLoginFragment.textOf(this@CorporateLoginFragment.passwordText)))
            }
        })
        // Bound to the view lifecycle, so the observer is dropped with the view and registered
        // again on the next onCreateView.
        this.viewModel.state.observe(this.getViewLifecycleOwner()) { activationState: ActivationViewModel.ActivationState? ->
            if (activationState != null) {
                when (activationState) {
                    ActivationViewModel.ActivationState.START_ACTIVATION -> this@CorporateLoginFragment.progressView.setVisibility(View.VISIBLE)
                    else -> {
                    }
                }
            }
        }
        this.viewModel.error.observe(this.getViewLifecycleOwner(), object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // A null error, such as the reset below, still hides the spinner but skips the
                // toast.
                val error_code = t as Int?
                this@CorporateLoginFragment.progressView.setVisibility(View.GONE)
                // Error code 1 means the password was rejected
                if (error_code != null && error_code == 1) {
                    this@CorporateLoginFragment.hideKeyboard()
                    Toast.makeText(this@CorporateLoginFragment.getContext(), this@CorporateLoginFragment.getResources().getString(R.string.login_failed_incorrect_password), Toast.LENGTH_LONG).show()
                    // Clearing both values keeps a later observer, for example after returning to
                    // this screen, from replaying the old failure and START_ACTIVATION state.
                    this@CorporateLoginFragment.viewModel.state.setValue(null)
                    this@CorporateLoginFragment.viewModel.error.setValue(null)
                }
            }
        })
        return view
    }

    override fun isBackEnabled(): Boolean
        {
            return true
        }

    override fun onResume() {
        super.onResume()
        this.emailText.requestFocus()
        // Posted so it runs once the view is attached; the runnable requests focus again before
        // showing the keyboard.
        this.emailText.post(ShowKeyboardRunnable(this, this.emailText))
    }

    override fun onPause() {
        super.onPause()
        // Matches the keyboard shown in onResume, so it does not stay open after leaving the
        // screen.
        this.hideKeyboard()
    }

    private fun hideKeyboard() {
        val v = this.getView()
        // Passes a null token when the view is already gone.
        this.imm.hideSoftInputFromWindow(if (v == null) null else v.getWindowToken(), 0)
    }

    private fun textOf(editText: TextView): String {
        // Leading and trailing spaces are neither validated nor sent.
        return editText.getText().toString().trim()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun shouldRetainState(): Boolean {
        return true
    }
}
