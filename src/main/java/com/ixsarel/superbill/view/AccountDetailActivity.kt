/*
 * Shows the details of one personal account. On creation it reads the intent extra "a" and asks
 * AccountDetailActivityViewModel for the full info. When fullInfoLiveData reports SUCCESS, the
 * value is stored in generalInformation, drawn by updateUI and used to decide which buttons show.
 * The stored value then feeds the intents built by OnActionButtonClick and the options menu. A pdf
 * notice in the loaded data is shown through the NotificationDialog held in n, and result code 33
 * from the launcher-started registration screen triggers a fresh load.
 */
package com.ixsarel.superbill.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.databinding.DialogOutageScheduleBinding
import com.ixsarel.superbill.databinding.GeneralInformationBinding
import com.ixsarel.superbill.databinding.WebViewPdfNotificationBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.AccountDetailActivityViewModel
import com.ixsarel.superbill.view.adapter.ShutdownAdapter
import com.squareup.picasso.Picasso
import java.util.Calendar

/**
 * Екран детальної інформації по особовому рахунку
 */
class AccountDetailActivity : BaseActivity() {

    /**
     * View binding for the general information layout. It is inflated in onCreate, and every UI
     * method here reads it afterwards.
     */
    private lateinit var binding: GeneralInformationBinding
    /**
     * Obtained through ViewModelProvider, so it is the same instance for the activity's lifetime.
     * It owns both LiveData streams observed below.
     */
    private lateinit var accountDetailActivityViewModel: AccountDetailActivityViewModel
    /**
     * Replaced on every SUCCESS from fullInfoLiveData. The button handler, the menu handler and
     * the pdf listener all read it, so it reflects the most recent load.
     */
    lateinit var generalInformation: GeneralInformation
    /**
     * Created together with the activity. showNotificationDialog fills its dialog_notification,
     * binding and pdf fields before showing it.
     */
    var n = NotificationDialog(this)

