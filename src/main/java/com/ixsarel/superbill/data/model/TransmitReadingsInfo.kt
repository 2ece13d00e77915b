package com.ixsarel.superbill.data.model

import com.google.gson.annotations.SerializedName

data class TransmitReadingsInfo(

    //info input
    val main_dict2: MainDict = MainDict(),//info
    @SerializedName("counterZonCnt")
    val zones: String = "",//type of zonality

    // input
    val counterCapacity: String = "",
    val nkre_message: String = "",
    val may_add: MayAdd = MayAdd(MayAdd.Res()),

    //flag
    var show_zagal_zone: Boolean = true) {

    data class MainDict(
        val poper_pokaz_z1: Int = -1,//z1 prev value
        val poper_pokaz_z2: Int = -1,//z2 prev value
        val poper_pokaz_z3: Int = -1,//z3 prev value
        val address: String = "",
        val klvt_before_z1: Int = -1,
        val klvt_before_z2: Int = -1,
        val klvt_before_z3: Int = -1
    )

    data class MayAdd(val res: Res) {
        data class Res(val message: String = "", val may_add: Boolean = false)
    }
}
