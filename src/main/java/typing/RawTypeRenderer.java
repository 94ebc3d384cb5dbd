package typing;

import functions.Function1;
import text.Format2;

/**
 * Stateless renderer that marks a type string as raw, for example "List" becomes "(raw) List".
 */
public final class RawTypeRenderer implements Function1
{
    public static final RawTypeRenderer INSTANCE;
    
    @Override
    public final Object invoke(final Object o) {
        final String it = (String) o;
        // Throws when the input is null; the label "it" names the argument in the message.
        return Format2.checkedConcat(it, "it", "(raw) ", it);
    }
    
    static {
        INSTANCE = new RawTypeRenderer();
    }
}
