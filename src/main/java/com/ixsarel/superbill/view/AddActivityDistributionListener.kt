/*
 * Selection callback that stores the picked distribution's id, as text, in the activity's osrId
 * and ignores the previous selection.
 */
package com.ixsarel.superbill.view

import com.ixsarel.superbill.data.model.AddInfo

class AddActivityDistributionListener(
    private val activity: AddActivity
) : ((Int, AddInfo.Distribution?, Int, AddInfo.Distribution) -> Unit) {

    override fun invoke(oldIndex: Int, oldDistribution: AddInfo.Distribution?, newIndex: Int, distribution: AddInfo.Distribution) {
        activity.osrId = distribution.id.toString()
    }
}
