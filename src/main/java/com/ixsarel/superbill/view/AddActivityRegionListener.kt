/*
 * Selection callback that copies the picked region's id, as text, into the activity's regionId and
 * ignores the previous index and region.
 */
package com.ixsarel.superbill.view

import com.ixsarel.superbill.data.model.AddInfo

class AddActivityRegionListener(
    private val activity: AddActivity
) : ((Int, AddInfo.Region?, Int, AddInfo.Region) -> Unit) {

    override fun invoke(oldIndex: Int, oldRegion: AddInfo.Region?, newIndex: Int, region: AddInfo.Region) {
        activity.regionId = region.id.toString()
        println("height=$region")
    }
}
