/*
 * Runnable that holds the lock on the IntegrityCheckState class object while it submits a new
 * IntegrityTask to the SDK's executor.
 */
package app.facebook.internal;

import sdk.FacebookSdk;

import integrity.IntegrityCheckState;
import integrity.IntegrityTask;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredInitTask implements Runnable {
    @Override
    public final void run() {
        final AtomicBoolean atomicBoolean = IntegrityCheckState.enabled;
        Class<IntegrityCheckState> isHeld = IntegrityCheckState.class;
        // The lock covers the submission. Whether the task itself runs inside it depends on the
        // executor.
        synchronized (isHeld) {
            FacebookSdk.getExecutor().execute(new IntegrityTask());
        }
    }
}
