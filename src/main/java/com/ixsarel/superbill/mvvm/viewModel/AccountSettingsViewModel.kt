package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class AccountSettingsViewModel : BaseViewModel() {
    val settingsLiveData = MutableLiveData<Event<GeneralInformation>>()
    val sendLiveData = MutableLiveData<Event<Universal>>()

    fun getSettings(account: String) {
        requestWithLiveData(settingsLiveData) { api.getDetailInfo(account) }
    }

    fun send(map: Map<String, String>, account: String) {
        requestWithLiveData(sendLiveData) { api.sendSettingsNotification(map, account) }
    }
}
