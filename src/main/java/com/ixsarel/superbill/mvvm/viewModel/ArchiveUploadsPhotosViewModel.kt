/*
 * Fetches the archive of uploaded meter-reading photos for an account; each call posts loading,
 * then success or error, into lastUploadsPhotosLiveData.
 */
package com.ixsarel.superbill.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixsarel.superbill.data.model.LastPhotoMeterReadings
import com.ixsarel.superbill.mvvm.Event

class ArchiveUploadsPhotosViewModel : BaseViewModel() {
    val lastUploadsPhotosLiveData = MutableLiveData<Event<LastPhotoMeterReadings>>()

    fun getArchiveUploadsPhotos(account: String) {
        requestWithLiveData(lastUploadsPhotosLiveData) {
            api.getArchiveUploadsPhotos(account)
        }
    }
}
