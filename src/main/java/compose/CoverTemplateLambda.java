/*
 * A two-argument function that renders one of two composables chosen by kind, with the composer
 * passed as the first argument. Kind 0 draws CoverTemplateScreen from a view model and a template.
 * Any other kind draws CloseIconButton from a callback and a modifier. Both receive changed with
 * bit 0 set, run through Cz.b_2.j.
 */
package compose;

import kotlin.jvm.functions.Function2;
import app.rx.adapter.WebComposablesKt;

import co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel;

import compose.CoverTemplate;

import kotlin.Unit;
public final class CoverTemplateLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public CoverTemplateLambda(final Object first, final int changed, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        int kind = this.kind;
        w0.k_2 composer = (w0.k_2) composerArg;
        var flags = (Integer) flagsArg;
        // Computed before the switch so both cases pass the same value; for example, changed 6
        // becomes 7 before the call.
        int j = Cz.b_2.j(changed | 1);
        return switch (kind) {
            case 0 -> {
                flags.intValue();
                ProfileCoverTemplateViewModel const0 = (ProfileCoverTemplateViewModel) first;
                CoverTemplate const1 = (CoverTemplate) second;
                CoverTemplateKt.CoverTemplateScreen(const0, const1, composer, j);
                yield Unit.INSTANCE;
            }
            default -> {
                flags.getClass();
                kotlin.jvm.functions.Function0 const0 = (kotlin.jvm.functions.Function0) first;
                androidx.compose.ui.f_2 const1 = (androidx.compose.ui.f_2) second;
                WebComposablesKt.CloseIconButton(j, const0, const1, composer);
                yield Unit.INSTANCE;
            }
        };
    }
}
