/*
 * Compose restart callback for three composables picked by kind: 0 calls InfoFooter, 1 calls
 * TintedIcon, and any other kind calls PunishmentScreen. The first constructor fixes kind to 1,
 * and the second accepts any kind. The content and modifier fields are untyped. For
 * PunishmentScreen, content holds the PunishmentViewModel and modifier holds the
 * PunishmentCallbacks.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import punishment.action.PunishmentCallbacks;
import punishment.ui.PunishmentUiKt;
import punishment.PunishmentViewModel;
import app.compose2.SearchComponentsKt;

public final class ModifierContentLambda implements Function2
{
    public final int kind;
    public final Object modifier;
    public final Object content;
    public final int flags;

    /**
     * Always yields kind 1, so invoke calls TintedIcon with this content callback and modifier.
     */
    public ModifierContentLambda(int flags, Function0 cont, Modifier mod)
    {
        this.kind = 1;
        this.modifier = mod;
        this.content = cont;
        this.flags = flags;
    }

    /**
     * Takes content before flags and kind, and the modifier last. The caller must supply types
     * that match the chosen kind.
     */
    public ModifierContentLambda(Object content, int flags, int kind, Object modifier)
    {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        switch (kind)
        {
            case 0:
                Composer comp = (Composer) p1;
                ((Integer) p2).intValue();
                int result = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GarteToScreenKt.InfoFooter(result, (Function0) content, (Modifier) modifier, comp);
                return Unit.INSTANCE;
            case 1:
                Composer comp1 = (Composer) p1;
                ((Integer) p2).intValue();
                int result1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Modifier mod1 = (Modifier) modifier;
                // TintedIcon and InfoFooter take the flags first, while PunishmentScreen takes
                // them last.
                SearchComponentsKt.TintedIcon(result1, (Function0) content, mod1, comp1);
                return Unit.INSTANCE;
            default:
                int flagBits = flags;
                ((Integer) p2).intValue();
                // Bit 0 is forced on, so stored flags of 4 become 5 before updateChangedFlags.
                int resultBits = RecomposeScopeImplKt.updateChangedFlags(flagBits | 1);
                PunishmentUiKt.PunishmentScreen(
                        (PunishmentViewModel) content,
                        (PunishmentCallbacks) modifier,
                        (Composer) p1,
                        resultBits);
                return Unit.INSTANCE;
        }
    }
}
