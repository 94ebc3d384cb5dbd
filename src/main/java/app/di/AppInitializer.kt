/*
 * Runs app start-up work when constructed. The application context is stored globally first, so
 * the initializers that follow, run in list order, can read it.
 */
package app.di

import android.app.Application
import app.main.navigation.AppContextHolder
import app.startup.Initializable
import app.startup.StartupInitializers

class AppInitializer(
    application: Application,
    initializers: StartupInitializers,
) {

    init {
        AppContextHolder.context = application
        initializers.initializers.forEach(Initializable::init)
    }

}
