/*
 * Wraps two api requests, fetching the legal list and marking a debt disconnection warning as
 * read, and passes each as a lambda to the inherited requestWithLiveData together with its own
 * Event-typed LiveData, which views observe.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.LegalShortList
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class ListLegalAccountViewModel : BaseViewModel() {
    val legalListLiveData = MutableLiveData<Event<LegalShortList>>()
    val sendReadDisconnectionForDebtStatusLiveData = MutableLiveData<Event<Universal>>()

    fun getLegalList() {
        requestWithLiveData(legalListLiveData) { api.getLegalList() }
    }

    fun sendReadStatus(warningId: String) {
        requestWithLiveData(sendReadDisconnectionForDebtStatusLiveData) { api.sendReadDisconnectionForDebtsWarningStatusLegal(warningId) }
    }
}
