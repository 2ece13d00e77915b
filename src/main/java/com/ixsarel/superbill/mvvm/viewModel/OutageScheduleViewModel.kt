/*
 * Requests an outage schedule through requestWithLiveData, which pairs one API call with
 * outageScheduleLiveData; each request sends exactly one key in its parameter map.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.OutageSchedule
import com.ixsarel.superbill.mvvm.Event

class OutageScheduleViewModel : BaseViewModel() {

    val outageScheduleLiveData = MutableLiveData<Event<OutageSchedule>>()

    fun getOutageSchedule(cherga: String?, account: String) {
        requestWithLiveData(outageScheduleLiveData) {
            // A known queue number is used instead of the account
            if (cherga == null) {
                // With cherga null, the map holds only the account, under key a.
                api.getOutageSchedule(mapOf("a" to account))
            } else {
                api.getOutageSchedule(mapOf("cherga" to cherga))
            }
        }
    }
}
