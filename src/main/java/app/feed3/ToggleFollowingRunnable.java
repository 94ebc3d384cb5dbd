/*
 * An RxJava Action that passes a ToggleFollowingAction for key and enabled to the owner's
 * executor, which then runs the DAO write and cache invalidation.
 */
package app.feed3;

import io.reactivex.functions.Action;

public final class ToggleFollowingRunnable implements Action {
    public final boolean enabled;
    public final ChatSession owner;
    public final String key;

    public ToggleFollowingRunnable(ChatSession chatSession, String key, boolean enabled) {
        this.owner = chatSession;
        this.enabled = enabled;
        this.key = key;
    }

    @Override
    public final void run() {
        ChatSession chatSession = this.owner;
        chatSession.executor.execute(new ToggleFollowingAction(chatSession, this.key, this.enabled));
    }
}
