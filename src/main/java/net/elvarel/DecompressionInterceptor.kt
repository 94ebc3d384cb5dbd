package net.elvarel

import NE.E_2
import NE.F_2
import NE.u_2
import TE.e_2
import TE.g_2
import bF.l_2
import bF.o_2
import iF.b_2
import java.io.IOException

object DecompressionInterceptor: u_2 {
    @Throws(IOException::class)
    override fun intercept(chain: u_2.a_2): E_2 {
        // The cast is unchecked; any chain that is not g_2 throws ClassCastException here.
        chain as g_2
        val request = chain.e

        // If the request already has an Accept-Encoding header then we keep hands off
        // and let the caller handle everything.
        if (request.a("Accept-Encoding") != null) {
            return chain.a(request)
        }

        // DecompressionInterceptor asks the server for a brotli or gzip compressed body,
        // then decompresses it and strips the encoding headers from the response.
        val gzippedRequest = request.b()
            .apply { c("Accept-Encoding", "br,gzip") }
            .b()

        val response = chain.a(gzippedRequest)

        // Responses judged to have no body are returned untouched, with no decoding attempted.
        if (!e_2.a(response)) {
            return response
        }

        val responseBody = response.h ?: return response
        // Only a Content-Encoding of exactly br or gzip, in any case, is decoded; a list such as
        // "gzip, br" falls through unchanged.
        val contentEncoding = E_2.c(response, "Content-Encoding")
        val sourceOfCompressedResponse: bF.u_2
        when {
            "br".equals(contentEncoding, ignoreCase = true) -> {
                // Brotli is decoded through an InputStream wrapper, while gzip stays on the okio
                // source.
                sourceOfCompressedResponse = o_2.b(o_2.f(b_2(responseBody.source().inputStream())))
            }

            "gzip".equals(contentEncoding, ignoreCase = true) -> {
                sourceOfCompressedResponse = o_2.b(l_2(responseBody.source()))
            }

            else -> {
                return response
            }
        }
        val builder = response.h()
        // Both headers are dropped because the body is now plain and its length differs from the
        // compressed one.
        builder.f.e("Content-Encoding")
        builder.f.e("Content-Length")
        builder.g = F_2.b_2.a(
            responseBody.contentType(),
            -1L, sourceOfCompressedResponse
        )
        return builder.a()
    }
}
