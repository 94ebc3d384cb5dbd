/*
 * Holds reflected Method references in a MethodHolder of three fields. cachedHolder is a mutable
 * static slot for one holder. EMPTY_HOLDER is a shared holder whose three methods are all null.
 */
package coroutines;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public final class ReflectionCache {
    public static final class MethodHolder {
        public final Method completionMethod;
        public final Method invokeMethod;
        public final Method getCallerFrameMethod;

        public MethodHolder(Method completionMethod,
                            Method invokeMethod,
                            Method getCallerFrameMethod) {
            this.completionMethod = completionMethod;
            this.invokeMethod = invokeMethod;
            this.getCallerFrameMethod = getCallerFrameMethod;
        }
    }

    /**
     * Null until assigned; it is static, so any assignment is shared by every caller.
     */
    public static MethodHolder cachedHolder;

    // Holder without any methods.
    @NotNull
    public static final MethodHolder EMPTY_HOLDER = new MethodHolder(null, null, null);
}
