/*
 * Shows a legal account's general details and its scheduled and emergency shutdown lists. onCreate
 * reads the "a" extra, registers the observer on the view model's full-info LiveData and then asks
 * the view model to load that info. The observer hides the scroll content behind the progress view
 * while loading. On success it calls updateUI, which fills the text fields and binds two shutdown
 * lists. updateUI also wires a two-state switch that swaps between two button fragments in the
 * R.id.frag container.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.LegalPersonalInformation
import com.ixsarel.superbill.databinding.GeneralInformationLegalBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.LegalAccountDetailActivityViewModel
import com.ixsarel.superbill.view.adapter.LegalShutdownAdapter

class LegalAccountDetailActivity : BaseActivity() {

    private lateinit var legalAccountDetailActivityViewModel: LegalAccountDetailActivityViewModel
    private lateinit var binding: GeneralInformationLegalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeneralInformationLegalBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        initToolbar(getString(R.string.toolbar_title_general_info), true)

        // The `!!` throws if the "a" string extra is missing, so every caller must supply it.
        a = intent.getStringExtra("a")!!
        legalAccountDetailActivityViewModel =
            ViewModelProvider(this)[LegalAccountDetailActivityViewModel::class.java]
        observeGetLegalFullInfo()
        // The result comes back only through the observer registered just above, never as a return
        // value.
        legalAccountDetailActivityViewModel.getLegalFullInfo(a)
    }

    private fun observeGetLegalFullInfo() {
        legalAccountDetailActivityViewModel.legalFullInfoLiveData.observe(this) { legalFullInfo ->
            when (legalFullInfo.status) {
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // SUCCESS requires non-null data, since `!!` throws otherwise; the content is
                    // shown only after updateUI has filled it.
                    updateUI(legalFullInfo.data!!)
                    binding.load.visibility = View.GONE
                    binding.nestedScrollView.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    // An error only shows its err text; this branch changes no visibility.
                    Toast.makeText(
                        applicationContext,
                        legalFullInfo.error!!.err.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {}
            }
        }
    }


    private fun updateUI(inf: LegalPersonalInformation) {
        binding.kontokorentnyyRakhunok.text = inf.cust_code
        binding.checkoutDay.text = inf.calc_day
        binding.contractNumber.text = inf.contract_num
        binding.legalCode.text = inf.edrpou
        binding.legalName.text = inf.cust_name
        binding.legalFormOfPayment.text = inf.paymentType
        binding.legalContractDate.text = inf.contract_sd
        binding.legalAddress.text = inf.address
        binding.legalPersonalAccountNumber.text = inf.cust_accnum
        binding.legalPhysicalAddress.text = inf.addressf

        // The "none" placeholder is hidden only when planned entries exist; with an empty list it
        // keeps the visibility the layout gives it.
        if (inf.disconnects.planned_list_cab.isNotEmpty()) binding.valueScheduledShutdown.visibility = View.GONE
        val scheduledShutdownLayoutManager = LinearLayoutManager(this@LegalAccountDetailActivity)
        binding.listScheduledShutdown.layoutManager = scheduledShutdownLayoutManager
        // The planned list passes 1 and the emergency list below passes 0 as the adapter's second
        // argument, so swapping them changes how each list's adapter is built.
        val scheduledShutdownAdapter = LegalShutdownAdapter(this@LegalAccountDetailActivity, 1)
        binding.listScheduledShutdown.adapter = scheduledShutdownAdapter
        scheduledShutdownAdapter.setItems(inf.disconnects.planned_list_cab)

        if (inf.disconnects.current_list_cab.isNotEmpty()) binding.valueEmergencyShutdown.visibility = View.GONE
        val emergencyShutdownLayoutManager = LinearLayoutManager(this@LegalAccountDetailActivity)
        binding.listEmergencyShutdown.layoutManager = emergencyShutdownLayoutManager
        val emergencyShutdownAdapter = LegalShutdownAdapter(this@LegalAccountDetailActivity, 0)
        binding.listEmergencyShutdown.adapter = emergencyShutdownAdapter
        emergencyShutdownAdapter.setItems(inf.disconnects.current_list_cab)

        val transaction = getSupportFragmentManager().beginTransaction()
        val fragmentButtonsOsr = FragmentButtonsLegalOsr()
        val fragmentButtonsPos = FragmentButtonsLegalPos()
        // One bundle holds "a" and type_yrik and is given to both fragments, so they start with
        // identical arguments.
        val bundle = Bundle()
        bundle.putString("a", a)
        bundle.putInt("type_yrik", inf.type_yrik)
        fragmentButtonsOsr.setArguments(bundle)
        fragmentButtonsPos.setArguments(bundle)
        // The `!!` throws if the font resource cannot be loaded.
        binding.stickySwitch.setTextTypeface(
            ResourcesCompat.getFont(
                this@LegalAccountDetailActivity,
                R.font.gothic_bold_italic
            )!!
        )

        binding.stickySwitch.addStatesFromStrings(
            listOf(
                getString(R.string.sticky_switch_osr),
                getString(R.string.sticky_switch_pos)
            )
        )

        // Position 0 maps to the Osr fragment and 1 to the Pos fragment, matching the order of the
        // labels added above; any other position is ignored. Each change commits a new replace
        // transaction that reuses the two fragment instances created above.
        binding.stickySwitch.addStateListener { position, _ ->
            when (position) {
                0 -> {
                    getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag, fragmentButtonsOsr).commit()
                }

                1 -> {
                    getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag, fragmentButtonsPos).commit()
                }
            }
        }

        // Commits the transaction begun earlier, putting the Osr fragment, the same one position 0
        // selects, in place of any the container holds, so it is filled before the switch is touched.
        transaction.replace(R.id.frag, fragmentButtonsOsr).commit()
    }
}
