package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.AddInfo
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class AddActivityViewModel : BaseViewModel() {
    val regionsLiveData = MutableLiveData<Event<AddInfo>>()
    val addLiveData = MutableLiveData<Event<Universal>>()

    fun getRegions() {
        requestWithLiveData(regionsLiveData) { api.getRegions() }
    }

    fun add(map: Map<String, String>) {
        requestWithLiveData(addLiveData) { api.add(map) }
    }
}
