package com.ixsarel.superbill

import android.os.Looper
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.host.FakeAndroidKeyStore
import com.ixsarel.superbill.stubserver.StubServer
import org.robolectric.Shadows.shadowOf

/**
 * What the host does before the app runs: the stand-in API server on this machine, the app's server setting
 * pointed at it, and the keystore stand-in. Shared by the start and the tests.
 */
object AppHost {
    lateinit var server: StubServer

    fun start(): StubServer {
        FakeAndroidKeyStore.install()
        if (!::server.isInitialized) {
            server = StubServer()
            server.start()
        }
        NetworkService.server = server.baseUrl
        return server
    }

    /** Runs the main looper until [done] holds: the app's calls answer on IO threads and post back. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
