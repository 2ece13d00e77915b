/*
 * Loads debt disconnection data for one account by passing the API call and
 * pobutDisconnectionsForDebtsList to requestWithLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.PobutDisconnectionsForDebts
import com.ixsarel.superbill.mvvm.Event

class PobutDisconnectionsForDebtsViewModel : BaseViewModel() {
    /**
     * Holds a single PobutDisconnectionsForDebts value wrapped in an Event.
     */
    val pobutDisconnectionsForDebtsList =
        MutableLiveData<Event<PobutDisconnectionsForDebts>>()

    fun getListDisconnectionsForDebtsList(account: String) {
        requestWithLiveData(pobutDisconnectionsForDebtsList) {
            api.getListDisconnectionsForDebts(account)
        }
    }
}
