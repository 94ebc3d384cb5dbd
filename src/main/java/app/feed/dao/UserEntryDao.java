/*
 * Declares a blocking insert of one user entry, plus two calls taking a Continuation that Kotlin
 * callers await: one fetches user views for a userIds string, and one deletes by userId.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;
import co.dalleno.feed.data.source.local.model.view.UserEntryView;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UserEntryDao {
    void insertUserEntry(@NotNull UserEntryEntity userEntryEntity);


    Object getUserEntries(@NotNull String userIds, @NotNull Continuation<? super List<UserEntryView>> continuation);

    Object deleteUserEntries(@NotNull String userId, @NotNull Continuation continuation);
}
