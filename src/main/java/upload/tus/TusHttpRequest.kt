/*
 * Prepares each HttpURLConnection passed to c with the tus version header and every key and value
 * of the inherited map d, then keeps a reference to that connection.
 */
package upload.tus

import java.net.HttpURLConnection
import nz.d_2

class TusHttpRequest : d_2() {
    // The last connection prepared by this client
    var connection: HttpURLConnection? = null

    public override fun c(connection: HttpURLConnection) {
        // Redirects are followed only when the http.strictPostRedirect system property is true;
        // Boolean.getBoolean gives false when it is absent.
        connection.instanceFollowRedirects = java.lang.Boolean.getBoolean("http.strictPostRedirect")
        connection.connectTimeout = e
        connection.addRequestProperty("Tus-Resumable", "1.0.0")
        if (d != null) {
            for (entry in d!!.entries) {
                connection.addRequestProperty(entry.key, entry.value)
            }
        }
        this.connection = connection
    }

    init {
        // Sets the value that c applies as the connect timeout, which HttpURLConnection reads as
        // 5000 milliseconds.
        e = 5000
    }
}
