/*
 * Application class that sets up multidex, vector resource support, crash reporting and the mobile
 * ads SDK when the process starts.
 */
package app.application

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import app.ui.R

import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.MobileAds

import io.fabric.sdk.android.Fabric

open class App : MultiDexApplication() {

    companion object {
        /**
         * The companion's init block runs when the class loads, before any activity inflates
         * vector drawables.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        MultiDex.install(newBase)
    }

    override fun onCreate() {
        super.onCreate()
        // Crash reporting starts before the ads SDK, so it is already active while ads initialize.
        Fabric.with(this, Crashlytics())

        // The ads app id is read from a string resource.
        MobileAds.initialize(this, getString(R.string.KEY_ADS_APP_ID))
    }
}
