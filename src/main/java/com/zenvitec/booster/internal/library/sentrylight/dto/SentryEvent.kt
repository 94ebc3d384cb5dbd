package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * One event in Sentry's store format. The exception chain is listed innermost cause first, each
 * with its stack frames oldest call first, as Sentry expects.
 */
internal data class SentryEvent(
    @SerializedName("event_id") val eventId: String,
    @SerializedName("timestamp") val timestamp: Double,
    @SerializedName("platform") val platform: String,
    @SerializedName("level") val level: SentryEventLevel,
    @SerializedName("environment") val environment: String,
    @SerializedName("message") val message: String?,
    @SerializedName("user") val user: User?,
    @SerializedName("tags") val tags: JsonObject,
    @SerializedName("exception") val exception: ExceptionList,
) {
    data class User(@SerializedName("id") val id: String)

    data class ExceptionList(@SerializedName("values") val values: List<ExceptionValue>)

    data class ExceptionValue(
        @SerializedName("type") val type: String,
        @SerializedName("value") val value: String?,
        @SerializedName("module") val module: String?,
        @SerializedName("stacktrace") val stacktrace: StackTrace,
    )

    data class StackTrace(@SerializedName("frames") val frames: List<Frame>)

    data class Frame(
        @SerializedName("module") val module: String,
        @SerializedName("function") val function: String,
        @SerializedName("filename") val filename: String?,
        @SerializedName("lineno") val lineno: Int,
    )

    companion object {
        fun of(
            isDebug: Boolean,
            message: String?,
            userId: String?,
            type: SentryEventLevel,
            tags: JsonObject,
            exception: Throwable,
        ): SentryEvent {
            val chain = generateSequence(exception) { it.cause.takeIf { cause -> cause !== it } }.toList()
            return SentryEvent(
                eventId = UUID.randomUUID().toString().replace("-", ""),
                timestamp = System.currentTimeMillis() / 1000.0,
                platform = "java",
                level = type,
                environment = if (isDebug) "debug" else "release",
                message = message,
                user = userId?.let { User(it) },
                tags = tags,
                exception = ExceptionList(
                    chain.reversed().map { throwable ->
                        ExceptionValue(
                            type = throwable.javaClass.simpleName,
                            value = throwable.message,
                            module = throwable.javaClass.`package`?.name,
                            stacktrace = StackTrace(
                                throwable.stackTrace.reversed().map { element ->
                                    Frame(element.className, element.methodName, element.fileName, element.lineNumber)
                                },
                            ),
                        )
                    },
                ),
            )
        }
    }
}
