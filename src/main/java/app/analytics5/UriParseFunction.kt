/*
 * Wraps Uri.parse as a function value, with PARSE as a shared instance.
 */
package app.analytics5

import android.net.Uri

internal class UriParseFunction() : (String) -> Uri {
    override operator fun invoke(value: String): Uri =
        Uri.parse(value)

    companion object {
        val PARSE = UriParseFunction()
    }
}
