/*
 * Lazily creates one encrypted preferences store and keeps it for the process. The store's key
 * names and values are encrypted with a master key held under the AES256-GCM scheme.
 * migrateAndGetPass goes through that same cached instance. On first read it moves the password
 * from the plain "settings" preferences into the encrypted store and returns it. Later calls read
 * it from the encrypted store.
 */
package com.ixsarel.superbill

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

abstract class EncryptedSharedPref {
    companion object {
        /**
         * Shared by every caller, so each call after the first returns the same store.
         */
        @Volatile
        private var cachedPreferences: SharedPreferences? = null

        fun getInstance(context: Context): SharedPreferences {
            if (cachedPreferences == null) {
                // Creation runs under the class lock.
                synchronized(EncryptedSharedPref::class) {
                    if (cachedPreferences == null) cachedPreferences = initEncryptedSharedPreferences(context)
                }
            }
            return cachedPreferences!!
        }
        private fun initEncryptedSharedPreferences(context: Context): SharedPreferences {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // SIV encrypts key names deterministically, so a lookup by name still finds its entry.
            // GCM encrypts each value.
            return EncryptedSharedPreferences.create(
                context,
                "secure_preferences",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
        // Moves a password left in the plain "settings" prefs into the encrypted store and returns it
        fun migrateAndGetPass(context: Context): String? {
            System.out.println("|| Check Switch and Remove")
            val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
            val securePrefs = getInstance(context)
            val passwordKey = "password"
            val password: String?
            if (prefs.contains(passwordKey)) {
                val plainPassword = prefs.getString(passwordKey, null)
                password = plainPassword
                securePrefs.edit().putString(passwordKey, plainPassword).apply()
                // Removing the plain entry makes every later call take the encrypted branch.
                prefs.edit().remove(passwordKey).apply()
            } else {
                // Gives null when no password was ever stored in either place.
                password = securePrefs.getString(passwordKey, null)
            }
            return password
        }
    }
}
