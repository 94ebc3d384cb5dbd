/*
 * A two-argument function that draws CoverImage with the captured content callback, modifier and
 * label. It passes the composer from its first argument and changed, with bit 0 set, through
 * Cz.b_2.j.
 */
package compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class LabelLambda implements Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function0 content;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;

    public LabelLambda(final int changed, final kotlin.jvm.functions.Function0 content, final androidx.compose.ui.f_2 modifier, final String label) {
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        w0.k_2 composer = (w0.k_2) composerArg;
        ((Integer) flagsArg).getClass();
        int flags = Cz.b_2.j(1 | changed);
        CoverTemplateKt.CoverImage(flags, content, modifier, label, composer);
        return Unit.INSTANCE;
    }
}
