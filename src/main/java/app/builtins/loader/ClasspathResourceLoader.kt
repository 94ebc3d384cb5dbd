/*
 * Opens a classpath resource as a stream, or returns null when the resource cannot be found.
 */
package app.builtins.loader

import java.io.InputStream

class ClasspathResourceLoader {

    fun loadResource(path: String): InputStream? {
        // A null class loader means this class came from the bootstrap loader, so the system class
        // loader is asked instead.
        val classLoader = ClasspathResourceLoader::class.java.classLoader ?:
        return ClassLoader.getSystemResourceAsStream(path)

        val url = classLoader.getResource(path) ?: return null
        // Caching is turned off so the stream is not served through a cached URL connection.
        return url.openConnection().apply {
            useCaches = false
        }.getInputStream()
    }
}
