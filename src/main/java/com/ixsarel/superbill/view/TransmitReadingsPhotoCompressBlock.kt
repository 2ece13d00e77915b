/*
 * Coroutine body that compresses the original photo with Compressor, keeps the result in
 * compressedImageFile, prints its path and both sizes, and returns a copy of it written to the
 * activity's tempImageFilePath.
 */
package com.ixsarel.superbill.view

import id.zelory.compressor.Compressor
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class TransmitReadingsPhotoCompressBlock(
    private val compressedImageFile: AtomicReference<File?>,
    private val activity: TransmitReadingsPhotoSendActivity,
    private val originImageFile: AtomicReference<File?>,
) : suspend (CoroutineScope) -> File {

    override suspend fun invoke(scope: CoroutineScope): File {

        // originImageFile must already be set; a null throws here.
        compressedImageFile.set(Compressor.compress(activity, originImageFile.get()!!))

        println(compressedImageFile.get()!!.path)

        // Integer division by 1024, so 1536 bytes prints as 1 kb.
        println("origin image size:${originImageFile.get()!!.length() / 1024} kb")
        println("compressed image size:${compressedImageFile.get()!!.length() / 1024} kb")

        // Overwrite is true, so an existing file at that path is replaced.
        return compressedImageFile.get()!!.copyTo(File(activity.tempImageFilePath!!), true)
    }
}
