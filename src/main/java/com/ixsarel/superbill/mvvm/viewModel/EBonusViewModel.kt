/*
 * Posts a user data string to a fixed bonus endpoint and delivers the Universal reply to
 * sendUserDataLiveData through requestWithLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.mvvm.Event

class EBonusViewModel : BaseViewModel() {
    val sendUserDataLiveData = MutableLiveData<Event<Universal>>()

    fun sendUserDataToEpremiya(userData: String) {
        requestWithLiveData(sendUserDataLiveData) {
            // If NetworkService.server is null, the built-in base address is used, so the path is
            // always appended to some host.
            api.sendUserDataToEpremiyaApi(
                "${NetworkService.server ?: "https://billing.example"}/ip_cabinet/restfull_api_premiya/check_api_metod/api_premiya/send_data_user_to_epremiya_api.json",
                userData
            )
        }
    }
}
