/*
 * Compose restart callback holding one untyped value. Kind 0 passes it as a Modifier to
 * ShimmerReversed, and any other kind passes it as a Function0 to showClickableBox. The
 * constructor takes flags first, then kind, then the value.
 */
package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.clip.ClipScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SingleSlotLambda implements Function2
{
    public final int kind;
    public final Object content;
    public final int flags;

    public SingleSlotLambda(int flags, int kind, Object data)
    {
        this.kind = kind;
        this.content = data;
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
                int extracted = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GarteToScreenKt.ShimmerReversed((Modifier) content, comp, extracted);
                return Unit.INSTANCE;
            default:
                // This branch does not unbox p2 but still sets bit 0, so flags of 0 become 1
                // before updateChangedFlags.
                int flagResult = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ClipScreenKt.showClickableBox((Function0) content, (Composer) p1, flagResult);
                return Unit.INSTANCE;
        }
    }
}
