/*
 * Holds string fields; callcenter defaults to "6", val2, val3 and val_zag to "0".
 */
package com.ixsarel.superbill.data.model

data class TransmitReadingsData(
    val a: String,
    val callcenter:String="6",
    val val1: String,
    val val2: String="0",
    val val3: String="0",
    val val_zag:String="0"
)
