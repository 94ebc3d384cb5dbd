/*
 * Compose restart callback with two shapes. Kind 0, set by the first constructor, re-renders
 * InputSection from a string, a PlayerState2 and a content callback. Kind 1, set by the second
 * constructor, re-renders ContentCard from a BrabeRenContent and two callbacks. Both constructors
 * store into the same untyped fields, and invoke casts them back by kind, so what a field holds
 * depends on which constructor ran.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.status.StatusComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import playerstate.PlayerState2;
import shorts.tab.BrabeRenContent;

public final class ActionLambda implements Function2
{
    public final int kind;
    public final Object target;
    public final Function0 content;
    public final Object action;
    public final Modifier modifier;
    /**
     * Changed flags captured from the first call. Invoke sets their lowest bit before handing them
     * on.
     */
    public final int flags;

    public ActionLambda(String type, PlayerState2 url, Function0 cont, Modifier mod, int flags)
    {
        this.kind = 0;
        this.target = type;
        this.action = url;
        this.content = cont;
        this.modifier = mod;
        this.flags = flags;
    }

    public ActionLambda(BrabeRenContent data, Function0 cont, Function0 slot,
                        Modifier mod, int flags)
    {
        this.kind = 1;
        this.target = data;
        this.content = cont;
        this.action = slot;
        this.modifier = mod;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        // Any kind other than 0 takes the ContentCard branch, which matches the second
        // constructor.
        switch (kind)
        {
            case 0:
                Composer comp = (Composer) p1;
                ((Integer) p2).intValue();
                // flags | 1 forces bit 0 on, so stored flags of 6 become 7 before
                // updateChangedFlags processes them.
                int result = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GarteToScreenKt.InputSection(
                        (String) target,
                        (PlayerState2) action,
                        content,
                        modifier,
                        comp,
                        result);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int item = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function0 act = (Function0) action;
                Modifier mod = modifier;
                StatusComponentsKt.ContentCard(
                        (BrabeRenContent) target,
                        content,
                        act,
                        mod,
                        composer,
                        item);
                return Unit.INSTANCE;
        }
    }
}
