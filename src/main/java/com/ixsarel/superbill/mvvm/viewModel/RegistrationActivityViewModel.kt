package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class RegistrationActivityViewModel : BaseViewModel() {
    val simpleLiveData = MutableLiveData<Event<Universal>>()

    fun registration(map: Map<String, String>) {
        requestWithLiveData(simpleLiveData) {
            api.registration(map)
        }
    }
}
