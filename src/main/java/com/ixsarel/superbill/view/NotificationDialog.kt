/*
 * Wraps a Dialog prepared by the caller: onCreateDialog puts the notice title and description into
 * the binding's web view as HTML and returns dialog_notification, or falls back to
 * DialogFragment's own dialog when that field is null. The three fields are read only when the
 * dialog is created, so they take effect only if set before the fragment is shown.
 */
package com.ixsarel.superbill.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.databinding.WebViewPdfNotificationBinding

/**
 * Shows the account's notice (pdf) in dialog_notification, which the activity prepares together
 * with the binding and its "notified" button.
 */
class NotificationDialog(val activity: Activity? = null) : DialogFragment() {
    var dialog_notification: Dialog? = null
    var binding: WebViewPdfNotificationBinding? = null
    var pdf: GeneralInformation.Pdf? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = dialog_notification ?: return super.onCreateDialog(savedInstanceState)
        binding?.let { binding ->
            val res = pdf?.res
            // A null pdf or res gives an empty heading and no body; the HTML is loaded with a null
            // base URL.
            binding.webview.loadDataWithBaseURL(
                null,
                "<h3>${res?.title ?: ""}</h3>${res?.desc ?: ""}",
                "text/html",
                "UTF-8",
                null
            )
            dialog.setContentView(binding.root)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Back presses and taps outside do not close the dialog.
        isCancelable = false
        return dialog
    }
}
