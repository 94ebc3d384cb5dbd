package usecase

import show.grip.domain.model.WebDestinationType

/** The web page a web node opens: the URL given to [load], as the web flow's destination. */
class UrlWebDestination {
    private var url: String? = null

    fun load(url: String) {
        this.url = url
    }

    val webDestinationType: WebDestinationType
        get() = WebDestinationType.FromUrl(requireNotNull(url) { "No URL loaded" })
}
