/*
 * Holds an outage schedule: disconnection hour ranges, interval strings, hour counts, inserted
 * values and text for display, plus an optional schedule for tomorrow with similar fields.
 */
package com.ixsarel.superbill.data.model

data class OutageSchedule(
    val no_date: Boolean,
    val file_show: String,
    val text_show: String,
    val items_hours_disc: List<DisconnectionsHours>,
    val cherga: String,
    val modified_on: String,
    val intervals: List<String>,
    val hours_count: List<Int>,
    val inserted: List<Int>,
    val date_send_disc: String,
    val numb_cherga_disc: String,
    val dict_tom: OutageScheduleTomorrow?,
    var outageScheduleHelper: OutageScheduleHelper?,
) {
    /**
     * Unlike the other nested types, this is a plain class with mutable properties, so it has no
     * data-class equals or copy; it repeats four of the schedule's fields.
     */
    class OutageScheduleHelper(
        var modified_on: String,
        var intervals: List<String>,
        var hours_count: List<Int>,
        var inserted: List<Int>,
    )
    data class DisconnectionsHours(
        val begin_hour: String,
        val end_hour: String
    )
    /**
     * Reached through the nullable dict_tom, so a schedule can exist without tomorrow's data.
     */
    data class OutageScheduleTomorrow(
        val date_tom: String,
        val str_date_tom: String,
        val items_hour_disc_tomorrow: List<DisconnectionsHours>,
        val date_send_disc: String,
        val modified_on: String,
        val intervals: List<String>,
        val hours_count: List<Int>,
        val inserted: List<Int>
    )
}
