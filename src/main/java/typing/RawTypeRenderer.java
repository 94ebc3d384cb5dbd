/*
 * Stateless singleton function that prefixes a string with "(raw) ", so "List" becomes "(raw)
 * List"; a null argument throws through checkNotNullParameter.
 */
package typing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RawTypeRenderer implements Function1
{
    public static final RawTypeRenderer INSTANCE;
    
    @Override
    public final Object invoke(final Object o) {
        final String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "(raw) ".concat(it);
    }
    
    static {
        INSTANCE = new RawTypeRenderer();
    }
}
