/*
 * Fetches archived accruals and payments for an account and year, passing both strings to the API
 * unchanged; the shared helper posts loading, then the outcome, into accrualsAndPaymentsLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.ArchiveAccrualsAndPayments
import com.ixsarel.superbill.mvvm.Event

class ArchiveAccrualsAndPaymentViewModel : BaseViewModel() {
    val accrualsAndPaymentsLiveData = MutableLiveData<Event<ArchiveAccrualsAndPayments>>()

    fun getArchiveAccrualsAndPayments(account: String, year: String) {
        requestWithLiveData(accrualsAndPaymentsLiveData) {
            api.getAccrualsAndPayments(account, year)
        }
    }
}
