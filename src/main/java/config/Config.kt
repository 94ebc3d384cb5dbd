package config

/** The app's configuration root. */
object Config
