/*
 * Sends two kinds of account requests through the inherited requestWithLiveData helper: activation
 * or password recovery, and sending a legal-account activation code. Each reports into its own
 * LiveData of Event, so observers of one flow never receive the other flow's Universal result.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class ConfirmRecoveryViewModel : BaseViewModel() {
    val confirmOrRecoveryLiveData = MutableLiveData<Event<Universal>>()
    val legalAccountActivationLiveData = MutableLiveData<Event<Universal>>()

    fun confirmOrRecovery(
        login: String,
        code: String,
        password: String,
        password_repeat: String
    ) {
        // The block only makes the api call; requestWithLiveData delivers its result to
        // confirmOrRecoveryLiveData.
        requestWithLiveData(confirmOrRecoveryLiveData) {
            api.activationOrRecovery(
                login,
                code,
                password,
                password_repeat
            )
        }
    }

    fun sendCodeLegalActivation(
        account: String,
        what: String
    ) {
        requestWithLiveData(legalAccountActivationLiveData) {
            api.sendCodeLegalAccountActivation(
                account, what
            )
        }
    }
}
