/*
 * Shows the signed-in user's legal-entity accounts, loaded through ListLegalAccountViewModel, and
 * handles the navigation around that list. onCreate sets up the screen, push registration and the
 * list, attaches two LiveData observers, then asks for the first load. Each legal-list result
 * toggles the spinner and list, or opens a debt-disconnection warning dialog in place of an empty
 * list. Confirming that warning sends a read status, and success closes the dialog and reloads the
 * list. The toolbar menu, swipe-to-refresh and back handling all go through onOptionsItemSelected
 * or onBackPressed.
 */
package com.ixsarel.superbill.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.LegalShortList
import com.ixsarel.superbill.data.model.WarningDisconnectionForDebt
import com.ixsarel.superbill.databinding.DialogDisconnectionForDebsBinding
import com.ixsarel.superbill.databinding.LegalAccountListBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ListLegalAccountViewModel
import com.ixsarel.superbill.showPermanentlyDeniedDialog
import com.ixsarel.superbill.showRationaleDialog
import com.ixsarel.superbill.view.adapter.LegalShortListAdapter

class ListLegalAccountsActivity : BaseActivity() {
    private lateinit var binding: LegalAccountListBinding

    /**
     * Set true by the first back press when show_table is at most 1. It is cleared 2000 ms later,
     * so only a second press inside that window exits.
     */
    var doubleBackToExitPressedOnce = false

    private lateinit var listLegalAccountViewModel: ListLegalAccountViewModel

    /**
     * Holds the most recently shown debt dialog so the read-status success branch can dismiss it.
     * It is null until showDebtsDialog has run once.
     */
    var warningDialog: Dialog? = null

    /**
     * Starts with an empty list and gets its rows only through updateLegalShortList in the SUCCESS
     * branch of observeGetLegalList.
     */
    private val legalShortListAdapter = LegalShortListAdapter(this, ArrayList())

    /**
     * Assigned in onCreateOptionsMenu. The swipe listener passes it to onOptionsItemSelected, so
     * it must be set before a swipe refresh is handled.
     */
    lateinit var menuRefresh: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LegalAccountListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar("Рахунки", true, false)

