package co.dalleno.commons.android.userleavehint;

import androidx.lifecycle.B_2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the dispatcher to which user-leave-hint callbacks are registered.
 */
public interface UserLeaveHintOwner extends B_2 {
    @NotNull
    OnUserLeaveHintDispatcher getUserLeaveHintDispatcher();
}
