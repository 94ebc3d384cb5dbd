package app.domain

/** Which coordinates a profile shows for its location; [code] is the server's code. */
enum class GeolocationExposeType(val code: Int) {
    /** Coordinates fitted to the server's country. */
    DEFAULT(1),

    /** The original coordinates. */
    ORIGIN(2),

    /** The store's coordinates. */
    STORE(3)
}
