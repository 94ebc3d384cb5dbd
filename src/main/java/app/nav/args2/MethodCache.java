package app.nav.args2;

import android.os.Bundle;

import java.lang.reflect.Method;

import app.reflect.KClassRef;

import org.jetbrains.annotations.NotNull;

/**
 * Shared lookup cache from an args class to its method taking a single Bundle.
 */
public final class MethodCache {

    @NotNull
    public static final Class<?>[] bundleParamTypes = {Bundle.class};

    @NotNull
    public static final androidx.collection.a_2<KClassRef<? extends NavArgs>, Method> methodCache = new androidx.collection.a_2<>();

}
