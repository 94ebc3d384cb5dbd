/*
 * Copies a stream into this file, overwriting it, and closes both streams afterward.
 */
package app.convert

import java.io.File
import java.io.InputStream

fun File.copyStreamToFile(inputStream: InputStream) {
    inputStream.use { input ->
        this.outputStream().use { output ->
            input.copyTo(output)
        }
    }
}
