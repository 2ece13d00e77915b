/*
 * Account type choice for a user with both kinds of accounts (settings.show_table > 1): the lists
 * come back here on back.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import com.ixsarel.superbill.databinding.ChoiceTypeAccountBinding

class ChoiceTypeAccountActivity : BaseActivity() {

    private lateinit var binding: ChoiceTypeAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChoiceTypeAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar("Тип рахунку", false, false)

        binding.btnHousehold.setOnClickListener {
            finish()
            startActivity(Intent(this, ListAccountsActivity::class.java))
        }

        binding.btnLegal.setOnClickListener {
            finish()
            startActivity(Intent(this, ListLegalAccountsActivity::class.java))
        }
    }
}
