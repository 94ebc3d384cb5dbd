/*
 * A two-argument function that draws one of two composables chosen by kind, with the composer
 * passed first. Kind 0 treats view and extra as a list state and an Fz.l_2 value and draws
 * CoverList. Any other kind treats them as a web view and a string and draws WebViewHost. Both
 * cases share the captured modifier and pass changed with bit 0 set.
 */
package compose;

import kotlin.jvm.functions.Function2;
import app.rx.adapter.WebComposablesKt;

import app.ui.contract.ListState;

import kotlin.Unit;
import show.grip.presentation.shared.view.WebDestinationWebView;

public final class WebViewLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;
    public final Object view;
    public final Object extra;

    /**
     * Parameter order differs from field order; kind comes last here.
     */
    public WebViewLambda(final Object view, final Object extra, final androidx.compose.ui.f_2 modifier, final int changed, final int kind) {
        this.kind = kind;
        this.view = view;
        this.extra = extra;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        int kind = this.kind;
        w0.k_2 composer = (w0.k_2) composerArg;
        var flags = (Integer) flagsArg;
        // Cast to Integer and null-checked, but its value is never read.
        flags.getClass();
        return switch (kind) {
            case 0 -> {
                ListState const0 = (ListState) view;
                Fz.l_2 const1 = (Fz.l_2) extra;
                androidx.compose.ui.f_2 const2 = modifier;
                CoverTemplateKt.CoverList(const0, const1, const2, composer, Cz.b_2.j(changed | 1));
                yield Unit.INSTANCE;
            }
            default -> {
                WebDestinationWebView const0 = (WebDestinationWebView) view;
                var const1 = (String) extra;
                androidx.compose.ui.f_2 const2 = modifier;
                WebComposablesKt.WebViewHost(const0, const1, const2, composer, Cz.b_2.j(changed | 1));
                yield Unit.INSTANCE;
            }
        };
    }
}
