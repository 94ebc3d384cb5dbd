/*
 * Supplies a single fixed integer constant each time invoke runs.
 */
package profile.edit.dialog;

import kotlin.jvm.functions.Function0;

public final class ThemeSupplier implements Function0<Object>
{
    public final Object invoke() {
        return 2132019193;
    }
}
