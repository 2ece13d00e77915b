/*
 * Fetches the accruals history for one legal account and hands the LegalAccruals result to
 * legalAccrualsHistoryList through the inherited requestWithLiveData helper.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.LegalAccruals
import com.ixsarel.superbill.mvvm.Event

class LegalAccrualsHistoryViewModel : BaseViewModel() {
    val legalAccrualsHistoryList = MutableLiveData<Event<LegalAccruals>>()

    fun getLegalAccrualsHistoryList(account: String) {
        requestWithLiveData(legalAccrualsHistoryList) {
            api.getLegalAccrualsHistoryList(
                account
            )
        }
    }
}
