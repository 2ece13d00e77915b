/*
 * Robolectric tests that drive the legal-account screens from the type choice through the list,
 * its blocking warning, code activation, contract details, readings, accruals and debt warnings.
 * Each test calls AppHost.start and then a loggedIn variant, builds an activity, and awaits the
 * stub server's answers with AppHost.waitFor before asserting. Screen-to-screen moves are followed
 * by consuming the intent the shadow recorded and building the next activity from that same
 * intent, so extras travel as the app set them. RecyclerView rows are read only after rows()
 * forces a layout, and dialogs, toasts and WebView loads are read through Robolectric shadows.
 */
package com.ixsarel.superbill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.davidmiguel.multistateswitch.MultiStateSwitch
import com.ixsarel.superbill.data.model.Status
import com.ixsarel.superbill.data.model.TyPokazu
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.view.ChoiceActivity
import com.ixsarel.superbill.view.ChoiceTypeAccountActivity
import com.ixsarel.superbill.view.FragmentButtonsLegalOsr
import com.ixsarel.superbill.view.FragmentButtonsLegalPos
import com.ixsarel.superbill.view.LegalAccountActivationActivity
import com.ixsarel.superbill.view.LegalAccountDetailActivity
import com.ixsarel.superbill.view.LegalAccrualsHistoryActivity
import com.ixsarel.superbill.view.LegalDisconnectionsForDebtsActivity
import com.ixsarel.superbill.view.ListLegalAccountsActivity
import com.ixsarel.superbill.view.ListTY
import com.ixsarel.superbill.view.WebViewLegalDisconnectionForDebts
import com.ixsarel.superbill.view.WebViewLegalInvoice
import com.ixsarel.superbill.view.adapter.ListTYAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LegalAccountsTest {
    /**
     * Login for the tests whose legal access waits on a code; the same value is the key for
     * AppHost.server.lastCode lookups.
     */
    private val petro = "petro.bondar@example.com"

    @Before
    fun setUp() {
        // Every test starts AppHost before anything else; the login state is chosen inside each
        // test, and some tests switch it partway through.
        AppHost.start()
    }

    /**
     * Takes the next intent that from started, checks that it targets T, then runs T through setup
     * with that intent so its extras arrive unchanged. nextStartedActivity consumes the intent, so
     * a later call sees the one after it. If nothing was started, the intent is null and reading
     * component throws.
     */
    private inline fun <reified T : Activity> started(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Builds T straight from an intent holding only the "a" extra, skipping the screen that would
     * normally start it.
     */
    private inline fun <reified T : Activity> open(a: String): T =
        Robolectric.buildActivity(T::class.java, Intent().putExtra("a", a)).setup().get()

    /** The legal list as ChoiceTypeAccountActivity's legal button opens it. */
    private fun openList(): ListLegalAccountsActivity {
        val choice = Robolectric.buildActivity(ChoiceTypeAccountActivity::class.java).setup().get()
        // The click is the path under test: started() then checks that the legal list is what the
        // button launched.
        choice.findViewById<View>(R.id.btn_legal).performClick()
        return started(choice)
    }

    /** A recycler's rows, laid out. */
    private fun rows(activity: Activity, id: Int): List<View> {
        val recycler = activity.findViewById<RecyclerView>(id)
        // Without an explicit measure and layout the recycler has no children under Robolectric. A
        // fixed 1080 by 6000 pixel box lays out every row that fits in that height, so rows past
        // 6000 pixels would be missing from the result.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 6000)
        // Only attached children are returned, in layout order, which for these lists is adapter
        // order.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Reads a TextView under this view as a String; an id that is not present makes findViewById
     * return null and the .text access throws.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * getLatestDialog is null until a dialog has been shown, so callers wait for a showing dialog
     * first.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /**
     * lastLoadedUrl is null while the WebView has loaded nothing; callers apply !! so an empty
     * WebView fails the test.
     */
    private fun loadedUrl(activity: Activity) = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun legalListShowsTheContractsAndItsMenuLogsOut() {
        AppHost.loggedIn()
        val list = openList()
        // Two rows is the size of the default login's legal list, and the first row is then
        // checked field by field.
        AppHost.waitFor { rows(list, R.id.legal_account_list).size == 2 }
        assertEquals(listOf("3011001", "ТОВ \"Зоря\"", "м. Полтава, вул. Заводська, 7", "День розрахунку: 1"),
            rows(list, R.id.legal_account_list)[0].let { r -> listOf(R.id.ls, R.id.name, R.id.address, R.id.checkout_day_label).map { r.text(it) } })

        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called directly; this depends on that field
        // name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Calling the listener directly bypasses the layout's own spinner handling, so true here
        // shows that the activity itself turns refreshing on, and the wait below shows that it
        // turns it off.
        assertTrue(swipe.isRefreshing)
        AppHost.waitFor { !swipe.isRefreshing }

        rows(list, R.id.legal_account_list)[1].performClick()
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(LegalAccountDetailActivity::class.java.name, detail.component!!.className)
        // The second row opens the detail screen with that contract's id in the "a" extra.
        assertEquals("2002", detail.getStringExtra("a"))

        shadowOf(list).clickMenuItem(R.id.exit_legal)
        assertTrue(list.isFinishing)
        assertEquals(ChoiceActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // The default of true makes the assertion fail if the exit left is_login unset instead of
        // writing false.
        assertFalse(list.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("is_login", true))
    }

    @Test
    fun backLeadsToTheTypeChoiceOrWantsASecondPressWithLegalAccountsOnly() {
        AppHost.loggedIn()
        val both = openList()
        both.onBackPressed()
        assertTrue(both.isFinishing)
        // With the default login, back leaves the list at once and returns to the account-type
        // choice.
        assertEquals(ChoiceTypeAccountActivity::class.java.name, shadowOf(both).nextStartedActivity.component!!.className)

        // Under this login, back must be pressed twice: the first press only shows the toast and
        // keeps the activity.
        AppHost.loggedIn(showTable = 1)
        val legalOnly = openList()
        legalOnly.onBackPressed()
        assertFalse(legalOnly.isFinishing)
        assertEquals("Натисніть «Назад» ще раз, щоб вийти", ShadowToast.getTextOfLatestToast())
        legalOnly.onBackPressed()
        assertTrue(legalOnly.isFinishing)
    }

    @Test
    fun blockingWarningOpensItsPdfAndLetsTheListInOnceRead() {
        AppHost.loggedIn(petro, "Pass9012", 103)
        // The API is called directly before the list opens: it fetches the list, then sends the
        // code stored for petro on account "103". The list therefore opens on its blocking
        // warning, not on activation. The !! fails the test if the server recorded no code.
        runBlocking {
            val api = NetworkService.retrofitService()
            api.getLegalList()
            api.sendCodeLegalAccountActivation("103", AppHost.server.lastCode(petro)!!)
        }
        val list = openList()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog()
        assertTrue(dialogText(R.id.body).startsWith("Увага! Через заборгованість за договором 2003-ПУ"))
        // While the warning is unread the list holds no rows.
        assertTrue(rows(list, R.id.legal_account_list).isEmpty())

        warning.findViewById<View>(R.id.btn_show_debt_pdf).performClick()
        val pdf = started<WebViewLegalDisconnectionForDebts>(list)
        // The PDF screen loads the warning's own PDF, picked by warning_id.
        assertTrue(loadedUrl(pdf)!!.endsWith("contract_warnings_get_pdf_users?warning_id=7003"))

        warning.findViewById<View>(R.id.btn_send_read_status).performClick()
        // Marking the warning as read lets the list load its one contract, and the dialog is gone
        // by then.
        AppHost.waitFor { rows(list, R.id.legal_account_list).size == 1 }
        assertFalse(warning.isShowing)
        assertEquals("3011003", rows(list, R.id.legal_account_list)[0].text(R.id.ls))
    }

    /** Petro's legal access waits for a code: the list sends him to the activation screen. */
    private fun openActivation(): LegalAccountActivationActivity {
        AppHost.loggedIn(petro, "Pass9012", 103)
        val list = openList()
        AppHost.waitFor { list.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Підтвердіть доступ до договорів кодом"))
        return started(list)
    }

    @Test
    fun legalAccessIsActivatedWithTheTextedCode() {
        val activation = openActivation()
        activation.findViewById<EditText>(R.id.verification_code).setText(AppHost.server.lastCode(petro))
        activation.findViewById<View>(R.id.btnConfirmationLegal).performClick()
        // The correct code finishes activation. The list it starts next goes straight to the
        // blocking warning for 2003-ПУ.
        AppHost.waitFor { activation.isFinishing }
        assertEquals("Доступ до договорів підтверджено", ShadowToast.getTextOfLatestToast())
        started<ListLegalAccountsActivity>(activation)
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogText(R.id.body).contains("2003-ПУ"))
    }

    @Test
    fun activationRefusesAWrongCodeAndLogsOutWithoutAUser() {
        val activation = openActivation()
        // Appending "1" makes the entry one digit longer than the stored code, so it can never
        // match.
        activation.findViewById<EditText>(R.id.verification_code).setText(AppHost.server.lastCode(petro) + "1")
        activation.findViewById<View>(R.id.btnConfirmationLegal).performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "Невірний код підтвердження" }
        assertFalse(activation.isFinishing)

        // With user_id removed, confirming logs out with no waitFor before the assertions, so the
        // screen makes no server round trip in this case.
        activation.pref.edit().remove("user_id").apply()
        activation.findViewById<View>(R.id.btnConfirmationLegal).performClick()
        assertTrue(activation.isFinishing)
        assertEquals(ChoiceActivity::class.java.name, shadowOf(activation).nextStartedActivity.component!!.className)
        assertFalse(activation.pref.getBoolean("is_login", true))
    }

    @Test
    fun legalInformationShowsShutdownPanelsAndSwitchesTheButtons() {
        AppHost.loggedIn()
        // The controller is kept so the same screen can be recreated at the end of the test.
        val controller = Robolectric.buildActivity(LegalAccountDetailActivity::class.java, Intent().putExtra("a", "2001")).setup()
        val detail = controller.get()
        // The scroll view turning visible is the sign that the contract details have arrived.
        AppHost.waitFor { detail.findViewById<View>(R.id.nested_scroll_view).visibility == View.VISIBLE }
        // decorView is used because the text() extension is defined on View, not on Activity.
        assertEquals(listOf("UA-2001", "2001-ПУ", "ТОВ \"Зоря\"", "30110001", "3011001"),
            listOf(R.id.kontokorentnyy_rakhunok, R.id.contract_number, R.id.legal_name, R.id.legal_code,
                R.id.legal_personal_account_number).map { detail.window.decorView.text(it) })

        val panels = rows(detail, R.id.list_scheduled_shutdown)
        // For this contract the single scheduled value stays hidden while the emergency one shows,
        // and the scheduled entries appear as list panels.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.value_scheduled_shutdown).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.value_emergency_shutdown).visibility)
        assertEquals(listOf("Планове: ремонт трансформаторної підстанції", "Планове: заміна опор лінії 10 кВ"), panels.map { it.text(R.id.value_r) })
        val body = panels.map { it.findViewById<View>(R.id.expansionLayout) }
        fun expanded() = body.map { it.visibility == View.VISIBLE }
        // The panels act as an accordion: both start closed, and opening one closes the other.
        assertEquals(listOf(false, false), expanded())
        (panels[0].findViewById<View>(R.id.scheduled_time_shutdown).parent as View).performClick()
        assertEquals(listOf(true, false), expanded())
        (panels[1].findViewById<View>(R.id.scheduled_time_shutdown).parent as View).performClick()
        assertEquals(listOf(false, true), expanded())

        // This is a lambda, not a value, because the switch replaces the fragment and every check
        // needs the current one.
        val frag = { detail.supportFragmentManager.findFragmentById(R.id.frag)!! }
        assertTrue(frag() is FragmentButtonsLegalOsr)
        assertEquals(View.VISIBLE, frag().requireView().findViewById<View>(R.id.ll_buttons).visibility)
        val switch = detail.findViewById<MultiStateSwitch>(R.id.sticky_switch)
        // The switch must be laid out before it can map a touch position to a state.
        switch.layout(0, 0, 1000, 100)
        val time = SystemClock.uptimeMillis()
        // An ACTION_UP at x 750 of the 1000-pixel width picks a state in the right part of the
        // switch; the activity responds by swapping in FragmentButtonsLegalPos.
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 750f, 50f, 0))
        AppHost.waitFor { frag() is FragmentButtonsLegalPos }
        frag().requireView().findViewById<View>(R.id.btn_accruals_history).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(LegalAccrualsHistoryActivity::class.java.name, intent.component!!.className)
        // The Pos fragment's accruals button passes the contract id on in "a".
        assertEquals("2001", intent.getStringExtra("a"))

        // turned: the restored screen holds one fragment, the one its switch starts at
        val turned = controller.recreate().get()
        // Idling the main looper runs pending fragment transactions, so the list below reflects
        // the restored state.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one added fragment in R.id.frag, and it is the Osr one, means the restore kept
        // neither the Pos fragment nor a duplicate.
        assertEquals(listOf(FragmentButtonsLegalOsr::class.java),
            turned.supportFragmentManager.fragments.filter { it.id == R.id.frag && it.isAdded }.map { it.javaClass })
    }

    @Test
    fun osrButtonsNeedAContractTypeThatHasThem() {
        AppHost.loggedIn()
        val detail = open<LegalAccountDetailActivity>("2002")
        AppHost.waitFor { detail.findViewById<View>(R.id.nested_scroll_view).visibility == View.VISIBLE }
        val osr = detail.supportFragmentManager.findFragmentById(R.id.frag)!!.requireView()
        // Contract 2002's type has no Osr buttons, so the fragment hides ll_buttons and shows its
        // message.
        assertEquals(View.GONE, osr.findViewById<View>(R.id.ll_buttons).visibility)
        assertEquals(View.VISIBLE, osr.findViewById<View>(R.id.message).visibility)
    }

    /** ListTY for contract 2001 as FragmentButtonsLegalOsr opens it, and the insert dialog for a point. */
    private fun openReadings(): ListTY {
        AppHost.loggedIn()
        val list = open<ListTY>("2001")
        // Contract 2001 has three points; later tests use positions 0 and 1 for refused cases and
        // position 2 for entry.
        AppHost.waitFor { rows(list, R.id.list_ty).size == 3 }
        return list
    }

    private fun insertDialog(list: ListTY, position: Int): View {
        rows(list, R.id.list_ty)[position].findViewById<View>(R.id.insert_meters).performClick()
        // The click commits the DialogFragment, and the looper has to run before it can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        return (list.supportFragmentManager.findFragmentByTag("legal insert dialog") as DialogFragment).requireView()
    }

    @Test
    fun readingEnteredForAPointIsHeldByTheServer() {
        val list = openReadings()
        val send = list.findViewById<View>(R.id.btn_legal_send_insert)
        // The send button stays hidden until at least one reading is saved locally.
        assertEquals(View.GONE, send.visibility)
        val dialog = insertDialog(list, 2)
        assertEquals("Адмінкорпус", dialog.text(R.id.ads))
        dialog.findViewById<EditText>(R.id.current_meter_readings).setText("20500.5")
        dialog.findViewById<View>(R.id.insert_meters_save_button).performClick()
        assertEquals(View.VISIBLE, send.visibility)

        send.performClick()
        // After sending, the entry in list.map for TY-2001-3 keeps the typed value and takes
        // status SAVE_BUT_NOT_IN_SAP.
        AppHost.waitFor { list.map["TY-2001-3"]?.status == Status.SAVE_BUT_NOT_IN_SAP }
        assertEquals("20500.5", list.map["TY-2001-3"]!!.value)
        assertEquals("Покази збережено: 1", dialogText(R.id.message))
    }

    @Test
    fun aPointNeedsAValueAndFixedPointsTakeNone() {
        val list = openReadings()
        val dialog = insertDialog(list, 2)
        // Saving with an empty field is refused by a toast: the point's value stays null and send
        // stays hidden.
        dialog.findViewById<View>(R.id.insert_meters_save_button).performClick()
        assertEquals("Введіть показник", ShadowToast.getTextOfLatestToast())
        assertEquals(null, list.map["TY-2001-3"]!!.value)
        assertEquals(View.GONE, list.findViewById<View>(R.id.btn_legal_send_insert).visibility)

        // Points at positions 0 and 1 refuse the dialog, each with its own status toast.
        rows(list, R.id.list_ty)[0].findViewById<View>(R.id.insert_meters).performClick()
        assertEquals("Покази вже у ОСР", ShadowToast.getTextOfLatestToast())
        rows(list, R.id.list_ty)[1].findViewById<View>(R.id.insert_meters).performClick()
        assertEquals("Заміна", ShadowToast.getTextOfLatestToast())

        // rows rebound to points of another status keep no colour of the earlier ones
        (list.findViewById<RecyclerView>(R.id.list_ty).adapter as ListTYAdapter).updateListTY(
            listOf("TY-2001-3", "TY-2001-1", "TY-2001-2").map { list.map[it]!! })
        assertEquals(listOf(false, true, false), rows(list, R.id.list_ty).map { it.findViewById<View>(R.id.ll_buttons).background != null })
    }

    @Test
    fun aReplacementOfAPointTheListLacksIsSkipped() {
        // The second list holds one Item for TY-2001-9, and the map given to TyPokazu is empty.
        val zam = TyPokazu.TyPokazuStatus(listOf(), listOf(TyPokazu.TyPokazuStatus.Item("TY-2001-9", "", null, "")), "1")
        // The point the list lacks is skipped, leaving data empty, and nothing throws.
        assertTrue(TyPokazu(mapOf(), zam).data.isEmpty())
    }

    @Test
    fun accrualsShowTheirSigningAndOpenTheInvoiceOfTheirPeriod() {
        AppHost.loggedIn()
        val history = open<LegalAccrualsHistoryActivity>("2001")
        // The history for 2001 has three periods, each with its own signing text.
        AppHost.waitFor { rows(history, R.id.list_accruals_history).size == 3 }
        val rows = rows(history, R.id.list_accruals_history)
        assertEquals(listOf("Підписано", "Підписано постачальником", "Не підписано"), rows.map { it.text(R.id.sign_status_text) })
        assertEquals("12.2025", rows[2].text(R.id.date))
        rows[2].findViewById<View>(R.id.btn_open_accrual).performClick()
        val invoice = started<WebViewLegalInvoice>(history)
        // The expected URL joins the later parameters with %26, the encoded ampersand, so the
        // check pins that exact encoding.
        assertTrue(loadedUrl(invoice)!!.endsWith("last_invoice_mobile?a=2001%26r_mes=12.2025%26archive=1%26mobile_request=1"))
    }

    @Test
    fun disconnectionsForDebtsListTheWarningsAndOpenTheirPdf() {
        AppHost.loggedIn()
        val warnings = open<LegalDisconnectionsForDebtsActivity>("2002")
        // Contract 2002 has one warning; its row is checked field by field.
        AppHost.waitFor { rows(warnings, R.id.list_disconnections_for_debs).size == 1 }
        val row = rows(warnings, R.id.list_disconnections_for_debs)[0]
        assertEquals(listOf("ПП-2002/1", "Надіслано", "12.2025", "Попередження не підписано"),
            listOf(R.id.number, R.id.request_status, R.id.period_arrears, R.id.sign_status_text).map { row.text(it) })
        row.findViewById<View>(R.id.btn_show_debt_pdf).performClick()
        val pdf = started<WebViewLegalDisconnectionForDebts>(warnings)
        assertTrue(loadedUrl(pdf)!!.endsWith("warning_id=7002"))
        val web = pdf.findViewById<WebView>(R.id.webview)
        // Sending a #page=2 link through the client ends with that URL loaded in the same WebView.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, loadedUrl(pdf) + "#page=2")
        assertTrue(loadedUrl(pdf)!!.endsWith("warning_id=7002#page=2"))
    }
}
