/*
 * Selection callback that writes the picked provider's id, as text, into the activity's providerId
 * and ignores the earlier selection.
 */
package com.ixsarel.superbill.view

import com.ixsarel.superbill.data.model.AddInfo

class AddActivityProviderListener(
    private val activity: AddActivity
) : ((Int, AddInfo.Provider?, Int, AddInfo.Provider) -> Unit) {

    override fun invoke(oldIndex: Int, oldText: AddInfo.Provider?, newIndex: Int, text: AddInfo.Provider) {
        activity.providerId = text.id.toString()
    }
}
