package net.elvarel

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

object DecompressionInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // If the request already has an Accept-Encoding header then we keep hands off
        // and let the caller handle everything.
        if (request.header("Accept-Encoding") != null) {
            return chain.proceed(request)
        }

        // DecompressionInterceptor asks the server for a brotli or gzip compressed body,
        // then decompresses it and strips the encoding headers from the response.
        val gzippedRequest = request.newBuilder()
            .apply { header("Accept-Encoding", "br,gzip") }
            .build()

        val response = chain.proceed(gzippedRequest)

        // Responses judged to have no body are returned untouched, with no decoding attempted.
        if (!response.promisesBody()) {
            return response
        }

        val responseBody = response.body ?: return response
        // Only a Content-Encoding of exactly br or gzip, in any case, is decoded; a list such as
        // "gzip, br" falls through unchanged.
        val contentEncoding = response.header("Content-Encoding")
        val sourceOfCompressedResponse: BufferedSource
        when {
            "br".equals(contentEncoding, ignoreCase = true) -> {
                // Brotli is decoded through an InputStream wrapper, while gzip stays on the okio
                // source.
                sourceOfCompressedResponse = BrotliInputStream(responseBody.source().inputStream()).source().buffer()
            }

            "gzip".equals(contentEncoding, ignoreCase = true) -> {
                sourceOfCompressedResponse = GzipSource(responseBody.source()).buffer()
            }

            else -> {
                return response
            }
        }
        val builder = response.newBuilder()
        // Both headers are dropped because the body is now plain and its length differs from the
        // compressed one.
        builder.removeHeader("Content-Encoding")
        builder.removeHeader("Content-Length")
        builder.body(sourceOfCompressedResponse.asResponseBody(
            responseBody.contentType(),
            -1L
        ))
        return builder.build()
    }
}
