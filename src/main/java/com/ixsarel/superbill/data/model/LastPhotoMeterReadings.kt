/*
 * Wraps the list of photo meter-reading records carried under the res key.
 */
package com.ixsarel.superbill.data.model

data class LastPhotoMeterReadings(
        val res: List<LastPhotoMeterReadingsItem>
) {
    /**
     * Each record's three file fields may be null; the other fields are declared non-null.
     */
    data class LastPhotoMeterReadingsItem(
            val abon_ls: String,
            val eiccode: String,
            val file_z1: String?,
            val file_z2: String?,
            val file_z3: String?,
            val created_on: String
    )
}
