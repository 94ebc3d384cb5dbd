package testing

import java.security.Permission
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Keeps the test JVM when the app's crash handler (`nelo.CrashHandler`, started with the app) ends "the process" after
 * an exception that nothing caught: on a device that is the app's process, here it would be every test's. Such an
 * exit is refused (the crashing thread ends with the refusal); any other exit, Surefire's own among them, goes on.
 * Registered as Surefire's JUnit listener (pom.xml).
 */
class NoProcessExit : RunListener() {
    override fun testRunStarted(description: Description?) {
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkPermission(perm: Permission, context: Any?) = Unit
            override fun checkExit(status: Int) {
                if (Thread.currentThread().stackTrace.any { it.className.startsWith("nelo.CrashHandler") }) {
                    throw SecurityException("the app's crash handler ended the process ($status) in a test")
                }
            }
        })
    }
}
