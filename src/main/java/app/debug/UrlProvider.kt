package app.debug

/**
 * The servers the app talks to. Each address is a setting: the system property
 * `grip.server.<name>` (grip, production, sharing, link, sellercenter, img), else this machine; the deep-link
 * host is `grip.server.deeplink.host`, else the link server's host. Values are read on each call,
 * so a changed setting takes effect at once.
 */
class UrlProvider {
    /** Base URL of the grip API. */
    val gripUrl: String
        get() = server("grip")

    val productionBaseUrl: String
        get() = server("production")

    fun getSharingUrl(): String = server("sharing")

    fun linkUrl(): String = server("link")

    /** Base URL of the seller center (setting `grip.server.sellercenter`). */
    fun dashboardBaseUrl(): String = server("sellercenter")

    /** The image/upload server's URL for the given path. */
    fun img(path: String): String = server("img").trimEnd('/') + "/" + path.trimStart('/')

    fun getDeepLinkHost(): String =
        System.getProperty("grip.server.deeplink.host") ?: java.net.URI(linkUrl()).host.orEmpty()

    private fun server(name: String): String = System.getProperty("grip.server.$name", DEFAULT_SERVER)

    companion object {
        const val DEFAULT_SERVER = "http://localhost:8080/"
    }
}
