/*
 * Sends throwables to an error-tracking endpoint through an injected SentryAPI. It serves both as
 * the process-wide uncaught exception handler and as a static captureEvent entry point. init
 * replaces the shared instance, and destroy restores the earlier handler, cancels pending sends
 * and clears the instance. Every report path finishes by calling onComplete, which is how a crash
 * is passed on to the earlier handler.
 */
package com.zenvitec.booster.internal.library.sentrylight

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.sentrylight.di.DaggerSentryLightComponent
import com.zenvitec.booster.internal.library.sentrylight.di.SentryScope
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel
import com.zenvitec.booster.internal.library.sentrylight.dto.mapper.SentryConfigMapper
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.JsonObject

import javax.inject.Inject

@SentryScope
internal class SentryLight private constructor(
    private val dispatcher: Scheduler,
    dsn: String?,
    private val isDebug: Boolean
) : Thread.UncaughtExceptionHandler {

    /**
     * This is read each time an event is built, so a change only affects later reports.
     */
    var userId: String? = null

    /**
     * Holds the tags added through addTag; the same JsonObject is passed to every event.
     */
    private val tags = JsonObject()
    private val disposables = CompositeDisposable()
    /**
     * Captured during construction, before init installs this object, so it holds whichever
     * handler was in place beforehand.
     */
    private val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Inject
    internal lateinit var sentryAPI: SentryAPI

    companion object {
        private const val TAG = "SentryLight"

        @Volatile
        internal var instance: SentryLight? = null

        @JvmStatic
        fun init(dsn: String?, isDebug: Boolean): SentryLight {
            // Each call replaces the shared instance with a new one.
            synchronized(this) {
                instance = SentryLight(dispatcher = Schedulers.io(),
                    dsn = dsn,
                    isDebug = isDebug)
            }
            return instance!!
        }

        @JvmStatic
        fun captureEvent(
            throwable: Throwable,
            level: SentryEventLevel,
            onComplete: () -> Unit = {}
        ) {
            // The local copy keeps a concurrent destroy from nulling the field between the check
            // and the call. With no instance the event is dropped and onComplete never runs.
            val instance = instance
            instance?.reportEvent(throwable, level, onComplete)
        }

        @JvmStatic
        fun destroy() {
            Thread.setDefaultUncaughtExceptionHandler(instance?.defaultExceptionHandler)
            instance?.disposables?.dispose()
            instance = null
        }
    }

    init {
        // Without a DSN the tracker is off: nothing is injected, so reportEvent sends nothing, and
        // no handler is installed.
        if (dsn != null) {
        val SentryConfigMapper = SentryConfigMapper().of(dsn)
        DaggerSentryLightComponent.builder()
            .setSentryConfig(SentryConfigMapper).build().inject(this)
        Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    fun addTag(key: String, value: String) {
        tags.addProperty(key, value)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The crash reaches the earlier handler only from onComplete, after the asynchronous send
        // has succeeded or failed.
        reportEvent(
            exception = throwable,
            level = SentryEventLevel.FATAL,
            onComplete = { defaultExceptionHandler?.uncaughtException(thread, throwable) }
        )
    }

    private fun reportEvent(
        exception: Throwable,
        level: SentryEventLevel,
        onComplete: () -> Unit
    ) {
        // 초기화에 실패한 경우 리포트하지 않음
        if (!this::sentryAPI.isInitialized) {
            onComplete()
            return
        }

        // 전송할 이벤트 생성
        val event: SentryEvent = SentryEvent.of(
            isDebug = isDebug,
            message = exception.message,
            userId = userId,
            type = level,
            tags = tags,
            exception = exception
        )

        // SDK에서 throw된 에러인 경우에만 리포트
        val hasZenvitecStack = event.exception.values.firstOrNull { it.stacktrace.frames.any { frame ->
            frame.module.startsWith("com.zenvitec.booster") &&
            !frame.module.startsWith("com.zenvitec.booster.internal.library.sentrylight")
        } } != null
        // A frame in com.zenvitec.booster.foo counts, so that crash is sent. A crash whose frames
        // are all in other libraries or in the sentrylight package itself is skipped.
        if (!hasZenvitecStack) {
            onComplete()
            return
        }

        // sentry로 전송
        disposables.add(
            this.sentryAPI.sendEvent(event).subscribeOn(dispatcher).subscribe(
                { storeResponse ->
                    BuzzLog.d(TAG, "store succeed: ${storeResponse.id}")
                    // Success and failure both end in onComplete, so a caller waiting on it is
                    // released either way.
                    onComplete()
                },
                { error ->
                    BuzzLog.e(
                        TAG, "store failure: ${exception.message},\n "
                            + "Caused by: ${error.message}"
                    )
                    onComplete()
                }
            )
        )
    }

}
