/*
 * Loads appeal types and submits new appeals; each call sends its network result into its own
 * LiveData through the shared request helper, which posts loading first.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.AppealsAddInfo
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class AppealsAddActivityViewModel : BaseViewModel() {
    val appealsTypesLiveData = MutableLiveData<Event<AppealsAddInfo>>()
    val sendAppealLiveData = MutableLiveData<Event<Universal>>()

    fun getAppealsTypes() {
        requestWithLiveData(appealsTypesLiveData) {
            api.getAppealsTypes("1")
        }
    }

    /**
     * Passes the form fields to the API unchanged, and the outcome goes to sendAppealLiveData.
     */
    fun sendAppeal(map: Map<String, String>) {
        requestWithLiveData(sendAppealLiveData) {
            api.sendAppeal(map)
        }
    }
}
