/*
 * Selection callback that writes the picked provider's id, as text, into the activity's providerId
 * and ignores the earlier selection.
 */
package com.ixsarel.superbill.view

import com.ixsarel.superbill.data.model.AddInfo

class AddActivityProviderListener(
    private val activity: AddActivity
) : ((Int, AddInfo.Provider?, Int, AddInfo.Provider) -> Unit) {

    override fun invoke(oldIndex: Int, oldProvider: AddInfo.Provider?, newIndex: Int, provider: AddInfo.Provider) {
        activity.providerId = provider.id.toString()
    }
}
