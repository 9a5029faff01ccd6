package com.zalnerix

import android.app.Application
import app.bootstrap.ConfigHolder
import app.navigation.ActivityNavigator
import app.config.AppConfigHolder
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Starts the dependency graph of the app with its two module holders. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Stopping first lets startKoin run even when a graph is already started, which it would
        // otherwise refuse.
        stopKoin()
        startKoin {
            modules(module { ActivityNavigator(this@App, 19)(this) }, AppConfigHolder.config, ConfigHolder.config)
        }
    }
}
