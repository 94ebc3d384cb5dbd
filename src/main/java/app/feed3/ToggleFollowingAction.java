/*
 * A no-argument Kotlin function that updates one following entry for key through the owner's
 * followingDao, then invalidates that key in followingCache and returns Unit.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import show.grip.data.database.entities.FollowingEntity;

public final class ToggleFollowingAction implements Function0 {
    public final boolean enabled;
    public final ChatSession owner;
    public final String key;

    public ToggleFollowingAction(ChatSession chatSession, String key, boolean enabled) {
        this.enabled = enabled;
        this.owner = chatSession;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        ChatSession chatSession = this.owner;
        String key = this.key;
        // When enabled, it saves FollowingEntity(key, true); when disabled, it deletes the row by
        // id instead.
        if (enabled) {
            chatSession.followingDao.updateFollowing(new FollowingEntity(key, true));
        } else {
            chatSession.followingDao.deleteFollowingById(key);
        }
        // Runs on both branches and only for this key, unlike the list sync, which clears the
        // whole cache.
        chatSession.followingCache.invalidate(key);
        return Unit.INSTANCE;
    }
}
