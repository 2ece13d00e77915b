/*
 * Shows a non-cancelable dialog with the loading layout on a transparent window background. It
 * keeps the dialog in the dialog field and also returns it, so the caller can dismiss it later.
 */
package com.ixsarel.superbill.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.ixsarel.superbill.R

class LoadingDialog {
    var dialog: Dialog? = null

    fun show(context: Context): Dialog? {
        return show(context, null)
    }

    fun show(context: Context, title: CharSequence?): Dialog? {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = layoutInflater.inflate(R.layout.loading, null)
        // Each call builds a new Dialog and overwrites the dialog field with it.
        dialog = Dialog(context)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog!!.setContentView(dialogView)
        dialog!!.setCancelable(false)
        dialog!!.show()
        return dialog
    }
}
