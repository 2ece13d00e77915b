/*
 * Drives AccountDetailActivity, and the invoice, bonus and settings screens it leads to, under
 * Robolectric against the server AppHost starts. It checks what accounts 1001, 1002 and 1003 show.
 * Before each test, setUp restarts the server from its seed data and writes the login state, so
 * changes made in one test, such as an acknowledged notice, do not carry into another. Screens
 * started by a click are not run automatically. The tests build them from the recorded intent,
 * deliver results back by hand, and lay out lists themselves so that view holders exist.
 */
package com.ixsarel.superbill

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.expansionpanel.ExpansionLayout
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.AccountDetailActivityViewModel
import com.ixsarel.superbill.view.AccountDetailActivity
import com.ixsarel.superbill.view.AccountSettings
import com.ixsarel.superbill.view.EBonusActivity
import com.ixsarel.superbill.view.WebViewEPremiya
import com.ixsarel.superbill.view.WebViewInvoice
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountDetailTest {

    /**
     * The order is needed: start installs the keystore that the EncryptedSharedPref write inside
     * loggedIn depends on.
     */
    @Before
    fun setUp() {
        AppHost.start()
        AppHost.loggedIn()
    }

    /** The account screen as the account list opens it, once its data has come. */
    private fun open(a: String): AccountDetailActivity =
        AppHost.launch(AccountDetailActivity::class.java, Intent().putExtra("a", a)).also { act ->
            AppHost.waitFor { text(act, R.id.ls).isNotEmpty() }
        }

    /**
     * An id missing from the current layout gives a null view, and reading its text then throws.
     */
    private fun text(act: Activity, id: Int) = act.findViewById<TextView>(id).text.toString()

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    private fun shown(act: Activity, id: Int) = act.findViewById<View>(id).visibility == View.VISIBLE

    private fun click(act: Activity, id: Int) = act.findViewById<View>(id).performClick()

    /**
     * RecyclerView creates holders only during layout, so the list is measured 1080 px wide with
     * unbounded height and then laid out. A position with no holder fails on the !!.
     */
    private fun cell(list: RecyclerView, pos: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun generalInformationShowsAccountDebtZoneAndShutdowns() {
        val act = open("1001")
        assertEquals("62Z1001001001001", text(act, R.id.eic))
        assertEquals("Петренко Іван Олексійович", text(act, R.id.pib))
        assertEquals("Заборгованість", text(act, R.id.label_payment))
        // The debt is compared with the model's borg field, not a fixed sum. The next line
        // requires only that it is nonzero.
        assertEquals(act.generalInformation.borg, text(act, R.id.payment))
        assertTrue(text(act, R.id.payment) != "0.00")
        // Debt is drawn in red. The overpayment account expects green.
        assertEquals(ContextCompat.getColor(act, R.color.red), act.findViewById<TextView>(R.id.payment).currentTextColor)
        // Account 1001 shows only the first zone row.
        assertFalse(shown(act, R.id.ll_zone2) || shown(act, R.id.ll_zone3))
        // Without bonus enrolment, only the registration button is shown.
        assertTrue(shown(act, R.id.btn_ebonus_registration) && !shown(act, R.id.group_ebonus_payment))

        val planned = act.findViewById<RecyclerView>(R.id.list_scheduled_shutdown)
        val emergency = act.findViewById<RecyclerView>(R.id.list_emergency_shutdown)
        assertEquals(1, planned.adapter!!.itemCount)
        assertEquals(1, emergency.adapter!!.itemCount)
        // With one item in each list, these views stay hidden. Account 1003 expects both of them
        // shown.
        assertFalse(shown(act, R.id.value_scheduled_shutdown) || shown(act, R.id.value_emergency_shutdown))
        val plannedCell = cell(planned, 0)
        val panel = plannedCell.findViewById<ExpansionLayout>(R.id.expansionLayout)
        assertFalse(panel.isExpanded)
        (plannedCell.findViewById<View>(R.id.scheduled_time_shutdown).parent as View).performClick()
        assertTrue(panel.isExpanded)
        assertEquals("Планове: ремонт обладнання", plannedCell.findViewById<TextView>(R.id.value_r).text.toString())
        // ll_f_e is hidden in the planned-shutdown row and shown in the emergency one.
        assertEquals(View.GONE, plannedCell.findViewById<View>(R.id.ll_f_e).visibility)
        val emergencyCell = cell(emergency, 0)
        assertEquals("Аварійне: пошкодження лінії", emergencyCell.findViewById<TextView>(R.id.value_r).text.toString())
        assertEquals(View.VISIBLE, emergencyCell.findViewById<View>(R.id.ll_f_e).visibility)
    }

    @Test
    fun overpaymentZonesAndBonusFollowTheAccount() {
        val two = open("1002")
        assertEquals("Переплата", text(two, R.id.label_payment))
        // The overpayment is shown as a positive sum; no minus sign is expected.
        assertEquals("250.50", text(two, R.id.payment))
        assertEquals(ContextCompat.getColor(two, R.color.green), two.findViewById<TextView>(R.id.payment).currentTextColor)
        assertTrue(shown(two, R.id.ll_zone2) && !shown(two, R.id.ll_zone3))
        assertTrue(shown(two, R.id.group_ebonus_payment) && !shown(two, R.id.btn_ebonus_registration))
        assertEquals("150.75", text(two, R.id.ebonus))
        // no notice on this account: no dialog
        assertFalse(two.n.isAdded)

        val three = open("1003")
        assertEquals("Заборгованість", text(three, R.id.label_payment))
        assertTrue(shown(three, R.id.ll_zone2) && shown(three, R.id.ll_zone3))
        // For account 1003 the zone labels switch to the peak and half-peak strings, and all three
        // zone rows show.
        assertEquals(three.getString(R.string.label_peak), text(three, R.id.coefficient_zone1))
        assertEquals(three.getString(R.string.label_half_peak), text(three, R.id.coefficient_zone2))
        assertEquals(three.generalInformation.potr3, text(three, R.id.consumption_zone3))
        assertTrue(shown(three, R.id.value_scheduled_shutdown) && shown(three, R.id.value_emergency_shutdown))
    }

    @Test
    fun unknownAccountShowsTheServersMessage() {
        // Launched without open, because the ls field never fills for an unknown account. The test
        // waits for the toast instead.
        val act = AppHost.launch(AccountDetailActivity::class.java, Intent().putExtra("a", "9999"))
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Особовий рахунок не знайдено", ShadowToast.getTextOfLatestToast())
        // The loading view is hidden again after the failure.
        assertFalse(shown(act, R.id.load))
    }

    @Test
    fun acknowledgedNoticeIsNotShownAgain() {
        val act = open("1001")
        // The notice arrives after the account data, so a second wait is needed before its dialog
        // shows.
        AppHost.waitFor { act.n.dialog_notification?.isShowing == true }
        val web = act.n.binding!!.webview
        // The notice is loaded into the WebView as data with a base URL, and only a substring of
        // it is checked.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Зміна тарифу"))
        act.n.binding!!.notified.performClick()
        assertFalse(act.n.dialog_notification!!.isShowing)
        val model = ViewModelProvider(act)[AccountDetailActivityViewModel::class.java]
        // The acknowledgment is awaited through pdfLiveData reaching SUCCESS before the account is
        // reopened, so the server has recorded it first.
        AppHost.waitFor { model.pdfLiveData.value?.status == Status.SUCCESS }

        // A fresh launch of the same account must not create the dialog at all: it is null, not
        // merely hidden.
        assertNull(open("1001").n.dialog_notification)
    }

    @Test
    fun invoiceOpensWithTheAccountsAddress() {
        val act = open("1002")
        click(act, R.id.btn_get_invoice)
        // The invoice screen is built from the intent the button started, so it receives exactly
        // the extras the detail screen passed.
        val started = shadowOf(act).nextStartedActivity
        assertEquals(WebViewInvoice::class.java.name, started.component!!.className)
        val invoice = AppHost.launch(WebViewInvoice::class.java, started)
        val web = invoice.findViewById<WebView>(R.id.webview)
        val url = shadowOf(web).lastLoadedUrl
        // The query carries the account id and eic, with the separator percent-encoded as %26.
        assertTrue(url, url.endsWith("last_invoice_mobile?a=1002%26eic=62Z1001001001002"))
        // Calling the client directly checks that a followed link is loaded in the same WebView.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url#page=2")
        assertEquals("$url#page=2", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun bonusRegistrationRefreshesTheAccountAndSpendingOpensTheSite() {
        val act = open("1003")
        click(act, R.id.btn_ebonus_registration)
        val request = shadowOf(act).nextStartedActivity
        val bonus = AppHost.launch(EBonusActivity::class.java, request)
        val enter = bonus.findViewById<View>(R.id.btn_enter)
        // The enter button stays unclickable until the checkbox is ticked.
        assertFalse(enter.isClickable)
        bonus.findViewById<CheckBox>(R.id.checkBox).performClick()
        assertTrue(enter.isClickable)
        enter.performClick()
        AppHost.waitFor { bonus.isFinishing }
        // After registering, the bonus screen finishes and starts WebViewEPremiya, whose URL
        // carries the account's ls and eic.
        val page = AppHost.launch(WebViewEPremiya::class.java, shadowOf(bonus).nextStartedActivity)
        assertEquals("https://bonus.example/?ls=0101001003&eic=62Z1001001001003",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        page.onBackPressed()
        // Going back finishes with result code 33. Fed to the detail screen, this code makes it
        // show the payment group.
        assertEquals(33, shadowOf(page).resultCode)

        // Results do not pass between activities built by hand, so the test delivers the code to
        // the detail screen itself.
        shadowOf(act).receiveResult(request, 33, null)
        AppHost.waitFor { shown(act, R.id.group_ebonus_payment) }
        assertFalse(shown(act, R.id.btn_ebonus_registration))
        click(act, R.id.btn_ebonus_payment)
        val site = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        // Spending opens the external site through ACTION_VIEW, not through an in-app WebView.
        assertEquals("https://www.e-premiya.com.ua/", site.dataString)
    }

    @Test
    fun settingsAreSavedOnTheServer() {
        val act = AppHost.launch(AccountSettings::class.java, Intent().putExtra("a", "1001"))
        val email = act.findViewById<CheckBox>(R.id.checkBox_email_notification)
        val type = act.findViewById<PowerSpinnerView>(R.id.invoice_type)
        val sent = act.accountSettingsViewModel.sendLiveData
        // Waits until the saved settings fill the spinner and no send is in progress.
        AppHost.waitFor { type.selectedIndex == 0 && sent.value?.status != Status.LOADING }
        assertTrue(email.isChecked)
        assertEquals("Паперовий рахунок", type.text.toString())
        // Each change is sent to the server, and each send is awaited before the next change.
        email.performClick()
        AppHost.waitFor { sent.value?.status == Status.SUCCESS }
        type.selectItemByIndex(1)
        AppHost.waitFor { sent.value?.status == Status.SUCCESS }

        // A second launch reads the settings back from the server, so it shows that both changes
        // were stored there and not only in the views.
        val again = AppHost.launch(AccountSettings::class.java, Intent().putExtra("a", "1001"))
        val againType = again.findViewById<PowerSpinnerView>(R.id.invoice_type)
        AppHost.waitFor { againType.selectedIndex >= 0 }
        assertFalse(again.findViewById<CheckBox>(R.id.checkBox_email_notification).isChecked)
        assertEquals("Електронний рахунок на e-mail", againType.text.toString())
    }
}
