/*
 * Submits a registration by passing the caller's map to the API through requestWithLiveData, with
 * the Universal result bound to registrationLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

class RegistrationActivityViewModel : BaseViewModel() {
    val registrationLiveData = MutableLiveData<Event<Universal>>()

    /**
     * The map is forwarded unchanged, so the key names are left to the caller.
     */
    fun registration(map: Map<String, String>) {
        requestWithLiveData(registrationLiveData) {
            api.registration(map)
        }
    }
}
