/*
 * Runs a suspend API call on the IO dispatcher within viewModelScope and reports the result as
 * Event values on a LiveData the caller supplies. Each request posts loading, then success with
 * the response data, the response's error, or an error built from a caught exception. Subclasses
 * share the API client from NetworkService.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsarel.superbill.data.ResponseWrapper
import com.ixsarel.superbill.data.model.Error
import com.ixsarel.superbill.data.network.ApiMain
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.mvvm.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

abstract class BaseViewModel : ViewModel() {
    var api: ApiMain = NetworkService.retrofitService()

    fun <T> requestWithLiveData(
        liveData: MutableLiveData<Event<T>>,
        request: suspend () -> ResponseWrapper<T>
    ) {
        // Posted before the launch, so observers see loading even when the request fails at once.
        liveData.postValue(Event.loading())
        // The work runs off the main thread, so every update uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = request.invoke()
                // If both data and error are null, nothing is posted after loading.
                when {
                    response.data != null -> {
                        println("DATA")
                        liveData.postValue(Event.success(response.data!!))
                    }
                    response.error != null -> {
                        println("ERROR")
                        liveData.postValue(Event.error(response.error!!))
                    }
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                println("SocketTimeoutException")
                liveData.postValue(Event.error(Error("\u0412\u0438\u043d\u0438\u043a\u043b\u0438 \u0442\u0435\u0445\u043d\u0456\u0447\u043d\u0456 \u043d\u0435\u0441\u043f\u0440\u0430\u0432\u043d\u043e\u0441\u0442\u0456 \u0441\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0438\u0439, \u0441\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u0456\u0437\u043d\u0456\u0448\u0435.")))
            } catch (e: Exception) {
                e.printStackTrace()
                println("EXCEPTION")
                liveData.postValue(Event.error(Error(e.message)))
            }
        }
    }


}
