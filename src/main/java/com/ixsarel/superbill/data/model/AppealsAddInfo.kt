package com.ixsarel.superbill.data.model

data class AppealsAddInfo(
    val res: List<AppealsType>
) {
    data class AppealsType(
        override val id: Int,
        override val name: String
    ) : DataInfo
}
