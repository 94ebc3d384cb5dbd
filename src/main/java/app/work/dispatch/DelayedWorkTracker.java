/*
 * Holds the WorkScheduler and DelegatingSink passed in, plus a pending map that starts empty.
 * DispatchTask kind 0 uses its TAG and scheduler to schedule a WorkSpec.
 */
package app.work.dispatch;

import work.Logger;

import app.channel.support.DelegatingSink;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tag("DelayedWorkTracker");
    public final DelegatingSink dispatcher;
    public final WorkScheduler scheduler;
    public final HashMap pending;

    public DelayedWorkTracker(@NonNull WorkScheduler workScheduler, @NonNull DelegatingSink delegatingSink) {
        this.scheduler = workScheduler;
        this.dispatcher = delegatingSink;
        this.pending = new HashMap<>();
    }
}
