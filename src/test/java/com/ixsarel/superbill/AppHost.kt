package com.ixsarel.superbill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.host.FakeAndroidKeyStore
import com.ixsarel.superbill.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the host does before the app runs: the stand-in API server on this machine, the app's server setting
 * pointed at it, and the keystore stand-in. Shared by the start and the tests.
 */
object AppHost {
    lateinit var server: StubServer

    /** A fresh stand-in server from its seed data, so that every test starts from the same state. */
    fun start(): StubServer {
        FakeAndroidKeyStore.install()
        if (::server.isInitialized) server.stop()
        server = StubServer()
        server.start()
        NetworkService.server = server.baseUrl
        // Robolectric creates the manifest's providers on first use; Picasso takes its context from its provider
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.ixsarel.superbill.com.squareup.picasso")?.close()
        // FileProvider keeps its roots for the process, while every Robolectric test has directories of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return server
    }

    /** What a login leaves behind (LoginActivity): the settings the screens read and the password, encrypted. */
    fun loggedIn(login: String = "ivan.petrenko@example.com", password: String = "Pass1234", userId: Int = 101, showTable: Int = 2) {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("login", login)
            .putInt("user_id", userId).putInt("show_table", showTable).putBoolean("is_login", true).apply()
        EncryptedSharedPref.getInstance(context).edit().putString("password", password).apply()
    }

    /** Starts a screen with the intent its caller builds. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Picasso puts its own drawable in a view only for a loaded picture; the placeholder and the error one are plain. */
    fun loaded(view: ImageView) = view.drawable?.javaClass?.simpleName == "PicassoDrawable"

    /**
     * Runs the main looper until [done] holds: the app's calls answer on IO threads and post back. The clock moves
     * on as the wait goes, so that frames (layout, Picasso's deferred fit) and delayed messages run too.
     */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
