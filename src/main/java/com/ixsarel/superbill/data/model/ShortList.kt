package com.ixsarel.superbill.data.model

data class ShortList(
    val lst_ls: List<Item>
) {
    data class Item(
        val a: String,
        val ls: String,
        val fio: String,
        val address: String
    )
}
