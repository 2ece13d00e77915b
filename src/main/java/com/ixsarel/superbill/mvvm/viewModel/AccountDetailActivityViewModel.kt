/*
 * Exposes account detail and PDF check results to the UI as LiveData of Event. The PDF check goes
 * through the shared requestWithLiveData helper, while the full-info path combines two API calls
 * itself in a background coroutine.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountDetailActivityViewModel : BaseViewModel() {

    val fullInfoLiveData = MutableLiveData<Event<GeneralInformation>>()
    val pdfLiveData = MutableLiveData<Event<Universal>>()

    fun pdfIsChecked(accountId: String, pdf_id: String) {
        requestWithLiveData(pdfLiveData) { api.pdfIsChecked(accountId, pdf_id) }
    }

    fun getFullInfo(accountId: String) {
        fullInfoLiveData.postValue(Event.loading())
        // Runs on the IO dispatcher, so postValue is used; the calls run in sequence, so the
        // disconnects request starts only after the detail call returns.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val generalInformationResult = api.getDetailInfo(accountId)
                val disconnectsResult = api.getAllDisconnects(accountId,"1")
                // Success needs both payloads; the detail object is mutated to carry the
                // disconnect list before it is posted.
                if (generalInformationResult.data != null && disconnectsResult.data != null) {
                    println("DATA")
                    generalInformationResult.data.disconnects = disconnectsResult.data
                    fullInfoLiveData.postValue(Event.success(generalInformationResult.data))
                } else if (generalInformationResult.error != null || disconnectsResult.error != null) {
                    println("ERROR")
                    // The detail call's error wins; the disconnects error is used only when the
                    // first is null.
                    fullInfoLiveData.postValue(Event.error(generalInformationResult.error ?: disconnectsResult.error))
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                println("SocketTimeoutException")
                fullInfoLiveData.postValue(Event.error(com.ixsarel.superbill.data.model.Error("Виникли технічні несправності сервер недоступний, спробуйте пізніше.")))
            } catch (e: Exception) {
                e.printStackTrace()
                println("EXCEPTION")
                // The error text is the exception's message, which may be null.
                fullInfoLiveData.postValue(Event.error(com.ixsarel.superbill.data.model.Error(e.message)))
            }
        }
    }
}
