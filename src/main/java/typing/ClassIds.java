package typing;

import org.jetbrains.annotations.NotNull;

import names.ClassName;

/**
 * Shared class name constants, built once when the class loads.
 */
public final class ClassIds
{
    @NotNull
    public static final ClassName javaClass;
    
    static {
        javaClass = new ClassName("java.lang.Class");
    }
}
