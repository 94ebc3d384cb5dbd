package com.zenvitec.booster.internal.library.sentrylight.dto

/**
 * The parts of a Sentry DSN ("https://publicKey@host/projectId") that sending an event needs.
 */
internal data class SentryConfig(
    val protocol: String,
    val host: String,
    val projectId: String,
    val publicKey: String,
) {
    /** Base url of the project's store endpoint, ending in "/". */
    val storeBaseUrl: String
        get() = "$protocol://$host/api/$projectId/"

    fun authHeader(): String =
        "Sentry sentry_version=$SENTRY_VERSION, sentry_client=$CLIENT_NAME, sentry_key=$publicKey"

    private companion object {
        const val SENTRY_VERSION = 7
        const val CLIENT_NAME = "sentrylight/1.0"
    }
}
