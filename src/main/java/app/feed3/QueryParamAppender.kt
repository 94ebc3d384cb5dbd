/*
 * Appends each key and value it is called with as a query parameter on the shared builder.
 */
package app.feed3

import android.net.Uri

class QueryParamAppender(private val builder: Uri.Builder) :
    Function2<String, String, Unit> {
    override fun invoke(a: String, b: String) {
        builder.appendQueryParameter(a, b)
    }
}
