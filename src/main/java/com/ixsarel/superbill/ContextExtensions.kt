/*
 * Turns kpermissions results into user feedback: a toast naming granted permissions, a rationale
 * dialog whose positive button sends the same request again, and a permanently-denied dialog that
 * opens this app's page in system settings. Both dialogs join the denied permission names into one
 * comma-separated string. They choose HTML fragments with case-insensitive substring tests on that
 * string, then render the HTML with HtmlCompat. A separate helper opens the system
 * notification-channel settings screen through a launcher the caller owns.
 */
package com.ixsarel.superbill

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.text.HtmlCompat
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest

fun Context.showGrantedToast(permissions: List<PermissionStatus>) {
    // Only Granted entries are named; when none are granted, the joined list is empty and the
    // toast still shows.
    val grantedPermissions = permissions.filterIsInstance<PermissionStatus.Granted>()
    Toast.makeText(
        this,
        getString(R.string.granted_permissions, grantedPermissions.joinToString { it.permission }),
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Constants used to build the dialog messages. The HTML sections start with a line break, so
 * joined pieces stay on separate lines.
 */
val title_notification = "Сповіщення"
val description = "<br>Для роботи необхідно надати дозволи:"
val description_notification = ""
val descriptionPermanentlyDenied =
    "<br>Натисніть <b><i>Налаштування > Дозволи</i></b> та надайте необхідні дозволи"

val storage =
    "<br><u><b><font color=\"#7FB94C\">Сховище</font></b></u><br> Для зберігання фото та доступу до вмісту<br>"
val camera =
    "<br><u><b><font color=\"#7FB94C\">Камера</font></b></u><br> Для зйомки фото<br>"

val notification =
    "Для отримання push-сповіщень про планові та аварійні відключення, або іншу корисну інформацію Вам необхідно надати дозвіл на <u><b><font color=\"#7FB94C\">Сповіщення</font></b></u>"

fun Context.showRationaleDialog(
    permissions: List<PermissionStatus>,
    request: PermissionRequest
) {

    // Only ShouldShowRationale entries count, so the caller may pass a list that mixes statuses.
    val denied = permissions.filterIsInstance<PermissionStatus.Denied.ShouldShowRationale>()
    val deniedNames = denied.joinToString { it.permission }

    var title = ""
    var htmlMessage = ""

    // Notification takes precedence: if any name contains "notification", the camera and storage
    // sections are skipped even when they were also denied. For example,
    // "android.permission.POST_NOTIFICATIONS, android.permission.CAMERA" produces only the
    // notification text.
    if (deniedNames.contains("notification", true)) {
        // Это разрешение на уведомления.
        title = title_notification
        htmlMessage += notification
    } else {
        htmlMessage += description

        if (deniedNames.contains("camera", true)) {
            htmlMessage += camera
        }
        // The legacy storage names and READ_MEDIA_IMAGES all add the same storage section.
        if (deniedNames.contains("storage", true) || deniedNames.contains("READ_MEDIA_IMAGES", true)) {
            htmlMessage += storage
        }
    }

    // Преобразование HTML строки в SpannableString
    val spannableString: Spanned =
        HtmlCompat.fromHtml(htmlMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)

    AlertDialog.Builder(this)
        .apply {
            // An empty title means the notification branch did not run, so the generic resource
            // title is used.
            if (title.length > 0)
                setTitle(title)
            else
                setTitle(R.string.permissions_required)

            setMessage(spannableString)
            // The dialog can't be cancelled, so it closes only through one of its two buttons.
            setCancelable(false)
            // Sends the same request object again, so its results go to whatever listener it
            // already has.
            setPositiveButton(R.string.request_again) { _, _ -> request.send() }
            setNegativeButton(R.string.cancel, null)
        }
        .show()
}

fun Context.showPermanentlyDeniedDialog(permissions: List<PermissionStatus>) {

    val denied = permissions.filterIsInstance<PermissionStatus.Denied.Permanently>()
    val deniedNames = denied.joinToString { it.permission }

    var title = ""
    var htmlMessage = ""

    if (deniedNames.contains("notification", true)) {
        // Это разрешение на уведомления.
        title = title_notification
        htmlMessage += notification
    } else {
        htmlMessage += description

        if (deniedNames.contains("camera", true)) {
            htmlMessage += camera
        }
        if (deniedNames.contains("storage", true) || deniedNames.contains("READ_MEDIA_IMAGES", true)) {
            htmlMessage += storage
        }
    }

    // Appended in both branches, so the notification message also ends with the settings
    // instructions.
    htmlMessage += descriptionPermanentlyDenied

    // Преобразование HTML строки в SpannableString
    val spannableString: Spanned =
        HtmlCompat.fromHtml(htmlMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)

    AlertDialog.Builder(this)
        .apply {
            if (title.length > 0)
                setTitle(title)
            else
                setTitle(R.string.permissions_required)

            setMessage(spannableString)
            setCancelable(false)
            // The app can no longer ask for permanently denied permissions, so this button offers
            // the app's details screen in system settings instead.
            setPositiveButton(R.string.action_settings) { _, _ ->
                startActivity(createAppSettingsIntent())
            }
            setNegativeButton(R.string.cancel, null)
        }
        .show()
}

private fun Context.createAppSettingsIntent(): Intent =
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI with this app's package name selects its own details page.
        data = Uri.fromParts("package", packageName, null)
    }

private inline fun <reified T : PermissionStatus> List<PermissionStatus>.toMessage(): String =
    filterIsInstance<T>().joinToString {
        it.permission
    }

/**
 * The channel ID passed to the settings screen, which picks the channel whose settings are shown.
 */
private const val SHUTDOWNS_ID = "shutdowns_id"

fun Context.startNotificationChannelSettingsIntent(request: ActivityResultLauncher<Intent>) {
    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        putExtra(Settings.EXTRA_CHANNEL_ID, SHUTDOWNS_ID)
    }

    // Going through the caller's launcher lets the caller handle the result when the user comes
    // back from settings.
    request.launch(intent)
}
