/*
 * Keeps the photo path list for the readings-photo screen in a SavedStateHandle, so it survives
 * the view model being recreated. It also uploads up to three zone photo parts along with account
 * and zone bodies, and publishes the reply through sendLiveData wrapped in Event.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.ixsarel.superbill.data.model.Universal
import com.ixsarel.superbill.mvvm.Event

import okhttp3.MultipartBody
import okhttp3.RequestBody

class TransmitReadingsPhotoSendViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val sendLiveData = MutableLiveData<Event<Universal>>()

    /**
     * Returns whatever savePathList last stored under PATH_LIST, or null if nothing was saved for
     * this handle.
     */
    val pathList: List<String?>?
        get() = savedStateHandle.get<List<String?>>(PATH_LIST)

    fun savePathList(pathList: List<String?>) {
        savedStateHandle.set(PATH_LIST, pathList)
    }

    /**
     * Only files_z1 is required; files_z2 and files_z3 default to null when fewer zones are
     * photographed.
     */
    fun sendPhoto(
        account: RequestBody,
        zones: RequestBody,
        files_z1: MultipartBody.Part,
        files_z2: MultipartBody.Part? = null,
        files_z3: MultipartBody.Part? = null
    ) {
        requestWithLiveData(sendLiveData) { api.sendPhotos(account, zones, files_z1, files_z2, files_z3) }
    }

    companion object {
        private const val PATH_LIST = "path_list"
    }
}
