/*
 * Base activity that owns a user-leave-hint dispatcher and, when the platform reports that the
 * user is leaving, forwards the hint to the dispatcher's registered callbacks.
 */
package app.lifecycle3;

import co.dalleno.commons.android.userleavehint.OnUserLeaveHintDispatcher;
import co.dalleno.commons.android.userleavehint.UserLeaveHintCallback;
import co.dalleno.commons.android.userleavehint.UserLeaveHintOwner;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class UserLeaveHintBaseActivity extends androidx.appcompat.app.AppCompatActivity implements UserLeaveHintOwner {
    @NotNull
    public final OnUserLeaveHintDispatcher userLeaveHintDispatcher = new OnUserLeaveHintDispatcher();

    @Override
    @NotNull
    public OnUserLeaveHintDispatcher getUserLeaveHintDispatcher() {
        return this.userLeaveHintDispatcher;
    }


    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Walks the callbacks from last to first in the collection's order. It calls every enabled
        // callback, skips disabled ones, and no callback can stop the walk.
        Iterator it = this.userLeaveHintDispatcher.getCallbacks().descendingIterator();
        while (it.hasNext()) {
            UserLeaveHintCallback userLeaveHintCallback = (UserLeaveHintCallback) it.next();
            if (userLeaveHintCallback.enabled) {
                userLeaveHintCallback.onUserLeaveHint();
            }
        }
    }
}
