/*
 * Loads a legal account's full information and its disconnects, then merges them into one
 * LegalPersonalInformation published on legalFullInfoLiveData. Unlike the other view models, it
 * runs its own IO coroutine instead of calling requestWithLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsarel.superbill.data.model.LegalPersonalInformation
import com.ixsarel.superbill.mvvm.Event
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LegalAccountDetailActivityViewModel : BaseViewModel() {
    val legalFullInfoLiveData = MutableLiveData<Event<LegalPersonalInformation>>()

    fun getLegalFullInfo(account: String) {
        // postValue is used here and below because the results are posted from an IO thread, not
        // the main thread.
        legalFullInfoLiveData.postValue(Event.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = api.getLegalFullInfo(account)
                // This call runs only after the first returns; if either call throws, the handlers
                // below post the error and nothing is merged.
                val disconnects = api.getAllDisconnects(account, "2")
                // Success needs both payloads. If neither payload is complete and neither response
                // carries an error, no event follows the loading one.
                if (data.data != null && disconnects.data != null) {
                    println("DATA")
                    data.data.disconnects = disconnects.data
                    legalFullInfoLiveData.postValue(Event.success(data.data))
                } else if (data.error != null || disconnects.error != null) {
                    println("ERROR")
                    legalFullInfoLiveData.postValue(Event.error(data.error ?: disconnects.error))
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                println("SocketTimeoutException")
                legalFullInfoLiveData.postValue(Event.error(com.ixsarel.superbill.data.model.Error("\u0412\u0438\u043d\u0438\u043a\u043b\u0438 \u0442\u0435\u0445\u043d\u0456\u0447\u043d\u0456 \u043d\u0435\u0441\u043f\u0440\u0430\u0432\u043d\u043e\u0441\u0442\u0456 \u0441\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0438\u0439, \u0441\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u0456\u0437\u043d\u0456\u0448\u0435.")))
            } catch (ex: Exception) {
                ex.printStackTrace()
                println("EXCEPTION")
                legalFullInfoLiveData.postValue(
                    Event.error(
                        com.ixsarel.superbill.data.model.Error(
                            ex.message
                        )
                    )
                )
            }
        }
    }
}
