package com.ixsarel.superbill

import android.app.Application
import android.content.Context

/**
 * The application; keeps its context for code that has no activity at hand.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        var context: Context? = null
    }
}
