/*
 * Keeps a shared error hook and two helpers: callScheduler runs a Callable and rethrows any
 * failure via ez.g_2.d, and reportError normalizes a Throwable and gives it to the hook, else
 * prints it and passes it to the current thread's uncaught-exception handler.
 */
package plugins;

import Jy.z_2;

import Ny.c_2;
import Ny.e_2;

import Py.g_2;

import Ry.b_2;

import java.util.concurrent.Callable;

public final class RxPlugins {
    public static volatile g_2<? super Throwable> errorHandler;

    public static z_2 callScheduler(Callable<z_2> callable) {
        try {
            z_2 scheduler = (z_2) callable.call();
            b_2.b(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable error) {
            throw ez.g_2.d(error);
        }
    }

    public static void reportError(Throwable error) {
        // Read once, so a concurrent reassignment of the volatile field can't swap the handler
        // between the null check and the call.
        g_2<? super Throwable> handler = errorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Other types are wrapped in e_2 with the original as cause, so an IOException is
            // wrapped while an IllegalStateException passes as is.
            if (!(error instanceof c_2) && !(error instanceof Ny.b_2) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof Ny.a_2)) {
                error = new e_2("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + error, error);
            }
        }
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable handlerError) {
                handlerError.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerError);
            }
        }
        error.printStackTrace();
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, error);
    }
}
