/*
 * Uses the same pattern for one account: fetching its TyPokazu data and sending insert data, each
 * api lambda handed to requestWithLiveData with the LiveData an observer reads.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.TyPokazu
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class ListTYViewModel : BaseViewModel() {
    val listTYLiveData = MutableLiveData<Event<TyPokazu>>()
    val sendLegalInsertDataLiveData = MutableLiveData<Event<Universal>>()

    fun getListTY(account: String) {
        requestWithLiveData(listTYLiveData) { api.getTy(account) }
    }

    /**
     * account and data_main reach the api call unchanged.
     */
    fun sendInsertData(account: String, data_main: String) {
        requestWithLiveData(sendLegalInsertDataLiveData) { api.sendLegalInsertData(account, data_main) }
    }
}
