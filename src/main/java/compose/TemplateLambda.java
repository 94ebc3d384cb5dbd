/*
 * A two-argument function that draws CoverSection from the captured load state, template and
 * modifier, using the composer passed first. The second argument is checked to be an Integer but
 * not read. changed goes in with bit 0 set, so 4 becomes 5.
 */
package compose;

import kotlin.jvm.functions.Function2;
import compose.CoverTemplate;

import navigation.events.CoverLoadState;

import kotlin.Unit;
public final class TemplateLambda implements Function2 {
    public final CoverLoadState state;
    public final CoverTemplate template;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;

    public TemplateLambda(final CoverLoadState state, final CoverTemplate template, final androidx.compose.ui.f_2 modifier, final int changed) {
        this.state = state;
        this.template = template;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        w0.k_2 composer = (w0.k_2) composerArg;
        ((Integer) flagsArg).getClass();
        CoverTemplateKt.CoverSection(state, template, modifier, composer, Cz.b_2.j(changed | 1));
        return Unit.INSTANCE;
    }
}