        // ViewModelProvider(this) scopes the view model to this activity, so it and its LiveData
        // outlive configuration changes.
        listLegalAccountViewModel = ViewModelProvider(this)[ListLegalAccountViewModel::class.java]

        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices skip
        // the request entirely.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissionsBuilder(Manifest.permission.POST_NOTIFICATIONS).build().apply {
                addListener { result ->
                    when {
                        // The checks run in order: permanently denied first, then rationale. A
                        // full grant needs no action.
                        result.anyPermanentlyDenied() -> showPermanentlyDeniedDialog(result)
                        result.anyShouldShowRationale() -> showRationaleDialog(result, this)
                        result.allGranted() -> {}
                    }
                }
                send()
            }
        }

        sendToken(listLegalAccountViewModel)

        FirebaseMessaging.getInstance().subscribeToTopic("ForAll")
            .addOnCompleteListener { task ->
                task.isSuccessful
            }

        FirebaseCrashlytics.getInstance().setUserId(pref.getString("login", "log")!!)

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.blue))
        // Swipe refresh reuses the menu refresh path, so both end in
        // listLegalAccountViewModel.getLegalList().
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            onOptionsItemSelected(menuRefresh)
        }

        binding.legalAccountList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = legalShortListAdapter
        }

        // Both observers are bound to this activity's lifecycle and are registered before the
        // first getLegalList call that feeds them.
        observeGetLegalList()
        observeSendReadDisconnectionForDebtStatus()

        listLegalAccountViewModel.getLegalList()
    }

    /**
     * Builds a cancelable dialog that shows the warning text and has two buttons. One opens
     * WebViewLegalDisconnectionForDebts for the warning_id; the other sends the read status, which
     * observeSendReadDisconnectionForDebtStatus then handles.
     */
    private fun showDebtsDialog(
        context: Context,
        disconnectionForDebt: WarningDisconnectionForDebt,
    ) {
        val dialog = Dialog(context, R.style.DisconnectionForDebtsDialog)

        // A window feature has to be requested before any content view is set on the dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val dialogDisconnectionForDebsBinding: DialogDisconnectionForDebsBinding =
            DialogDisconnectionForDebsBinding.inflate(layoutInflater)

        dialog.apply {
            setCancelable(true)
            setContentView(R.layout.dialog_disconnection_for_debs)
            setContentView(dialogDisconnectionForDebsBinding.root)

            dialogDisconnectionForDebsBinding.body.text = disconnectionForDebt.info

            dialogDisconnectionForDebsBinding.btnShowDebtPdf.setOnClickListener {
                val intent: Intent = Intent(context, WebViewLegalDisconnectionForDebts::class.java)
                intent.putExtra(
                    "warning_id",
                    disconnectionForDebt.warning_id
                )
                // If the target activity is already in the task, CLEAR_TOP removes the activities
                // above it and SINGLE_TOP reuses that instance instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }

            // Marks the warning as read on the server
            dialogDisconnectionForDebsBinding.btnSendReadStatus.setOnClickListener {
                listLegalAccountViewModel.sendReadStatus(
                    disconnectionForDebt.warning_id
                )
            }

            // Cancelling the dialog runs the activity's own back handling, which either opens
            // ChoiceTypeAccountActivity or starts the double-press exit window.
            setOnCancelListener {
                this@ListLegalAccountsActivity.onBackPressed()
            }
        }
        // The dialog is stored before it is shown so a later read-status success can close it.
        warningDialog = dialog
        dialog.show()
    }

    var fakeData = true

    fun getFakeLegalList(): LegalShortList {
        val fakeLegalList =
            """
        {
            "user_info": {
                "name": "test user",
                "phone": "0000000000",
                "registr_from_telephone": false,
                "code_activation": ""
            },
            "lst_ls": [
                {
                    "a": 2908,
                    "ls": "3011",
                    "edrpou": "04689116",
                    "osr_id": "1",
                    "enera_id": "",
                    "address": "вул. Тестова 1,, м. Місто, 00001",
                    "addressf": "вул. Тестова 1,, м. Місто, 00001",
                    "cust_name": "ТОВ \"КОМПАНІЯ ПЕРША\"",
                    "contract_sd": "01.01.2019",
                    "paymentType": "Передоплата",
                    "calc_day": "1"
                },
                {
                    "a": 3112,
                    "ls": "30113",
                    "edrpou": "03352455",
                    "osr_id": "1",
                    "enera_id": "",
                    "address": "вул. Тестова 2,, м. Місто, 00002",
                    "addressf": "вул. Тестова 2,, м. Місто, 00002",
                    "cust_name": "ТОВ \"КОМПАНІЯ ДРУГА\"",
                    "contract_sd": "01.01.2019",
                    "paymentType": "Передоплата",
                    "calc_day": "1"
                },
                {
                    "a": 11688,
                    "ls": "161002120",
                    "edrpou": "31397624",
                    "osr_id": "1",
                    "enera_id": "",
                    "address": "вул. Тестова 3,, м. Місто, 00003",
                    "addressf": "вул. Тестова 3,, м. Місто, 00003",
                    "cust_name": "ТОВ \"КОМПАНІЯ ТРЕТЯ\"",
                    "contract_sd": "18.12.2018",
                    "paymentType": "Передоплата",
                    "calc_day": "1"
                },
                {
                    "a": 11726,
                    "ls": "1611849",
                    "edrpou": "22590568",
                    "osr_id": "1",
                    "enera_id": "",
                    "address": "вул. Тестова 4,, м. Місто, 00004",
                    "addressf": "вул. Тестова 4,, м. Місто, 00004",
                    "cust_name": "ТОВ \"КОМПАНІЯ ЧЕТВЕРТА\"",
                    "contract_sd": "01.01.2019",
                    "paymentType": "Передоплата",
                    "calc_day": "14"
                },
                {
                    "a": 11741,
                    "ls": "1623037",
                    "edrpou": "31650052",
                    "osr_id": "",
                    "enera_id": "",
                    "address": "00005, м.МІСТО, вул. ТЕСТОВА, буд.5",
                    "addressf": "00005, м.МІСТО, вул. ТЕСТОВА, буд.5",
                    "cust_name": "ТОВ \"КОМПАНІЯ П'ЯТА\"",
                    "contract_sd": "12.06.2023-19.06.2025",
                    "paymentType": "Передоплата(|30-100%)",
                    "calc_day": ""
                },
                {
                    "a": 11755,
                    "ls": "1610093",
                    "edrpou": "37430216",
                    "osr_id": "",
                    "enera_id": "",
                    "address": "00006, м.МІСТО, вул. ТЕСТОВА, буд.6",
                    "addressf": "00006, м.МІСТО, вул. ТЕСТОВА, буд.6",
                    "cust_name": "ТОВ \"КОМПАНІЯ ШОСТА\"",
                    "contract_sd": "01.01.2021-31.12.2024",
                    "paymentType": "Планові(|18-100%)",
                    "calc_day": ""
                }
            ]
        }
"""
        return Gson().fromJson(fakeLegalList, LegalShortList::class.java)!!
    }

    private fun observeGetLegalList() {
        listLegalAccountViewModel.legalListLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.legalAccountList.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // An empty account list together with a dict_disc warning replaces the list
                    // with the dialog, and the list stays hidden from the LOADING branch. For
                    // example, lst_ls = [] with dict_disc set opens the dialog. Six accounts show
                    // six rows whatever dict_disc holds. An empty list without dict_disc shows an
                    // empty list.
                    if (it.data!!.lst_ls.isEmpty() && it.data?.dict_disc != null){
                        binding.load.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        showDebtsDialog(this, it.data!!.dict_disc!!)
                    }else {
                        legalShortListAdapter.updateLegalShortList(it.data!!.lst_ls)

                        binding.load.visibility = View.GONE
                        binding.legalAccountList.visibility = View.VISIBLE

                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }

                Status.ERROR -> {
                    // The error text is shown before the branch below, so it appears whether or
                    // not activation is required.
                    Toast.makeText(applicationContext, it.error!!.err.toString(), Toast.LENGTH_LONG)
                        .show()

                    // Only an explicit true sends the user to activation and closes this screen.
                    // Null or false restores the list view and stops the refresh spinner.
                    if(it.error!!.need_code_activation == true){
                        this.finish()
                        startActivity(Intent(this, LegalAccountActivationActivity::class.java))
                    }else {
                        binding.load.visibility = View.GONE
                        binding.legalAccountList.visibility = View.VISIBLE

                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun observeSendReadDisconnectionForDebtStatus() {
        listLegalAccountViewModel.sendReadDisconnectionForDebtStatusLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // loadingDialog comes from BaseActivity and covers the screen while the read
                    // status is sent.
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {
                    // On success the warning dialog and the progress dialog both close, and the
                    // list reloads. If the server still returns an empty list with a warning, the
                    // dialog opens again.
                    warningDialog?.dismiss()
                    loadingDialog.dialog?.dismiss()
                    listLegalAccountViewModel.getLegalList()
                }

                Status.ERROR -> {
                    // On failure only the progress dialog closes, so the warning dialog stays open
                    // and the user can press the read button again.
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err.toString(), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_legal_list, menu)

        // This gives swipe-to-refresh a MenuItem to pass into onOptionsItemSelected.
        menuRefresh = menu.findItem(R.id.refresh_legal)
        return true
    }

    /**
     * The three item ids are checked independently, and every path still ends in the superclass
     * call, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
            // finish() is called before starting the next screen, so this activity is not left in
            // the back stack.
            startActivity(Intent(this, ChoiceTypeAccountActivity::class.java))
        }

        if (item.itemId == R.id.refresh_legal)
            listLegalAccountViewModel.getLegalList()

        if (item.itemId == R.id.exit_legal) {
            // Logging out only clears the is_login flag. apply() writes it asynchronously, and the
            // next screen starts without waiting for the write.
            val editor = pref.edit()
            editor.putBoolean("is_login", false)
            editor.apply()

            this.finish()
            startActivity(Intent(this, ChoiceActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // show_table defaults to 1 when missing. Above 1, back goes to ChoiceTypeAccountActivity.
        // Otherwise, for example with show_table = 1, the first press shows a toast and a second
        // press within 2000 ms exits.
        if (pref.getInt("show_table", 1) > 1) {
            this.finish()
            startActivity(Intent(this, ChoiceTypeAccountActivity::class.java))
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }

            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, resources.getString(R.string.double_click_back), Toast.LENGTH_SHORT)
                .show()
            // The Handler posts to the current thread's looper. After 2000 ms it clears the flag,
            // so a press after that starts the window again.
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

}
