/*
 * Submits the typed verification code, with the stored user id, through ConfirmRecoveryViewModel
 * to activate a legal account. The observer on legalAccountActivationLiveData drives the screen.
 * While waiting it shows a loading dialog. On success it shows a toast with the returned message
 * and moves to ListLegalAccountsActivity; on error it shows a toast with the error text. Without a
 * stored user id, the screen logs out and returns to ChoiceActivity instead.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.LegalAccountActivationBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ConfirmRecoveryViewModel

class LegalAccountActivationActivity : BaseActivity() {

    private lateinit var binding : LegalAccountActivationBinding
    private lateinit var confirmRecoveryViewModel: ConfirmRecoveryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalAccountActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = this.getString(R.string.activity_confirm_title)
        initToolbar(title, true, false)

        confirmRecoveryViewModel = ViewModelProvider(this)[ConfirmRecoveryViewModel::class.java]
        observeLegalAccountActivation()

        binding.btnConfirmationLegal.setOnClickListener {

            // 0 is the default when no id is stored, so it marks the logged-out case below.
            val userId = pref.getInt("user_id", 0)

            if (userId != 0) {

                // The id is sent as a string together with the typed code; the result arrives
                // through observeLegalAccountActivation.
                confirmRecoveryViewModel.sendCodeLegalActivation(userId.toString(), binding.verificationCode.text.toString())
            } else {
                // No stored user: log out and go back to the choice screen
                val editor: SharedPreferences.Editor = pref.edit()
                editor.putBoolean("is_login", false)
                editor.apply()

                finish()
                startActivity(Intent(this, ChoiceActivity::class.java))
            }
        }
    }

    private fun observeLegalAccountActivation() {

        confirmRecoveryViewModel.legalAccountActivationLiveData.observe(this) {

            when (it.status) {

                Status.LOADING -> {
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {

                    loadingDialog.dialog?.dismiss()

                    Toast.makeText(applicationContext, it.data!!.message, Toast.LENGTH_LONG).show()

                    // finish only marks this screen to close, so the following startActivity still
                    // runs and the list screen takes its place.
                    finish()
                    startActivity(Intent(this, ListLegalAccountsActivity::class.java))
                }

                Status.ERROR -> {

                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }

                else -> {}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar back arrow opens the account-type choice screen instead of just closing;
        // super is still called afterwards and its result returned.
        if (item.itemId == android.R.id.home) {

            finish()
            startActivity(Intent(this, ChoiceTypeAccountActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }
}
