/*
 * Computes a `Version` from the "java.version" system property once, the first time `lazyVersion`
 * is read, and returns that cached result on every later read.
 */
package app.version


object VersionHolder {
    @JvmField
    val lazyVersion = lazy(JavaVersionLoader)

    // Parses "java.version" as "<major>-<minor>" or "<major>_<minor>".
    object JavaVersionLoader : () -> Version {
        override fun invoke(): Version {
            val defaultVersion = Version.DEFAULT
            val javaVersion = System.getProperty("java.version")
            return try {
                // "1.8.0_292" splits into two parts and gives `Version("1.8.0", 292)`. "17.0.1"
                // has one part and gives `Version("17.0.1", -1)`, as does any string with three or
                // more parts. A null property or a non-numeric second part throws, and the catch
                // turns that into the default.
                val versionParts = javaVersion.split('-', '_')
                when (versionParts.size) {
                    2 -> Version(versionParts[0], versionParts[1].toInt())
                    else -> Version(javaVersion, -1)
                }
            } catch (t: Throwable) {
                defaultVersion
            }
        }
    }
}
