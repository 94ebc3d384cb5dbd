/*
 * Adapts a FollowingStoryMoreItem to ActionCallback, so running the callback fires that item's
 * more-click handler, looked up at call time.
 */
package app.following.stories;

import app.model4.ActionCallback;

public final class ActionAdapter implements ActionCallback {
    public final FollowingStoryMoreItem action;

    public ActionAdapter(FollowingStoryMoreItem followingStoryMoreItem) {
        this.action = followingStoryMoreItem;
    }

    // Runs the item's click handler.
    @Override
    public final void run() {
        this.action.getOnMoreClicked().invoke();
    }
}
