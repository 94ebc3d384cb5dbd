/*
 * Wraps one UrlProvider in a read-only property and adds no behavior.
 */
package app.network3

import app.debug.UrlProvider

class UrlProviderHolder(
    val urlProvider: UrlProvider,
)
