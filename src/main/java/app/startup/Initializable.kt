package app.startup

/**
 * One piece of start-up work; AppInitializer runs [init] of every bound initializer once when the
 * application is created.
 */
interface Initializable {
    fun init()
}
