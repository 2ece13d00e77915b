/*
 * Form that adds a household account to the user: region, provider and distribution operator from
 * the server's lists, the personal account number, the EIC code and the notice channels. A
 * successful add returns RESULT_OK, so the account list reloads.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.AddAccountBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.AddActivityViewModel
import com.ixsarel.superbill.view.adapter.AddSpinnerAdapter

class AddActivity : BaseActivity() {

    private lateinit var binding: AddAccountBinding
    private lateinit var addActivityViewModel: AddActivityViewModel

    /**
     * Ids picked in the spinners, set by their listeners; empty while nothing is picked.
     */
    var regionId: String = ""
    var providerId: String = ""
    var osrId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.account_list_add), true)

        binding.spinner.setSpinnerAdapter(AddSpinnerAdapter(binding.spinner))
        binding.spinner.setOnSpinnerItemSelectedListener(AddActivityRegionListener(this))
        binding.spinnerProvider.setSpinnerAdapter(AddSpinnerAdapter(binding.spinnerProvider))
        binding.spinnerProvider.setOnSpinnerItemSelectedListener(AddActivityProviderListener(this))
        binding.spinnerOsr.setSpinnerAdapter(AddSpinnerAdapter(binding.spinnerOsr))
        binding.spinnerOsr.setOnSpinnerItemSelectedListener(AddActivityDistributionListener(this))

        addActivityViewModel = ViewModelProvider(this)[AddActivityViewModel::class.java]
        observeGetRegions()
        observeAdd()
        addActivityViewModel.getRegions()

        binding.btnEnter.setOnClickListener {
            val ls = binding.inputLs.text.toString().trim()
            if (ls.isEmpty()) {
                Toast.makeText(this, "Вкажіть номер особового рахунку", Toast.LENGTH_LONG).show()
            } else {
                addActivityViewModel.add(
                    mapOf(
                        "ls" to ls,
                        "eic" to binding.inputEic.text.toString().trim(),
                        "region_id" to regionId,
                        "hc_id_provider" to providerId,
                        "hc_id_osr" to osrId,
                        "email_invoice_on" to binding.checkBoxEmail.isChecked.toString(),
                        "viber_on" to binding.checkBoxViber.isChecked.toString(),
                        "telegram_on" to binding.checkBoxTelegram.isChecked.toString()
                    )
                )
            }
        }
    }

    private fun observeGetRegions() {
        addActivityViewModel.regionsLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.scroll.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    binding.load.visibility = View.GONE
                    binding.scroll.visibility = View.VISIBLE

                    binding.spinner.setItems(it.data!!.regions)
                    binding.spinnerProvider.setItems(it.data!!.providers)
                    binding.spinnerOsr.setItems(it.data!!.distributions)
                }
                Status.ERROR -> {
                    binding.load.visibility = View.GONE
                    binding.scroll.visibility = View.VISIBLE
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun observeAdd() {
        addActivityViewModel.addLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(this)
                }
                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.data!!.message, Toast.LENGTH_LONG).show()
                    setResult(RESULT_OK)
                    finish()
                }
                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
