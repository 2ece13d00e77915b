package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.ArchiveTransmitReadings
import com.ixsarel.superbill.mvvm.Event

class ArchiveTransmitedReadingsViewModel : BaseViewModel() {
    val transmitedReadingsLiveData = MutableLiveData<Event<ArchiveTransmitReadings>>()

    fun getArchiveTransmitedReadings(eic: String, year: String) {
        requestWithLiveData(transmitedReadingsLiveData) {
            api.getArchiveTransmitedReadings(eic,year)
        }
    }
}
