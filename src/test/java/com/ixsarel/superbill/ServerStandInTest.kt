/*
 * Calls the API directly through NetworkService against AppHost's server. It checks login, the
 * account short list, and that a detail request still succeeds after the server expires all
 * sessions.
 */
package com.ixsarel.superbill

import com.ixsarel.superbill.data.network.NetworkService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerStandInTest {
    @Test
    fun logsInReadsAccountsAndReLogsInAnExpiredSession() = runBlocking {
        val server = AppHost.start()
        AppHost.loggedIn()
        val api = NetworkService.retrofitService()
        assertEquals(101, api.login("ivan.petrenko@example.com", "Pass1234").data!!.user_id)
        assertEquals(listOf("1001", "1002", "1003"), api.getShortList().data!!.lst_ls.map { it.a })
        // Every session ends here, so the following call only succeeds if the client logs in again
        // by itself.
        server.expireSessions()
        assertEquals("0101001002", api.getDetailInfo("1002").data!!.accountNumber)
    }
}
