/*
 * Base for user-leave-hint handlers: each holds an enabled flag fixed at construction and a
 * copy-on-write listener list, and subclasses define onUserLeaveHint.
 */
package co.dalleno.commons.android.userleavehint;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

abstract public class UserLeaveHintCallback {
    public final boolean enabled;
    @NotNull
    public final CopyOnWriteArrayList<Object> listeners;

    public UserLeaveHintCallback(boolean enabled) {
        this.enabled = enabled;
        // A copy-on-write list can be iterated while it is being changed without a
        // ConcurrentModificationException.
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public abstract void onUserLeaveHint();
}
