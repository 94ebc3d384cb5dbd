/*
 * Holds one shared FqName for java.lang.Class, created at class initialization.
 */
package typing;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ClassIds
{
    @NotNull
    public static final FqName javaClass;
    
    static {
        javaClass = new FqName("java.lang.Class");
    }
}
