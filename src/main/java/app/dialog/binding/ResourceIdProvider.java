/*
 * Returns the resource id comment_dialog_query_holder each time this no-argument function is
 * invoked.
 */
package app.dialog.binding;

import show.grip.R;
import kotlin.jvm.functions.Function0;

public final class ResourceIdProvider implements Function0 {
    @Override
    public final Object invoke() {
        return R.id.comment_dialog_query_holder;
    }
}
