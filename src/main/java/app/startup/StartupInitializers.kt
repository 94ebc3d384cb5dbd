/*
 * Holds the set of startup Initializable objects that are handed in together.
 */
package app.startup


class StartupInitializers(
    val initializers: Set<Initializable>
)
