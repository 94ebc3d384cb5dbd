package app.startup

import initializer.Initializable

/**
 * A Set, so each initializer instance appears at most once.
 */
internal class StartupInitializers(
    val initializers: Set<Initializable>
)
