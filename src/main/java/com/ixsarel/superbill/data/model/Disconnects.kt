/*
 * Pairs current and planned shutdown lists, both reassignable vars.
 */
package com.ixsarel.superbill.data.model

data class Disconnects(
    var current_list_cab: List<GeneralInformation.Shutdown>,
    var planned_list_cab: List<GeneralInformation.Shutdown>
) {
    override fun hashCode(): Int {
        // Weights the current list's hash by 31, then adds the planned list's.
        return current_list_cab.hashCode() * 31 + planned_list_cab.hashCode()
    }
}
