package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class LoginViewModel : BaseViewModel() {
    val loginLiveData = MutableLiveData<Event<Universal>>()
    val recoveryRequestLiveData = MutableLiveData<Event<Universal>>()

    fun login(login: String, password: String) {
        requestWithLiveData(loginLiveData) {
            api.login(login, password)
        }
    }

    fun recoveryRequest(login: String) {
        requestWithLiveData(recoveryRequestLiveData) {
            api.recoveryRequest(login)
        }
    }
}
