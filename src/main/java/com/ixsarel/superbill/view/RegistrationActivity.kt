/*
 * Registration screen. The form is checked in order (every field filled, agreement ticked, the
 * password repeated), then sent through RegistrationActivityViewModel. On success the phone is
 * kept in settings.phone for the appeal form, and the code confirmation opens with the login.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.databinding.RegistrationBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.RegistrationActivityViewModel

class RegistrationActivity : BaseActivity() {

    private lateinit var binding: RegistrationBinding
    private lateinit var registrationActivityViewModel: RegistrationActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar("Реєстрація", true, false)

        registrationActivityViewModel =
            ViewModelProvider(this)[RegistrationActivityViewModel::class.java]
        // Registered before the save button can be pressed, so the first LOADING state is
        // observed.
        observeRegistration()

        // details shows its first lines until readMore opens the whole text
        binding.readMore.setOnClickListener {
            binding.details.maxLines = Int.MAX_VALUE
            binding.readMore.visibility = View.GONE
        }

        binding.btnSave.setOnClickListener {
            // Kept untrimmed and compared as typed with the repeated password below.
            val password = binding.inputPassword.text.toString()
            // Checks run in order and only the first failing one shows its toast; for example, a
            // complete form with the agreement unticked and mismatched passwords reports only the
            // agreement.
            when {
                TextUtils.isEmpty(binding.inputSurname.text.toString().trim()) ||
                        TextUtils.isEmpty(binding.inputName.text.toString().trim()) ||
                        TextUtils.isEmpty(binding.inputLogin.text.toString().trim()) ||
                        // the masked phone is complete at 17 characters, e.g. +38(0XX)XXX-XX-XX
                        binding.inputMobile.text.toString().length != 17 ||
                        TextUtils.isEmpty(password) -> {
                    Toast.makeText(this, "Заповніть усі поля", Toast.LENGTH_LONG).show()
                }
                !binding.checkBox.isChecked -> {
                    Toast.makeText(
                        this,
                        "Потрібна згода на обробку персональних даних",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Exact comparison with no trimming, so a trailing space in only one field fails.
                password != binding.inputPasswordRepeat.text.toString() -> {
                    Toast.makeText(this, "Паролі не співпадають", Toast.LENGTH_LONG).show()
                }
                else -> {
                    // Sends both password fields and the phone reduced by phone(); login, surname
                    // and name are trimmed.
                    registrationActivityViewModel.registration(
                        mapOf(
                            "login_name" to binding.inputLogin.text.toString().trim(),
                            "pass_name" to password,
                            "pass_name_2" to binding.inputPasswordRepeat.text.toString(),
                            "surname" to binding.inputSurname.text.toString().trim(),
                            "name" to binding.inputName.text.toString().trim(),
                            "telefon" to phone()
                        )
                    )
                }
            }
        }
    }

    /** The masked phone without its first three characters and brackets and hyphens: 0XXXXXXXXX. */
    private fun phone(): String {
        val text = binding.inputMobile.text.toString()
        // Example: "+38(050)123-45-67" loses "+38" to become "(050)123-45-67", then loses brackets
        // and hyphens to give "0501234567"; text shorter than three characters would throw.
        return text.substring(3).replace(Regex("[()-]"), "")
    }

    private fun observeRegistration() {
        registrationActivityViewModel.registrationLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.data!!.message, Toast.LENGTH_LONG).show()

                    // The phone is derived again from the field as it stands when the answer
                    // arrives.
                    pref.edit().putString("phone", phone()).apply()

                    val intent = Intent(this, ConfirmRecoveryActivity::class.java)
                    intent.putExtra("login", binding.inputLogin.text.toString().trim())
                    // finish only marks the activity to close, so startActivity still runs, and
                    // back from the confirmation does not return to this form.
                    finish()
                    startActivity(intent)
                }

                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    // On error the form keeps its input so it can be corrected and sent again.
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
