/*
 * One class serves two composables: kind decides whether invoke replays PostViewsKt.shareAction
 * with a Function0 content or MyContentsErrorReasonComposables.ErrorReasonText with a String. Both
 * paths use the stored Modifier and the Composer given to invoke.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.mycontents.error.MyContentsErrorReasonComposables;

import androidx.compose.ui.Modifier;

public final class LabelComposable implements Function2 {
    /**
     * kind is fixed by the constructor used: 0 for the Function0 one and 1 for the String one.
     * content is stored as Object, and each branch casts it back to match its kind.
     */
    public final int kind;
    public final Object content;
    public final Modifier modifier;
    public final int changed;

    public LabelComposable(int changed, Function0 content, Modifier modifier) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    public LabelComposable(int changed, Modifier modifier, String content) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int $kind = this.kind;
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // Any kind other than 0 takes the error-text path. Both paths set bit 0 of the stored
        // flags and pass them as the first argument, unlike most composables here.
        switch ($kind) {
            case 0: {
                int $changed = Cz.b_2.j(this.changed | 1);
                PostViewsKt.shareAction($changed, (Function0) content, modifier, $composer);
                return Unit.INSTANCE;
            }
            default: // 1
                MyContentsErrorReasonComposables.ErrorReasonText(Cz.b_2.j(this.changed | 1), this.modifier, (String) this.content, $composer);
                return Unit.INSTANCE;
        }
    }
}
