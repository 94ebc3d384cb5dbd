/*
 * A coroutine exception handler that, on Android releases before P, finds Thread's static
 * getUncaughtExceptionPreHandler by reflection, caches the lookup in a volatile field, and passes
 * the exception to whatever handler that method returns. On P and later it returns at once and
 * reports nothing.
 */
package app.coroutines.dispatch;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public ReflectiveExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        // "this" marks a lookup not yet done; afterwards the result (possibly null) is cached
        Object cached = _preHandler;
        Method preHandlerMethod;
        if (cached != this) {
            preHandlerMethod = (Method) cached;
        } else {
            Method preHandler = null;
            try {
                preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // invoke(null) below needs a static target, so a method that is not both public
                // and static is treated as absent.
                if (!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers())) {
                    preHandler = null;
                }
            } catch (Throwable ignored) {
                // Any lookup failure stores null, so later calls skip reflection and report
                // nothing.
                preHandler = null;
            }
            // Two threads on their first call may each do the lookup, but both store the same kind
            // of result.
            _preHandler = preHandler;
            preHandlerMethod = preHandler;
        }
        Object invoke;
        try {
            invoke = preHandlerMethod != null ? preHandlerMethod.invoke(null) : null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures during invoke are rethrown unchecked.
            throw new RuntimeException(e);
        }
        // A null return, or one that is not an UncaughtExceptionHandler, leaves the exception
        // unreported here.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
        if (uncaughtExceptionHandler != null) uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
    }

    /**
     * Volatile so a lookup cached on one thread is seen by others.
     */
    private volatile Object _preHandler = this;
}
