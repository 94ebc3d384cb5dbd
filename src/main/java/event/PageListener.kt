package event

/**
 * Hears a GripLiveWebView's page: its client reports load start, load end and critical load
 * errors, its JavaScript bridge the messages the page posts.
 */
interface PageListener {
    fun onLoadStarted()

    fun onLoadFinished()

    fun onCriticalError()

    fun onMessage(message: String)
}
