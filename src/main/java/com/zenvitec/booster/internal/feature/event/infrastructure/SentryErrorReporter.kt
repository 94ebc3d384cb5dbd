/*
 * Error callback that reports the throwable to the Sentry client at ERROR level and then passes it
 * to the repository's event-processor error handler.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel

private class SentryErrorReporter(
    private val repository: EventRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Reporting comes first, so the report is sent even if the handler then throws.
        SentryLight.captureEvent(e, SentryEventLevel.ERROR)
        repository.eventProcessorOnErrorHandler(e)
    }
}
