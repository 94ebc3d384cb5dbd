/*
 * A Kotlin Function0 that sets the following state for one key through the chat session's
 * following DAO, then publishes that key on the session's followingChanges and returns Unit.
 */
package app.feed3;

import app.data.dao.FollowingDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetItemStateTask implements Function0 {
    public final ChatSession owner;
    public final String itemKey;
    public final boolean enabled;

    public SetItemStateTask(ChatSession chatSession, String itemKey, boolean enabled) {
        this.owner = chatSession;
        this.itemKey = itemKey;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        ChatSession chatSession = this.owner;
        FollowingDao followingDao = chatSession.followingDao;
        String key = this.itemKey;
        followingDao.updateFollowingState(key, this.enabled);
        // The key is published only after the DAO update returns, so if the update throws, nothing
        // is published.
        chatSession.followingChanges.publish(key);
        return Unit.INSTANCE;
    }
}
