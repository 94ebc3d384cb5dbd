package appcontext

import android.app.Application

/**
 * Module of the app graph that holds the application; AppComponent makes its bindings.
 */
class AppContextModule(val application: Application)
