/*
 * Stores a holder, position and entry at construction. Each invoke passes the saved position and
 * entry to the holder's logMenuClick and returns Unit.INSTANCE, so repeated calls log repeatedly.
 */
package app.deferred;

import app.model7.MenuEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction implements Function0 {
    public final MenuListHolder holder;
    public final int position;
    public final MenuEntry entry;

    public RetryAction(MenuListHolder holder, int position, MenuEntry entry) {
        this.holder = holder;
        this.position = position;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        this.holder.logMenuClick(this.position, this.entry);
        return Unit.INSTANCE;
    }
}
