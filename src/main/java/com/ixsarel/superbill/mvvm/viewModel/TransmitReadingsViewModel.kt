/*
 * Loads readings info for an account and submits entered readings. Each request reports its result
 * to its own Event-wrapped LiveData, so an observer sees only the call it watches.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData

import com.ixsarel.superbill.data.model.TransmitReadingsInfo
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class TransmitReadingsViewModel : BaseViewModel() {
    val transmitReadingsLiveData = MutableLiveData<Event<TransmitReadingsInfo>>()
    val sendLiveData = MutableLiveData<Event<Universal>>()

    fun getTransmitReadingsInfo(
        account: String
    ) {
        requestWithLiveData(transmitReadingsLiveData) {
            api.getTransmitReadingsData(account)
        }
    }

    /**
     * Each key/value pair of the map is passed unchanged to api.sendTransmitReadingsData.
     */
    fun sendTransmitReadingsData(
        map: Map<String, String>
    ) {
        requestWithLiveData(sendLiveData) {
            api.sendTransmitReadingsData(map)
        }
    }
}
