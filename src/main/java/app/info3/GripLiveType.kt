package app.info3

/**
 * The service a request or web page belongs to; the user agent names it.
 */
enum class GripLiveType {
    GRIP_LIVE,
    GRIP_SHOW,
}
