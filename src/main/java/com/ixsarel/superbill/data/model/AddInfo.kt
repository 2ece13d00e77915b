package com.ixsarel.superbill.data.model

/**
 * Choices of the add account form: regions, providers and distribution system operators.
 */
data class AddInfo(
    val regions: List<Region>,
    val providers: List<Provider>,
    val distributions: List<Distribution>
) {
    data class Region(
        override val id: Int,
        override val name: String
    ) : DataInfo

    data class Provider(
        override val id: Int,
        override val name: String
    ) : DataInfo

    data class Distribution(
        override val id: Int,
        override val name: String
    ) : DataInfo
}
