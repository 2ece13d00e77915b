/*
 * Shows an account's notification settings. onCreate inflates the view, reads the "a" extra into
 * a, and requests the settings for it, then starts observing the result. On success, the e-mail
 * checkbox and the invoice-type spinner are filled from the loaded data. Each user change writes
 * into the shared user_ls_info object and sends that whole object, converted to a map, back
 * through the view model. Loading shows a dialog, which both success and error dismiss.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.databinding.AccountSettingsBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.AccountSettingsViewModel
import com.ixsarel.superbill.view.adapter.AddSpinnerAdapter

class AccountSettings : BaseActivity() {
    private lateinit var binding:  AccountSettingsBinding
    lateinit var accountSettingsViewModel: AccountSettingsViewModel
    lateinit var generalInformation : GeneralInformation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.menu_item_settings_notifications), true)

        // The !! throws if the starting intent has no "a" extra.
        a = intent.getStringExtra("a")!!
        accountSettingsViewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        accountSettingsViewModel.getSettings(a)


        observeSettings()

    }


    private fun observeSettings(){
        accountSettingsViewModel.settingsLiveData.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(this)
                }
                Status.SUCCESS -> {
                    generalInformation = it.data!!
                    // This only ever sets the box to checked, so when email_invoice_on is false
                    // the box keeps its layout default.
                    if (generalInformation.user_ls_info.email_invoice_on) binding.checkBoxEmailNotification.isChecked = true

                    // Both listeners mutate this same object, so every send carries the current
                    // values of both the checkbox and the spinner.
                    val settings = generalInformation.user_ls_info

                    binding.checkBoxEmailNotification.setOnClickListener { _ ->
                        settings.email_invoice_on  = binding.checkBoxEmailNotification.isChecked
                        accountSettingsViewModel.send(Globals.convertToMap(settings),a)

                    }

                    binding.invoiceType.apply {
                        setSpinnerAdapter(AddSpinnerAdapter(binding.invoiceType))

                        // Only newItem is used: its id replaces type_invoice_real_id before the
                        // full settings are sent.
                        setOnSpinnerItemSelectedListener { oldIndex: Int, oldItem: GeneralInformation.InvoiceType?, newIndex: Int, newItem: GeneralInformation.InvoiceType ->
                            settings.type_invoice_real_id  = newItem.id
                            accountSettingsViewModel.send(Globals.convertToMap(settings),a)
                        }

                        setItems(generalInformation.lst_type_invoice)
                    }

                    if (settings.type_invoice_real_id != null) {
                        // If no item matches the stored id, indexOfFirst passes -1 to
                        // selectItemByIndex.
                        binding.invoiceType.selectItemByIndex(it.data!!.lst_type_invoice.indexOfFirst { item -> item.id == settings.type_invoice_real_id })
                    }

                    loadingDialog.dialog?.dismiss()
                }
                Status.ERROR -> {
                    // The error is only printed to standard output; the screen keeps its current
                    // contents.
                    System.out.println(it.error!!.err);
                    loadingDialog.dialog?.dismiss()
                }
            }
        })

    }

}
