/*
 * Draws CenteredBox with the composer from its first argument. The second argument must be an
 * Integer and is otherwise unused. changed gets bit 0 set, so 0 becomes 1.
 */
package compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class PreviewLambda implements Function2 {
    public final int changed;

    public PreviewLambda(final int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        w0.k_2 composer = (w0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        CoverTemplateKt.CenteredBox(Cz.b_2.j(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
