/*
 * When invoked, stores a user-with-contents response through its owner: the user record is saved
 * first under both ids, then the content list is persisted under the contents id, and Unit is
 * returned.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import show.grip.data.api.responses.UserWithContentsEntryResponse;

public final class UserContentsTask implements Function0<Object> {
    public final UserWithContentsStore owner;
    public final long userId;
    public final long contentsId;
    public final UserWithContentsEntryResponse userWithContents;

    public UserContentsTask(UserWithContentsStore owner, long userId, long contentsId, UserWithContentsEntryResponse userWithContents) {
        this.owner = owner;
        this.userId = userId;
        this.contentsId = contentsId;
        this.userWithContents = userWithContents;
    }

    @Override
    public final Object invoke() {
        // The owner's store getters are called at invoke time, not at construction, so the task
        // writes to whichever stores the owner returns then.
        this.owner.getUserDataStore().saveResponse(this.userWithContents.getUser(), this.userId, this.contentsId);
        this.owner.getContentEntryDataStore().persistEntries(this.contentsId, true, this.userWithContents.getContentList());
        return Unit.INSTANCE;
    }
}
