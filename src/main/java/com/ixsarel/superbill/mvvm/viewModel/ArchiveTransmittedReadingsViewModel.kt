package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.ArchiveTransmitReadings
import com.ixsarel.superbill.mvvm.Event

class ArchiveTransmittedReadingsViewModel : BaseViewModel() {
    val transmittedReadingsLiveData = MutableLiveData<Event<ArchiveTransmitReadings>>()

    fun getArchiveTransmittedReadings(account: String, year: String) {
        requestWithLiveData(transmittedReadingsLiveData) {
            api.getArchiveTransmittedReadings(account,year)
        }
    }
}
