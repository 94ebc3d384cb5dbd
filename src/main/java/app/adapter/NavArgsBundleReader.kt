package app.adapter

import android.os.Bundle

/**
 * The check every generated `*Args.fromBundle` makes before it reads a key: the bundle (named
 * [paramName] in the caller) must not be null, it reads with the class loader of the args
 * class [argsClass], and it must contain [key].
 */
object NavArgsBundleReader {
    @JvmStatic
    fun hasArgument(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean {
        if (bundle == null) {
            throw NullPointerException("Parameter specified as non-null is null: method fromBundle, parameter $paramName")
        }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
