/*
 * Code confirmation with a new password: activation after registration or a login that needs it,
 * and password recovery after a reset code request. The login comes as the String extra "login".
 * On success the screen goes back to LoginActivity (brought to the top if it is below, started
 * otherwise) with the login filled in.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.databinding.ConfirmRecoveryBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ConfirmRecoveryViewModel

class ConfirmRecoveryActivity : BaseActivity() {

    private lateinit var binding: ConfirmRecoveryBinding
    private lateinit var confirmRecoveryViewModel: ConfirmRecoveryViewModel

    private lateinit var login: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmRecoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar("Підтвердження коду", true, false)

        login = intent.getStringExtra("login")!!

        confirmRecoveryViewModel = ViewModelProvider(this)[ConfirmRecoveryViewModel::class.java]
        observeConfirmOrRecovery()

        binding.btnConfirmationChange.setOnClickListener {
            val code = binding.verificationCode.text.toString().trim()
            val password = binding.newPassword.text.toString()
            val passwordRepeat = binding.repeatNewPassword.text.toString()

            when {
                TextUtils.isEmpty(code) || TextUtils.isEmpty(password) -> {
                    Toast.makeText(this, "Заповніть усі поля", Toast.LENGTH_LONG).show()
                }
                password != passwordRepeat -> {
                    Toast.makeText(this, "Паролі не співпадають", Toast.LENGTH_LONG).show()
                }
                else -> {
                    confirmRecoveryViewModel.confirmOrRecovery(login, code, password, passwordRepeat)
                }
            }
        }
    }

    private fun observeConfirmOrRecovery() {
        confirmRecoveryViewModel.confirmOrRecoveryLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.data!!.message, Toast.LENGTH_LONG).show()

                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("login", login)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    finish()
                    startActivity(intent)
                }

                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
