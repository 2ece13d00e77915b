/*
 * Robolectric tests of the sign-in flows against AppHost's server: the start screen, login,
 * registration, password recovery, code confirmation, account-type choice, log-out and push-token
 * posting. Each test walks from screen to screen as the app would. next waits for and removes the
 * intent an activity started, and launch builds whatever activity that intent names, so follow
 * chains one screen into the next. setUp only starts AppHost, so a test that needs a session calls
 * AppHost.loggedIn itself. settings reads the "settings" preferences the app writes on login and
 * log-out.
 */
package com.ixsarel.superbill

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.google.firebase.messaging.FirebaseMessaging
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.view.ChoiceActivity
import com.ixsarel.superbill.view.ChoiceTypeAccountActivity
import com.ixsarel.superbill.view.ConfirmRecoveryActivity
import com.ixsarel.superbill.view.ListAccountsActivity
import com.ixsarel.superbill.view.ListLegalAccountsActivity
import com.ixsarel.superbill.view.LoginActivity
import com.ixsarel.superbill.view.RegistrationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Ivan logs in with "Pass1234". Olena's login leads to code confirmation instead of the
     * account screens.
     */
    private val ivan = "ivan.petrenko@example.com"
    private val olena = "olena.koval@example.com"
    private val settings get() = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        AppHost.start()
    }

    /**
     * The activity class is resolved by name from the intent's explicit component. An intent
     * without a component fails on the !!, and a non-activity class fails in asSubclass.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun open(cls: Class<out Activity>) = launch(Intent(RuntimeEnvironment.getApplication(), cls))

    /** The next activity this one starts, once it has. */
    private fun Activity.next(): Intent {
        // peek leaves the intent in the queue while waiting. The nextStartedActivity call below
        // then removes it, so a later call returns the activity started after it.
        AppHost.waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    private fun Activity.follow() = launch(next())
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Setting isChecked runs the button's change listener when the state changes, as a tap would.
     */
    private fun Activity.check(id: Int) { findViewById<CompoundButton>(id).isChecked = true }
    /**
     * Compared by class name, since the intent only carries the component's class name.
     */
    private fun Intent.shows(cls: Class<*>) = assertEquals(cls.name, component!!.className)
    /**
     * Null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun startScreenOpensLoginAndRegistration() {
        val start = open(ChoiceActivity::class.java)
        start.click(R.id.sign_in)
        start.next().shows(LoginActivity::class.java)
        start.click(R.id.sign_up)
        start.next().shows(RegistrationActivity::class.java)
        // Opening login or registration must not finish the start screen.
        assertFalse(start.isFinishing)
    }

    @Test
    fun logInStoresSessionAndOpensAccounts() {
        val login = open(ChoiceActivity::class.java).apply { click(R.id.sign_in) }.follow()
        login.type(R.id.input_login, ivan)
        login.type(R.id.input_password, "Pass1234")
        // With this switch checked, login is expected to keep the password in EncryptedSharedPref,
        // which the last assertion reads.
        login.check(R.id.switchCompat)
        login.click(R.id.btn_login)
        login.next().shows(ChoiceTypeAccountActivity::class.java)
        // The stored user id, phone, show_table and button_appeals values are the ones the server
        // returns for Ivan.
        assertEquals(ivan, settings.getString("login", null))
        assertEquals(101, settings.getInt("user_id", 0))
        assertEquals(2, settings.getInt("show_table", 0))
        assertTrue(settings.getBoolean("is_login", false))
        assertEquals("0501112233", settings.getString("phone", null))
        assertEquals("Звернення", settings.getString("button_appeals", null))
        assertEquals("Pass1234", EncryptedSharedPref.getInstance(login).getString("password", null))
    }

    @Test
    fun logInRefusesEmptyFieldAndWrongPassword() {
        val login = open(LoginActivity::class.java)
        login.type(R.id.input_login, ivan)
        login.click(R.id.btn_login)
        // Login alone is refused before any request, so the toast is read without waiting.
        assertEquals("Введіть логін та пароль", toast())
        login.type(R.id.input_password, "Pass0000")
        login.click(R.id.btn_login)
        AppHost.waitFor { toast() == "Невірний пароль" }
        assertNull(shadowOf(login).nextStartedActivity)
        // A wrong password must neither open another screen nor store a user id.
        assertFalse(settings.contains("user_id"))
    }

    @Test
    fun registrationSendsCodeAndOpensConfirmation() {
        val reg = open(ChoiceActivity::class.java).apply { click(R.id.sign_up) }.follow()
        reg.type(R.id.input_surname, "Шевчук")
        reg.type(R.id.input_name, "Марія")
        reg.type(R.id.input_login, "maria@example.com")
        reg.type(R.id.input_mobile, "671234567")
        reg.type(R.id.input_password, "Pass0000")
        reg.type(R.id.input_password_repeat, "Pass0000")
        reg.click(R.id.btn_save)
        // All fields are valid, so the only refusal left is the missing consent box.
        assertEquals("Потрібна згода на обробку персональних даних", toast())
        reg.check(R.id.checkBox)
        reg.click(R.id.btn_save)
        val confirm = reg.next()
        confirm.shows(ConfirmRecoveryActivity::class.java)
        assertEquals("maria@example.com", confirm.getStringExtra("login"))
        assertNotNull(AppHost.server.lastCode("maria@example.com"))
        // The phone is stored with a leading 0 added: "671234567" becomes "0671234567".
        assertEquals("0671234567", settings.getString("phone", null))
    }

    @Test
    fun forgotPasswordRequestsCodeAndOpensConfirmation() {
        val login = open(LoginActivity::class.java)
        login.type(R.id.input_login, ivan)
        login.click(R.id.forgot_password)
        val dialog = ShadowDialog.getLatestDialog()
        // The recovery dialog is pre-filled with the login typed on the main screen.
        assertEquals(ivan, dialog.findViewById<EditText>(R.id.input_login_forgot).text.toString())
        dialog.findViewById<View>(R.id.restore).performClick()
        val confirm = login.next()
        confirm.shows(ConfirmRecoveryActivity::class.java)
        assertEquals(ivan, confirm.getStringExtra("login"))
        // After the request, the dialog is dismissed and the toast names the phone the code went
        // to.
        assertFalse(dialog.isShowing)
        assertEquals("Код для відновлення пароля надіслано на номер 0501112233", toast())
        assertNotNull(AppHost.server.lastCode(ivan))
    }

    @Test
    fun codeActivatesAccountAndTheNewPasswordLogsIn() {
        val login = open(LoginActivity::class.java)
        login.type(R.id.input_login, olena)
        login.type(R.id.input_password, "Pass5678")
        login.click(R.id.btn_login)
        // Olena's login starts an activity whose fields are the confirmation screen's, and it is
        // launched without checking its class.
        val confirm = login.follow()
        // The code is taken from what the server recorded as sent to Olena.
        confirm.type(R.id.verification_code, AppHost.server.lastCode(olena)!!)
        confirm.type(R.id.new_password, "New12345")
        confirm.type(R.id.repeat_new_password, "New12345")
        confirm.click(R.id.btnConfirmationChange)
        val again = confirm.follow()
        // A confirmed change opens LoginActivity, pre-filled with the login, and finishes the
        // confirmation screen.
        assertTrue(again is LoginActivity && confirm.isFinishing)
        assertEquals(olena, again.findViewById<EditText>(R.id.input_login).text.toString())
        again.type(R.id.input_password, "New12345")
        again.click(R.id.btn_login)
        // Logging in with the new password opens ListAccountsActivity directly, not the
        // account-type choice seen in Ivan's login.
        again.next().shows(ListAccountsActivity::class.java)
    }

    @Test
    fun confirmationRefusesEmptyFieldMismatchAndWrongCode() {
        // A recovery request is made first so the server holds a code for Ivan. The test expects
        // "99999" not to match it.
        runBlocking { NetworkService.retrofitService().recoveryRequest(ivan) }
        val confirm = launch(Intent(RuntimeEnvironment.getApplication(), ConfirmRecoveryActivity::class.java).putExtra("login", ivan))
        confirm.type(R.id.new_password, "New12345")
        confirm.click(R.id.btnConfirmationChange)
        // The checks run in this order: empty fields, then mismatched passwords ("New12345"
        // against "New1234"), then the server's code check, which is the only step that needs a
        // wait.
        assertEquals("Заповніть усі поля", toast())
        confirm.type(R.id.verification_code, "99999")
        confirm.type(R.id.repeat_new_password, "New1234")
        confirm.click(R.id.btnConfirmationChange)
        assertEquals("Паролі не співпадають", toast())
        confirm.type(R.id.repeat_new_password, "New12345")
        confirm.click(R.id.btnConfirmationChange)
        AppHost.waitFor { toast() == "Невірний код підтвердження" }
        assertNull(shadowOf(confirm).nextStartedActivity)
    }

    @Test
    fun loggedInStartGoesToAccountTypeChoiceWhichOpensEitherList() {
        AppHost.loggedIn()
        val start = open(ChoiceActivity::class.java)
        // With a session present, the start screen finishes itself and opens the account-type
        // choice instead of staying.
        assertTrue(start.isFinishing)
        val choice = start.follow()
        choice.click(R.id.btn_household)
        choice.next().shows(ListAccountsActivity::class.java)
        choice.click(R.id.btn_legal)
        choice.next().shows(ListLegalAccountsActivity::class.java)
    }

    @Test
    fun logOutFromEitherListReturnsToStartScreen() {
        for (cls in listOf(ListAccountsActivity::class.java, ListLegalAccountsActivity::class.java)) {
            AppHost.loggedIn()
            val list = open(cls)
            // Both list screens log out through a menu item with the same id, exit_legal.
            shadowOf(list).clickMenuItem(R.id.exit_legal)
            // The default here is true, so the assertion also fails if the flag was removed rather
            // than set to false.
            assertFalse(settings.getBoolean("is_login", true))
            val start = list.follow()
            // After log-out the start screen must stay open, unlike the logged-in case above.
            assertTrue(start is ChoiceActivity && !start.isFinishing)
        }
    }

    @Test
    fun accountListAsksNotificationPermissionAndPostsPushToken() {
        AppHost.loggedIn()
        val list = open(ListAccountsActivity::class.java)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(list).lastRequestedPermission.requestedPermissions)
        val token = FirebaseMessaging.getInstance().token.result
        // Waits with 25000 passed to waitFor. The server must hold exactly one token for Ivan, the
        // one FirebaseMessaging returns.
        AppHost.waitFor(25000) { AppHost.server.tokens(ivan) == listOf(token) }
    }
}
