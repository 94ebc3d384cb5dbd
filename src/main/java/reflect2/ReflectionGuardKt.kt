package reflect2

import android.util.Log
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Checks whether this method returns the Java class of [kClass].
 */
fun Method.hasReturnType(kClass: KClass<*>): Boolean =
    returnType == kClass.java

/**
 * Runs [block] and turns ClassNotFoundException / NoSuchMethodException into a false result.
 * - [tag] is logged when the check fails.
 * - Returns the result of [block], or false if a class or method is missing.
 */
fun runGuarded(tag: String?, block: () -> Boolean): Boolean = try {
    // Exceptions other than these two reach the caller unchanged.
    val result = block()
    // A false result is logged only when a tag is given.
    if (!result && tag != null) Log.e("ReflectionGuard", tag)
    result
} catch (e: ClassNotFoundException) {
    // Missing classes or methods are logged even without a tag, with an empty one.
    Log.e("ReflectionGuard", "ClassNotFound: ${tag ?: ""}")
    false
} catch (e: NoSuchMethodException) {
    Log.e("ReflectionGuard", "NoSuchMethod: ${tag ?: ""}")
    false
}
