/*
 * Login screen. A successful login stores what the other screens read (settings.login, user_id,
 * show_table, is_login, phone and button_appeals when the answer carries them; the password in
 * the encrypted store) and opens the accounts through
 * ChoiceActivity.openAccounts. is_login follows switchCompat, so only a remembered login skips
 * this screen at the next start. An account that still needs its code goes to
 * ConfirmRecoveryActivity with the login. forgotPassword opens the reset code request dialog.
 */
package com.ixsarel.superbill.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.databinding.DialogForgotBinding
import com.ixsarel.superbill.databinding.LoginBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.LoginViewModel

class LoginActivity : BaseActivity() {

    /**
     * Set in onCreate before the listeners and observers that read it are registered, so every
     * later access finds it initialised.
     */
    private lateinit var binding: LoginBinding
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the most recent dialog from showForgotDialog so that a successful reset code request
     * can close it; each tap on forgotPassword builds a new Dialog and replaces this reference.
     */
    var forgotDialog: Dialog? = null

    /** The login the reset code was requested for. */
    var recoveryLogin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar("Вхід", true, false)

        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Both observers are registered with this activity as owner before any click can start a
        // request, so the LOADING state of the first request is already seen.
        observeLogin()
        observeRecoveryRequest()

        // Prefills the login when the starting intent carries it; without the extra the field
        // keeps its layout value.
        intent.getStringExtra("login")?.let { binding.inputLogin.setText(it) }

        binding.btnLogin.setOnClickListener {
            // The login is trimmed but the password is sent exactly as typed, so leading or
            // trailing spaces count as part of it.
            val login = binding.inputLogin.text.toString().trim()
            val password = binding.inputPassword.text.toString()

            // Either field empty shows a toast and sends nothing; whitespace alone in the login
            // counts as empty after trimming.
            if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
                Toast.makeText(this, "Введіть логін та пароль", Toast.LENGTH_LONG).show()
            } else {
                loginViewModel.login(login, password)
            }
        }

        binding.forgotPassword.setOnClickListener {
            showForgotDialog()
        }
    }

    private fun showForgotDialog() {
        val dialog = Dialog(this)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val dialogForgotBinding = DialogForgotBinding.inflate(layoutInflater)
        dialog.setContentView(dialogForgotBinding.root)

        // The dialog starts with whatever login is in the main form, trimmed.
        dialogForgotBinding.inputLoginForgot.setText(binding.inputLogin.text.toString().trim())

        dialogForgotBinding.restore.setOnClickListener {
            val login = dialogForgotBinding.inputLoginForgot.text.toString().trim()

            if (TextUtils.isEmpty(login)) {
                Toast.makeText(this, "Введіть логін", Toast.LENGTH_LONG).show()
            } else {
                // Stored before the request so the SUCCESS branch opens the confirmation for the
                // login actually sent, even if the dialog field is edited while the request runs.
                recoveryLogin = login
                loginViewModel.recoveryRequest(login)
            }
        }

        dialogForgotBinding.cancelForgot.setOnClickListener {
            dialog.dismiss()
        }

        forgotDialog = dialog
        dialog.show()
    }

    /**
     * This activity is not finished, so back from the confirmation returns to the login form.
     */
    private fun openConfirmRecovery(login: String) {
        val intent = Intent(this, ConfirmRecoveryActivity::class.java)
        intent.putExtra("login", login)
        startActivity(intent)
    }

    private fun observeLogin() {
        loginViewModel.loginLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()

                    // Read from the field when the answer arrives, not captured at the click.
                    val login = binding.inputLogin.text.toString().trim()
                    // SUCCESS is expected to carry data; a null here throws.
                    val universal = it.data!!

                    if (!universal.message.isNullOrEmpty()) {
                        Toast.makeText(applicationContext, universal.message, Toast.LENGTH_LONG).show()
                    }

                    // need_code_activation wins over a normal login: nothing is written to either
                    // preference store and only the confirmation opens.
                    if (universal.need_code_activation) {
                        openConfirmRecovery(login)
                    } else {
                        // The inner apply is Kotlin's scope function on the editor, adding phone
                        // and button_appeals only when present (a null phone leaves any earlier
                        // stored phone in place); the trailing apply() is the editor's
                        // asynchronous write.
                        pref.edit()
                            .putString("login", login)
                            .putInt("user_id", universal.user_id)
                            .putInt("show_table", universal.show_table)
                            .putBoolean("is_login", binding.switchCompat.isChecked)
                            .apply {
                                universal.phone?.let { putString("phone", it) }
                                universal.button_appeals?.let { putString("button_appeals", it) }
                            }
                            .apply()
                        // Written through a separate editor after pref, with the untrimmed
                        // password as typed.
                        securePref.edit().putString("password", binding.inputPassword.text.toString()).apply()

                        ChoiceActivity.openAccounts(this)
                    }
                }

                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()

                    // Either flag must be exactly true; null counts as false, so such an error
                    // only shows the toast.
                    if (it.error!!.need_code_activation == true || it.error!!.telefon == true) {
                        openConfirmRecovery(binding.inputLogin.text.toString().trim())
                    }
                }
            }
        }
    }

    private fun observeRecoveryRequest() {
        loginViewModel.recoveryRequestLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.data!!.message, Toast.LENGTH_LONG).show()

                    // The dialog is closed before the confirmation opens; on ERROR it stays open
                    // so the login can be corrected.
                    forgotDialog?.dismiss()
                    openConfirmRecovery(recoveryLogin)
                }

                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
