/*
 * Models a legal customer's account and contract details, with a nested UserInfo carrying the
 * linked numeric ids and identifier strings.
 */
package com.ixsarel.superbill.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills cust_code from either cust_code or uniq_code, and cust_accnum from either cust_accnum
 * or contract_dog, but writes only the first name of each; disconnects is the only var, so it can
 * be replaced after parsing.
 */
data class LegalPersonalInformation(
    @SerializedName(value = "cust_code", alternate = ["uniq_code"])
    val cust_code: String,
    val calc_day: String,
    val contract_num: String,
    val cust_name: String,
    val edrpou: String,
    val paymentType: String,
    val contract_sd: String,
    var disconnects: Disconnects,
    val address: String,
    @SerializedName(value = "cust_accnum", alternate = ["contract_dog"])
    val cust_accnum: String,
    val addressf: String,
    val type_yrik: Int,
    val user_ls_info: UserInfo
){
    data class UserInfo(
        val id: Int,
        val provider_list_id: Int,
        val region_id: Int,
        val payers_code: String,
        val sap_enera_id: String,
        val enera_id: String,
        val enera_id_kyev: String
    )
}
