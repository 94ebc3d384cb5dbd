package testing;

import java.security.Permission;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Each test starts with no process-wide crash handler left by an earlier test's app: a leftover thread of an ended
 * test (a network call finishing late) would otherwise report its failure into the crash dialog over a later test's
 * screens. And it keeps the test JVM when the app's crash handler ({@code nelo.CrashHandler}, started with the app) ends "the process"
 * after an exception that nothing caught: on a device that is the app's process, here it would be every test's. Such
 * an exit is refused (the crashing thread ends with the refusal); any other exit, Surefire's own among them, goes on.
 * Registered as Surefire's JUnit listener (pom.xml). Java, so that its checks load no class of their own.
 */
public final class NoProcessExit extends RunListener {
    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Override
    @SuppressWarnings("removal")
    public void testRunStarted(Description description) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("nelo.CrashHandler")) {
                        throw new SecurityException("the app's crash handler ended the process (" + status + ") in a test");
                    }
                }
            }
        });
    }
}
