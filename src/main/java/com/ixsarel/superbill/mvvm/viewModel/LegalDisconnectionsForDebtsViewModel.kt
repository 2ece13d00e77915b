/*
 * Requests the debt disconnections for one legal account from getDisconnectionsForDebtsByProvider
 * and delivers the LegalDisconnectionsForDebts result to legalDisconnectionsForDebtsList through
 * requestWithLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.LegalDisconnectionsForDebts
import com.ixsarel.superbill.mvvm.Event

class LegalDisconnectionsForDebtsViewModel : BaseViewModel() {
    val legalDisconnectionsForDebtsList = MutableLiveData<Event<LegalDisconnectionsForDebts>>()

    fun getLegalDisconnectionsForDebtsList(account: String) {
        requestWithLiveData(legalDisconnectionsForDebtsList) {
            api.getDisconnectionsForDebtsByProvider(
                account
            )
        }
    }
}
