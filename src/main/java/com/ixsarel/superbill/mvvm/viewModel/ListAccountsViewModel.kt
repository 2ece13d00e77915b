package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.ShortList
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class ListAccountsViewModel : BaseViewModel() {
    val shortListLiveData = MutableLiveData<Event<ShortList>>()
    val deleteLiveData = MutableLiveData<Event<Universal>>()

    fun getShortList() {
        requestWithLiveData(shortListLiveData) { api.getShortList() }
    }

    fun delete(account: String) {
        requestWithLiveData(deleteLiveData) { api.delete(account) }
    }
}
