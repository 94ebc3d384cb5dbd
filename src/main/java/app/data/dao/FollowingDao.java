/*
 * Abstract data access for followed users, left to a subclass to implement. Reads come as either a
 * Kotlin Flow or an RxJava Flowable, so a caller picks the stream type it consumes. Writes cover
 * insert, update, a per-user boolean state and three kinds of delete.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.FollowingEntity;

public abstract class FollowingDao {
    public abstract void deleteAllFollowings();

    public abstract void deleteFollowingById(@NotNull String id);

    public abstract void deleteFollowings(@NotNull FollowingEntity... followingEntities);

    @NotNull
    public abstract Flow<List<FollowingEntity>> getAllFollowingsFlow();

    /**
     * Shaped as a Kotlin suspend function: it is called with a Continuation, and the Object return
     * follows that calling convention.
     */
    public abstract Object insertFollowing(@NotNull FollowingEntity followingEntity, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    public abstract Flowable<List<FollowingEntity>> observeFollowingByUserId(@NotNull String userId);

    @NotNull
    public abstract Flowable<Integer> observeFollowings();

    public abstract void updateFollowing(@NotNull FollowingEntity followingEntity);

    public abstract void updateFollowingState(@NotNull String userId, boolean state);
}
