/*
 * Builds and shows a titleless dialog on a transparent window, using the error layout with the
 * given message and an OK button that dismisses it.
 */
package com.ixsarel.superbill.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.ixsarel.superbill.databinding.DialogErrorBinding

/**
 * A message with an OK button that closes it.
 */
class InfoDialog {
    /**
     * Stays null until the first showDialog call. Each later call replaces it with the new dialog,
     * and the previous one is not dismissed here.
     */
    var dialog: Dialog? = null

    fun showDialog(context: Context, message: String) {
        val binding = DialogErrorBinding.inflate(LayoutInflater.from(context))
        binding.message.text = message
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)
            binding.ok.setOnClickListener { dismiss() }
            show()
        }
    }
}
