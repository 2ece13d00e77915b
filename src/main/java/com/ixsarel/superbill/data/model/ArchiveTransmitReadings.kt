package com.ixsarel.superbill.data.model

data class ArchiveTransmitReadings(
    val res: List<Readings>
) {
    data class Readings(
        val from_where: String, // Наименование источника
        val pok1: String, // Показание первое
        val pok2: String, // Показание второе
        val pok3: String, // Показание третье
        val valuedate: String, // Дата отсчета показаний
        val period: String // Период передачи показаний
    )
}
