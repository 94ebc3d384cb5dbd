/*
 * Compose function adapter that calls WebDestinationScreen with a stored tag, state provider and
 * flags, then returns Unit.
 */
package app.rx.adapter;

import compose.BitMaskUtil;
import kotlin.jvm.functions.Function2;
import functions.Provider;
import lang.Unit;
import runtime.Composer;

public final class WebStateFunction implements Function2 {

    public final String tag;
    public final Provider state;
    public final int flags;

    public WebStateFunction(String tag, Provider provider, int flags) {
        this.tag = tag;
        this.state = provider;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The lowest bit is forced on before the flags pass through computeFlags.
        int updateChangedFlags = BitMaskUtil.computeFlags(this.flags | 1);
        WebComposablesKt.WebDestinationScreen(this.tag, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
