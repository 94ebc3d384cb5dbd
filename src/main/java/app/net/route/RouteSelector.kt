package app.net.route

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import okhttp3.internal.connection.RouteDatabase
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Selects routes to connect to an address.
 */
class RouteSelector(
  private val address: Address,
  private val routeDatabase: RouteDatabase,
  private val call: Call,
  private val eventListener: EventListener
) {
  /* State for negotiating the next proxy to use. */
  private var proxies: List<Proxy> = emptyList()
  private var nextProxyIndex: Int = 0

  /* State for negotiating the next socket address to use. */
  private var inetSocketAddresses: List<InetSocketAddress> = emptyList()

  /**
   * Not added to by any code in this class, so hasNext() only turns true once proxies remain to be
   * tried.
   */
  private val failedRoutes: MutableList<Route> = mutableListOf()

  init {
    // Runs once at construction so that proxies holds at least one entry before hasNext() is first
    // called.
    reset(address.url, address.proxy)
  }

  /**
   * Returns true if there's another route to attempt.
   */
  operator fun hasNext(): Boolean = hasNextProxy() || failedRoutes.isNotEmpty()

  /**
   * False after reset only when proxies is empty, which selectProxies never returns.
   */
  private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

  /** Prepares the proxy servers to try. */
  private fun reset(url: HttpUrl, proxy: Proxy?) {
    fun selectProxies(): List<Proxy> {
      // If the user specifies a proxy, try that and only that.
      if (proxy != null) return listOf(proxy)

      // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
      val uri = url.toUri()
      // The ProxySelector is never consulted for a host-less URI; a direct connection is used
      // instead.
      if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

      // Otherwise ask the ProxySelector, falling back to a direct connection.
      val proxiesOrNull = address.proxySelector.select(uri)
      return when {
        // A null or empty answer from the selector falls back to a single direct connection, so
        // proxies is never empty.
        proxiesOrNull.isNullOrEmpty() -> immutableListOf(Proxy.NO_PROXY)
        else -> proxiesOrNull.toImmutableList()
      }
    }

    proxies = selectProxies()
    // Restarts iteration from the first proxy of the newly selected list.
    nextProxyIndex = 0
  }

  class Selection2(routes: ArrayList<Route>) {
    val routes: List<Route> = routes
    private var nextRouteIndex = 0

    /**
     * False for an empty routes list.
     */
    operator fun hasNext(): Boolean = nextRouteIndex < routes.size
  }
}