    /**
     * Assigned in the init block rather than in onCreate, so registration happens while the
     * activity is still being constructed, before it reaches the started state that
     * registerForActivityResult forbids.
     */
    var ePremiyaLauncher : ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView so that the root view it hands over
        // is the same one the binding's fields point into.
        binding = GeneralInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarTitle = this.getString(R.string.toolbar_title_general_info)
        initToolbar(toolbarTitle, true)
        // Throws if the launching intent has no "a" extra. Callers must always supply it.
        a = intent.getStringExtra("a")!!
        accountDetailActivityViewModel =
            ViewModelProvider(this)[AccountDetailActivityViewModel::class.java]
        // The request is fired before the observers attach. LiveData hands an observer its current
        // value on attach, so the latest state is still delivered.
        accountDetailActivityViewModel.getFullInfo(a)
        observeGetFullInfo()
        observePdfIsChecked()
    }

    init {
        // Only result code 33 reloads the account. Any other code, including a cancel, leaves the
        // shown data untouched.
        ePremiyaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 33){
                System.out.println("###### UPDATE FULL INFO")
                accountDetailActivityViewModel.getFullInfo(a)
            }
        }
    }

    /**
     * Спостерігач за результатом запиту повної інформації по особовому рахунку
     */
    private fun observeGetFullInfo() {
        // The observer is bound to this activity's lifecycle. Updates stop when it is destroyed.
        accountDetailActivityViewModel.fullInfoLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // While loading, the progress view replaces the scroll content.
                    binding.load.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    println("LOADING INFO")
                }
                Status.SUCCESS -> {
                    println("SUCCESS LOADING INFO")
                    // SUCCESS assumes non-null data, since the double-bang operator throws
                    // otherwise.
                    it.data!!.let { genInfo ->
                        generalInformation = genInfo
                        // Tags later Crashlytics reports with the account number under the key
                        // "LS".
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("LS", generalInformation.accountNumber)

                        updateUI(genInfo)

                        // A status of 0 shows the registration button. Any other status shows the
                        // payment group with the stored sum divided by 100, so a sum of 1250
                        // displays as 12.5.
                        if (generalInformation.e_premiya.status == 0){
                            binding.btnEbonusRegistration.visibility = View.VISIBLE
                            binding.groupEbonusPayment.visibility = View.GONE
                        } else {
                            binding.groupEbonusPayment.visibility = View.VISIBLE
                            binding.btnEbonusRegistration.visibility = View.GONE
                            binding.ebonus.text = (genInfo.e_premiya.sum!!.toFloat()/100).toString()
                        }

                        // These checks only ever hide the readings and payment buttons. Nothing
                        // here makes them visible again, so a hidden button stays hidden across
                        // reloads.
                        if (generalInformation.user_ls_info.hc_id_osr != 1) {
                            binding.btnTransmitReadings.visibility = View.GONE
                        }
                        if (generalInformation.user_ls_info.hc_id_provider != 2) {
                            binding.btnPayment.visibility = View.GONE
                        }
                        // Called on every successful load, so a reload can show the notice again
                        // if the server still sends it.
                        showNotificationDialog(genInfo.check_pdf_temp)
                    }
                    binding.load.visibility = View.GONE
                    binding.nestedScrollView.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    // ERROR hides the progress view and shows the error text in a toast. The
                    // scroll view keeps the visibility that LOADING gave it.
                    Toast.makeText(applicationContext, it.error!!.err.toString(), Toast.LENGTH_LONG).show()
                    println("ERROR GET INFO:" + it.error!!.err)
                    binding.load.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Спостерігач за результатом надсилання даних про ознайомлення клієнта з pdf-сповіщенням
     */
    private fun observePdfIsChecked(){
        // Only LOADING and ERROR are logged. SUCCESS needs no action, because the dialog is
        // already dismissed by its own button.
        accountDetailActivityViewModel.pdfLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> println("LOADING PDF")
                Status.ERROR -> println("ERROR PDF:" + it.error!!.err)
                else -> {}
            }
        }
    }

    private fun showOutageScheduleDialog(context: Context) {
        // Builds a plain, cancelable dialog. A Picasso request fills its image, scaled with fit
        // and centerInside, showing ic_image while loading and the fail drawable on error.
        val myDialog = Dialog(context)
        myDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogOutageScheduleBinding.inflate(layoutInflater)
        myDialog.setCancelable(true)
        myDialog.setContentView(R.layout.dialog_outage_schedule)
        // The second setContentView replaces the layout set just before it, so the binding's root
        // is what the dialog shows.
        myDialog.setContentView(dialogBinding.root)
        Picasso.get().load("https://cabinet.example/download/ip_cabinet/uploads/upload_files/accident_file_download.file.badccf8a93b1d6a5.R1BWMi0xMC5wbmc=.png").fit().centerInside()
            .placeholder(R.drawable.ic_image).error(R.drawable.fail)
            .into(dialogBinding.outageScheduleImage, OutageScheduleImageCallback())
        dialogBinding.btnSendReadStatus.setOnClickListener { }
        myDialog.show()
    }

    /**
     * Показує діалог з pdf-сповіщенням, якщо воно є; кнопка ознайомлення
     * надсилає підтвердження на сервер і закриває діалог.
     * @param checkPdfTemp Дані сповіщення для відображення в діалозі
     */
    private fun showNotificationDialog(checkPdfTemp: GeneralInformation.Pdf){

        // A null res means there is no notice to show, and no dialog is created.
        if (checkPdfTemp.res != null) {
            val listener: View.OnClickListener = View.OnClickListener {
                // The listener confirms the notice to the server with its pdf_id and then closes
                // the dialog.
                accountDetailActivityViewModel.pdfIsChecked(a, checkPdfTemp.res!!.pdf_id)
                n.dialog_notification!!.dismiss()
            }
            n.dialog_notification = Dialog(this)
            n.dialog_notification!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val webViewBinding = WebViewPdfNotificationBinding.inflate(LayoutInflater.from(this))
            // The binding and the pdf data are assigned to n before show is called, and the
            // listener is attached to the binding's notified button.
            n.binding = webViewBinding
            n.pdf = checkPdfTemp
            webViewBinding.notified.setOnClickListener(listener)
            n.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * Заповнює UI отриманими даними та показує потрібні елементи залежно від них
     * @param genInfo Інформація від сервера по особовому рахунку
     */
    private fun updateUI(genInfo: GeneralInformation) {

        binding.ls.text = genInfo.accountNumber
        binding.eic.text = genInfo.eic
        binding.pib.text = genInfo.fio
        binding.address.text = genInfo.address

        // The comparison is on text, so only the exact string "0.00" counts as zero. For example,
        // borg "0.00" with perep "15.20" shows an overpayment of 15.20 in green.
        if (genInfo.borg == "0.00" && genInfo.perep != "0.00") {
            binding.labelPayment.text = "Переплата"
            binding.payment.setTextColor(ContextCompat.getColor(this, R.color.green))
            binding.payment.text = genInfo.perep

        } else if (genInfo.borg == "0.00") {
            binding.labelPayment.text = "Заборгованість"
            binding.payment.text = genInfo.borg

        } else {
            // Any other borg value, for example "120.50", is a debt and is shown in red.
            binding.labelPayment.text = "Заборгованість"
            binding.payment.setTextColor(ContextCompat.getColor(this, R.color.red))
            binding.payment.text = genInfo.borg
        }

        binding.labelOnDateConsumption.text = genInfo.ondate
        binding.consumptionZone1.text = genInfo.potr1
        binding.calculatedIndicatorZone1.text = genInfo.pok1
        binding.coefficientZone1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.coefficientZone2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.coefficientZone3.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // One shared listener is attached to all three coefficient views, so a text-size change in
        // one of them reaches a listener that holds the whole list.
        val list = ArrayList<SizeAwareTextView>()
        list.add(binding.coefficientZone1)
        list.add(binding.coefficientZone2)
        list.add(binding.coefficientZone3)
        val listener = AccountDetailTextSizeListener(list)
        for (item in list) {
            item.setOnTextSizeChangedListener(listener)
        }
        // counterZonCnt is converted from text to a number. A value of 2 adds zone 2, and 3 also
        // adds zone 3 and relabels zones 1 and 2 as peak and half-peak. A value of 4 passes only
        // the first check, so just zone 2 appears.
        if (genInfo.counterZonCnt.toInt() >= 2) {
            binding.coefficientZone1.visibility = View.VISIBLE
            binding.llZone2.visibility = View.VISIBLE
            binding.llCalculatedIndicatorZone2.visibility = View.VISIBLE
            binding.consumptionZone2.text = genInfo.potr2
            binding.calculatedIndicatorZone2.text = genInfo.pok2
            binding.coefficientZone2.visibility = View.VISIBLE
        }
        if (genInfo.counterZonCnt.toInt() == 3) {
            binding.coefficientZone1.text = this.getString(R.string.label_peak)
            binding.coefficientZone1.visibility = View.VISIBLE
            binding.coefficientZone2.text = this.getString(R.string.label_half_peak)
            binding.coefficientZone2.visibility = View.VISIBLE
            binding.llZone3.visibility = View.VISIBLE
            binding.llCalculatedIndicatorZone3.visibility = View.VISIBLE
            binding.consumptionZone3.text = genInfo.potr3
            binding.calculatedIndicatorZone3.text = genInfo.pok3
            binding.coefficientZone3.visibility = View.VISIBLE
        }

        // Планові відключення

        if (!genInfo.disconnects.planned_list_cab.isEmpty()) {
            // The placeholder text is hidden only when the list has entries. With an empty list it
            // stays visible and the adapter gets no rows.
            binding.valueScheduledShutdown.visibility = View.GONE
        }

        val linearLayoutManager = LinearLayoutManager(this)
        binding.listScheduledShutdown.layoutManager = linearLayoutManager
        // The planned list uses ShutdownAdapter with argument 1, and the emergency list below uses
        // argument 0.
        val plannedAdapter: ShutdownAdapter = ShutdownAdapter(this, 1)
        binding.listScheduledShutdown.adapter = plannedAdapter
        plannedAdapter.setItems(genInfo.disconnects.planned_list_cab)

        // Аварійні відключення

        if (!genInfo.disconnects.current_list_cab.isEmpty()) {
            binding.valueEmergencyShutdown.visibility = View.GONE
        }

        val linearLayoutManager2 = LinearLayoutManager(this)
        binding.listEmergencyShutdown.layoutManager = linearLayoutManager2
        val currentAdapter: ShutdownAdapter = ShutdownAdapter(this, 0)
        binding.listEmergencyShutdown.adapter = currentAdapter
        currentAdapter.setItems(genInfo.disconnects.current_list_cab)

    }

    /**
     * Обробник натискань кнопок дій на екрані особового рахунку
     * @param v Елемент UI, що був натиснутий.
     */
    fun OnActionButtonClick(v: View) {

        // Рік беремо з дати показів, інакше поточний

        println("Date: ${generalInformation.ondate}")

        // The year is taken from the last dot-separated part of ondate, so a dd.mm.yyyy value
        // gives its four-character tail. Text with no dot is checked as a whole.
        var year = generalInformation.ondate.split(".").last()

        // An empty value, a value of the wrong length, or the values "0000" and "9999" fall back
        // to the device's current calendar year.
        year = if (year.isNotEmpty() && year.length == 4 && year != "0000"
            && year != "9999") {
            year
        } else {
            Calendar.getInstance().get(Calendar.YEAR).toString()
        }

        println("YEAR: $year")

        // The public signature taking a View matches what a layout onClick attribute requires, and
        // the button's id selects the target screen.
        when (v.id) {

            R.id.btn_get_invoice -> {
                val i = Intent(this, WebViewInvoice::class.java)
                i.putExtra("a", a)
                i.putExtra("eic", generalInformation.eic)
                startActivity(i)
            }

            R.id.btn_transmit_readings -> {
                val i = Intent(this, TransmitReadingsActivity::class.java)
                i.putExtra("a", a)
                i.putExtra("year", year)
                i.putExtra("address", generalInformation.address)
                i.putExtra("zones", generalInformation.counterZonCnt.toInt())
                i.putExtra("eic", generalInformation.eic)
                startActivity(i)
            }

            R.id.btn_payment -> {
                val i = Intent(this, PaymentActivity::class.java)
                i.putExtra("a", a)
                i.putExtra("address", generalInformation.address)
                i.putExtra("ls", generalInformation.accountNumber)
                i.putExtra("payment_amount", generalInformation.borg)
                i.putExtra("year", year)
                i.putExtra("zones", generalInformation.counterZonCnt.toInt())
                i.putExtra("payment_in_processing", generalInformation.borg_with_ep)
                startActivity(i)
            }

            R.id.btn_disconnections_for_debs -> {
                val i = Intent(this, PobutDisconnectionsForDebtsActivity::class.java)
                i.putExtra("a", a)
                startActivity(i)
            }

            R.id.btn_outage_schedule -> {
                val i = Intent(this, OutageScheduleActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an OutageScheduleActivity already in the task is
                // brought forward with the activities above it cleared, and it receives this
                // intent instead of a new instance being started.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                i.putExtra("a", a)
                i.putExtra("cherga_title", generalInformation.cherga)

                // Only the first queue entry is forwarded. A null or empty list sends no "cherga"
                // extra.
                if (generalInformation.lst_cherga != null) {
                    val list = generalInformation.lst_cherga
                    if (list?.isNotEmpty() == true) {
                        i.putExtra("cherga", list[0])
                    }
                }
                startActivity(i)
            }

            R.id.btn_ebonus_registration -> {
                val i = Intent(this, EBonusActivity::class.java)
                i.putExtra("a", a)
                i.putExtra("epremiya_dop_url", generalInformation.e_premiya.dop_url)
                // Started through the launcher rather than startActivity, so its result code can
                // trigger the reload registered in init.
                ePremiyaLauncher.launch(i)
            }

            R.id.btn_ebonus_payment -> {
                // Opens the external site in whatever app handles ACTION_VIEW for that URI.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.e-premiya.com.ua/"))
                startActivity(i)
            }

        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_general, menu)
        // A non-empty stored "button_appeals" string replaces the title of the appeals menu item.
        // Returning true makes the menu show.
        val appeals = pref.getString("button_appeals", "")
        if (!appeals.isNullOrEmpty()) {
            menu.findItem(R.id.appeals).title = appeals
        }
        return true
    }

    /**
     * Обробка пунктів меню (видалення рахунку, налаштування, звернення)
     * @param item Елемент UI, що був натиснутий.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        // Every menu action is skipped until a successful load has set generalInformation, because
        // reading an unset lateinit property throws.
        if (::generalInformation.isInitialized) {

            if (id == R.id.delete) {

                val context: Context = this

                val builder = AlertDialog.Builder(context)

                val typeface = Typeface.create(
                    ResourcesCompat.getFont(context, R.font.gothic),
                    Typeface.NORMAL
                )

                // The typeface span covers the whole message, from 0 to its length.
                val message = SpannableString("Ви дійсно хочете видалити особовий рахунок?")

                message.setSpan(
                    Globals.getTypefaceSpan(typeface),
                    0,
                    message.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setMessage(message)
                // The dialog cannot be cancelled, so back or an outside tap will not close it.
                // Only the two buttons end it.
                builder.setCancelable(false)
                builder.setPositiveButton("Так") { _, _ ->
                    this@AccountDetailActivity.setResult(RESULT_OK, Intent().putExtra("a", a))
                    finish()
                }

                builder.setNegativeButton("Ні") { dialog, which -> dialog.dismiss() }

                val alertDialog = builder.create()

                alertDialog.show()

                // The buttons are styled only after show, because AlertDialog creates its buttons
                // when it is shown.
                val no = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)

                no.setTextColor(ContextCompat.getColor(context, R.color.gray))

                no.typeface = ResourcesCompat.getFont(context, R.font.gothic_bold)

                val yes = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

                yes.setTextColor(ContextCompat.getColor(context, R.color.red))

                yes.typeface = ResourcesCompat.getFont(context, R.font.gothic_bold)

            }

            if (id == R.id.settings_notifications) {
                val intent = Intent(this, AccountSettings::class.java)
                intent.putExtra("a", a)
                startActivity(intent)
            }

            if (id == R.id.appeals) {
                val i = Intent(this, AppealsAddActivity::class.java)
                i.putExtra("a", a)
                i.putExtra("address", generalInformation.address)
                startActivity(i)
            }

            if (id == R.id.appeals_list) {
                val i = Intent(this, AppealsListActivity::class.java)
                i.putExtra("a", a)
                startActivity(i)
            }
        }
        // The superclass still handles every item, including ones matched above.
        return super.onOptionsItemSelected(item)
    }

}
