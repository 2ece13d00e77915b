/*
 * Groups five account-based payment requests, each pairing one API call with its own LiveData
 * through requestWithLiveData, so observers of one result don't see another's. The calls share no
 * state beyond the inherited api, and nothing here fixes their order.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.PayUrl
import com.ixsarel.superbill.data.model.PaymentInfo
import com.ixsarel.superbill.data.model.ProcessingPayment
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class PaymentViewModel : BaseViewModel() {
    val payUrlLiveData = MutableLiveData<Event<PayUrl>>()
    val processingPaymentLiveData = MutableLiveData<Event<ProcessingPayment>>()
    val paymentInfoLiveData = MutableLiveData<Event<PaymentInfo>>()
    /**
     * Auto-payment creation yields a PayUrl, the same model as getPayUrl, but it is delivered on a
     * separate LiveData.
     */
    val createAutoPaymentLiveData = MutableLiveData<Event<PayUrl>>()
    val deleteAutoPaymentLiveData = MutableLiveData<Event<Universal>>()

    fun getPayUrl(account: String, paymentAmount: String) {
        requestWithLiveData(payUrlLiveData) {
            api.getPayUrl(account, paymentAmount)
        }
    }

    fun getProcessingPayment(account: String) {
        requestWithLiveData(processingPaymentLiveData) {
            api.getProcessingPayment(account)
        }
    }

    fun getPaymentInfo(account: String) {
        requestWithLiveData(paymentInfoLiveData) {
            api.getPaymentInfo(account)
        }
    }

    /**
     * The date is passed to the API as given; its format isn't checked here.
     */
    fun createAutoPayment(account: String, date: String) {
        requestWithLiveData(createAutoPaymentLiveData) {
            api.createAutoPayment(account, date)
        }
    }

    fun deleteAutoPayment(account: String) {
        requestWithLiveData(deleteAutoPaymentLiveData) {
            api.deleteAutoPayment(account)
        }
    }
}
