package app.deeplink

/**
 * Web links the app can open, tried in declaration order: [Https] links to the app's own web host,
 * [World] any other http(s) link.
 */
enum class UrlScheme(val schemes: List<String>) {
    Https(listOf("https")),
    World(listOf("http", "https")),
}
