/*
 * An RxJava Action that passes a FollowingListSyncAction, built from its list and flag, to the
 * owner's executor instead of touching the DAO itself.
 */
package app.feed3;

import io.reactivex.functions.Action;
import java.util.List;

public final class FollowingListUpdateRunnable implements Action {
    public final boolean enabled;
    public final ChatSession owner;
    public final List items;

    public FollowingListUpdateRunnable(ChatSession chatSession, List items, boolean enabled) {
        this.owner = chatSession;
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public final void run() {
        ChatSession chatSession = this.owner;
        chatSession.executor.execute(new FollowingListSyncAction(chatSession, this.items, this.enabled));
    }
}
