/*
 * Holds shared static state: a one-element parameter-type array for a single Bundle argument, and
 * an ArrayMap keyed by NavArgs classes. ArrayMap is not synchronized, so concurrent writers need
 * outside locking.
 */
package app.nav.args2;

import android.os.Bundle;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;
import androidx.navigation.NavArgs;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class MethodCache {

    @NotNull
    public static final Class<?>[] bundleParamTypes = {Bundle.class};

    @NotNull
    public static final ArrayMap<KClass<? extends NavArgs>, Method> methodCache = new ArrayMap<>();

}
