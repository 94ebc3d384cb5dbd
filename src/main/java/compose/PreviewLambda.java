package compose;

import Fz.p_2;

import rz.I_2;

/**
 * Redraws the centered box, passing only the changed flags on.
 */
public final class PreviewLambda implements p_2 {
    public final int changed;

    public PreviewLambda(final int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        w0.k_2 composer = (w0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        CoverTemplateKt.CenteredBox(Cz.b_2.j(changed | 1), composer);
        return I_2.a;
    }
}
