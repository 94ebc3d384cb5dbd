/*
 * Data access contract that looks up a live user by id as a Flow and inserts one.
 */
package liveuser;

import kotlinx.coroutines.flow.Flow;

import app.user2.LiveUserEntity;

import org.jetbrains.annotations.NotNull;

public abstract class LiveUserDao {
    @NotNull
    public abstract Flow findUserById(@NotNull String userId);

    public abstract void insert(@NotNull LiveUserEntity user);
}
