/*
 * Fetches the appeals for one account; the shared helper posts loading, then a success or error
 * Event, into appealsLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.AppealsList
import com.ixsarel.superbill.mvvm.Event

class AppealsListActivityViewModel : BaseViewModel() {
    val appealsLiveData = MutableLiveData<Event<AppealsList>>()

    fun getAppeals(account:String) {
        requestWithLiveData(appealsLiveData){
            api.getAppeals(account)
        }
    }
}
