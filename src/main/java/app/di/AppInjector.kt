package app.di

import show.grip.App

/**
 * Injects the Application's fields from the app graph; BaseApplication calls it once, before App's
 * own onCreate work.
 */
interface AppInjector {
    fun inject(app: App)
}
