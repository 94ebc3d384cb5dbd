package com.zenvitec.booster.internal.library.sentrylight.dto.mapper

import android.net.Uri
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig

/** Reads a Sentry DSN such as "https://publicKey@o1.ingest.example/42". */
internal class SentryConfigMapper {
    fun of(dsn: String): SentryConfig {
        val uri = Uri.parse(dsn)
        val publicKey = uri.userInfo?.substringBefore(':')
            ?: throw IllegalArgumentException("DSN has no public key: $dsn")
        val host = if (uri.port == -1) uri.host else "${uri.host}:${uri.port}"
        return SentryConfig(
            protocol = uri.scheme ?: "https",
            host = host ?: throw IllegalArgumentException("DSN has no host: $dsn"),
            projectId = uri.lastPathSegment ?: throw IllegalArgumentException("DSN has no project: $dsn"),
            publicKey = publicKey,
        )
    }
}
