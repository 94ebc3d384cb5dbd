/*
 * Formats one failed exchange as a plain-text block for error messages: the request URL, method,
 * headers and body, then the parsed server error serialized back to JSON. Request bodies go
 * through the body formatter of a LoggingConfig, and bodies for login paths are replaced with a
 * fixed placeholder.
 */
package app.net.errorlog

import app.logging2.LoggingConfig
import app.user.LoginPaths
import co.dalleno.common.error.model.GripHttpError
import okhttp3.MultipartBody
import okhttp3.Request
import app.json4.GsonHolder

internal class RequestResponseLogger {

    private val requestLogCreator = LoggingConfig()

    private val responseLogCreator = GsonHolder()

    fun buildLogMessage(request: Request, response: GripHttpError): String {
        return buildString {
            // 공백 시작
            append("\n")

            // 요청 시작
            append("==========REQUEST START==========")
            append("\n")

            append("URL: ")
            append(request.url)
            append("\n")

            append("METHOD: ")
            append(request.method)
            append("\n")

            append("HEADERS: ")
            append(request.headers.toString())
            append("\n")

            // pathSegments drop the leading slash, so a URL path /auth/login becomes auth/login,
            // and entries in LoginPaths.loginPaths have to use that form to be censored.
            val path = request.url.pathSegments.joinToString(separator = "/")
            val bodyLogCreator = requestLogCreator.bodyLogCreator

            if (LoginPaths.loginPaths.contains(path)) {
                append("BODY: CENSORED_SENSITIVE_BODY")
            } else {
                // A null body yields an empty string. Otherwise the text starts with TYPE:
                // followed by MULTIPART or DEFAULT.
                val body = when (val body = request.body) {
                    null -> {
                        ""
                    }
                    else -> buildString {
                        append("TYPE: ")
                        when (body) {
                            is MultipartBody -> {
                                append("MULTIPART")
                                append("\n")

                                val parts = buildString {
                                    append("==========PART START==========")
                                    // Each part is formatted with its own headers, so a multipart
                                    // body lists every part between the PART START and PART END
                                    // markers.
                                    body.parts.forEach {
                                        append("\n")
                                        append(
                                            bodyLogCreator.bodyToString(
                                                it.headers,
                                                it.body
                                            )
                                        )
                                        append("\n")
                                    }
                                    append("==========PART END==========")
                                }

                                append(parts)
                            }
                            else -> {
                                append("DEFAULT")
                                append("\n")

                                // Non-multipart bodies have no separate part headers, so null is
                                // passed for them.
                                append(
                                    bodyLogCreator.bodyToString(
                                        null,
                                        body
                                    )
                                )
                            }
                        }
                    }
                }

                append(body)
            }

            append("\n")

            // 요청 끝
            append("==========REQUEST END==========")
            append("\n")

            // 응답 시작
            append(
                """==========RESPONSE START==========
BODY: ${responseLogCreator.gson.toJson(response)}
==========RESPONSE END==========
""".trimIndent()
            )
            // trimIndent drops the raw string's final blank line, so the trailing newline is added
            // back here and the block still ends in a line break.
            append("\n")
        }
    }
}
