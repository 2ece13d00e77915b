package com.ixsarel.superbill

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Globals {

    private val dayNames = arrayOf(
        "Неділя", "Понеділок", "Вівторок", "Середа", "Четвер", "П'ятниця", "Субота"
    )

    /**
     * The object's properties as form fields: name to value as text; null properties are left out.
     */
    fun convertToMap(data: Any): Map<String, String> {
        val json = Gson().toJsonTree(data) as JsonObject
        return json.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive) value.asString else value.toString()
        }
    }

    fun isChromeInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.android.chrome", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * A span that draws and measures its text in the given typeface.
     */
    fun getTypefaceSpan(typeface: Typeface): MetricAffectingSpan {
        return object : MetricAffectingSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.typeface = typeface
            }

            override fun updateMeasureState(textPaint: TextPaint) {
                textPaint.typeface = typeface
            }
        }
    }

    /**
     * Day of the week of a server date (dd.MM.yyyy), e.g. "Понеділок"; the text itself when it is no such date.
     */
    fun getDayName(date: String): String {
        val parsed = try {
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(date)
        } catch (e: java.text.ParseException) {
            null
        } ?: return date
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        return dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    fun toZeroOrInt(text: String): Int {
        return text.toIntOrNull() ?: 0
    }

    /**
     * Copies the content behind the uri into a file in the cache directory.
     */
    fun getFile(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "selected_image")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
