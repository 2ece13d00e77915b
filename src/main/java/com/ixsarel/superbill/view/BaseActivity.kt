/*
 * Provides behaviour shared by the app's activities. This covers a fixed font scale, a plain
 * "settings" SharedPreferences and a lazily created encrypted one, a custom action-bar toolbar
 * whose optional up arrow finishes the activity, a throttled push-token upload, and a static
 * connectivity check. Subclasses must call super.onCreate before using pref, because pref is
 * assigned there, and sendToken reads both the throttle timestamp and the login from it.
 */
package com.ixsarel.superbill.view

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.messaging.FirebaseMessaging
import com.ixsarel.superbill.EncryptedSharedPref
import com.ixsarel.superbill.databinding.ToolbarBinding
import com.ixsarel.superbill.mvvm.viewModel.BaseViewModel

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base activity with basic methods
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * This is lateinit, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var a: String

    lateinit var pref: SharedPreferences
    /**
     * Created on first access only, then cached for the rest of the activity's lifetime.
     */
    val securePref: SharedPreferences by lazy {
        println("Lazy initialization")
        EncryptedSharedPref.getInstance(this)
    }

    //  Show loading case background process execution
    val loadingDialog = LoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pref = getSharedPreferences("settings", MODE_PRIVATE)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Keep the font size independent of the system font scale
        val overrideConfiguration = Configuration(newBase?.resources?.configuration)
        overrideConfiguration.fontScale = 1.0f
        // The override configuration has to be applied before super.attachBaseContext runs, so
        // this order must be kept.
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }

    /**
     * Fetches the Firebase Messaging token and uploads it with the stored login at most once per
     * 60-second window. A stored time of 0 means no token has been sent yet. For example, if the
     * last send was 90 s ago, timeDiff is 90 > 60, so a new fetch starts. If it was 30 s ago, the
     * method only prints a message.
     */
    fun sendToken(viewModel: BaseViewModel) {
        val currentTimeStamp = Date().time
        val lastTokenDateTime = pref.getLong("last_token_date_time", 0L)
        val timeDiff  = TimeUnit.MILLISECONDS.toSeconds(currentTimeStamp - lastTokenDateTime)
        if (lastTokenDateTime == 0L || timeDiff >  60) {

            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                Log.d("BaseActivity", "Token sending")
                val token = task.result

                // The upload runs on the IO dispatcher in a standalone scope after a 10-second
                // delay, so it is not tied to this activity's lifecycle. Exceptions from the call
                // are caught and printed.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(10000L)
                    println("SEND TOKEN")
                    try {
                        viewModel.api.sendToken(pref.getString("login", "")!!, token!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("EXCEPTION TOKEN SEND")
                    }
                }
                println("token received")
            }

            // The timestamp is written as soon as the token request starts, not after the upload.
            // A failed fetch or upload therefore still blocks new attempts for the next 60
            // seconds.
            pref.edit().putLong("last_token_date_time", Date().time).apply()
        } else {
            println("the token is not yet obsolete")
        }
    }

    /**
     * Init toolbar method
     * @param title - string which is shown on toolbar
     * @param arrow - visability of the arrow
     * @param menu - unused
     */
    open fun initToolbar(title: String, arrow: Boolean = false, menu: Boolean = false) {
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setDisplayShowCustomEnabled(true)

        val binding = ToolbarBinding.inflate(LayoutInflater.from(this))

        supportActionBar!!.customView = binding.root

        supportActionBar!!.elevation = 0f
//  Init toolbar views
        binding.title.text = title

        if (arrow) {
            // Reads the theme's actionBarSize in pixels, using 0 if it is unresolved, and pads the
            // title's right side by that amount. recycle returns the TypedArray to the system.
            val styledAttributes = this.theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.actionBarSize)
            )
            val actionBarSize = styledAttributes.getDimensionPixelSize(0, 0)
            styledAttributes.recycle()

            binding.title.setPadding(0, 0, actionBarSize, 0)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow finishes the activity, and the item is still passed on to super
            // afterwards.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Returns false for a null context. On API 29 and later, only cellular, Wi-Fi or Ethernet
         * transports on the active network count, and any other transport returns false. Older
         * versions rely on the deprecated NetworkInfo connected state.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            return true
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            return true
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            return true
                        }
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    return true
                }
            }
            return false
        }
    }
}
