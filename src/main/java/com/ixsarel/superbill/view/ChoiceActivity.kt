/*
 * Start screen. A user who stayed logged in (settings.is_login) goes straight to the accounts;
 * otherwise signIn opens the login and signUp the registration.
 */
package com.ixsarel.superbill.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsarel.superbill.databinding.ChoiceBinding

class ChoiceActivity : BaseActivity() {

    private lateinit var binding: ChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (pref.getBoolean("is_login", false)) {
            openAccounts(this)
            return
        }

        binding = ChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.signIn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        binding.signUp.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
        }
    }

    companion object {
        /**
         * Opens the accounts of the logged-in user as a new task: the account type choice when
         * settings.show_table > 1, else the household account list.
         */
        fun openAccounts(activity: Activity) {
            val pref = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
            val intent = if (pref.getInt("show_table", 1) > 1) {
                Intent(activity, ChoiceTypeAccountActivity::class.java)
            } else {
                Intent(activity, ListAccountsActivity::class.java)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.finish()
            activity.startActivity(intent)
        }
    }
}
