/*
 * A lifecycle owner that also exposes a non-null OnUserLeaveHintDispatcher.
 */
package co.dalleno.commons.android.userleavehint;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface UserLeaveHintOwner extends LifecycleOwner {
    @NotNull
    OnUserLeaveHintDispatcher getUserLeaveHintDispatcher();
}
