package app.data;

import async.AsyncAction;
import async.AsyncValue;

import java.util.List;
import java.util.Optional;

import app.model7.ActivatedProduct;
import app.model7.ChatMessage;
import app.model7.WatchState;

import observable.FilteredObservable;
import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ReportType;
import show.grip.domain.model.UserBadge;

import single.CombinedSingle;
import single.FlatMappedSingle;
import single.MappedSingle;

import stream.MappedStream;

/**
 * Contract for user data; most lookups take a non-null String id and return a deferred result.
 */
public interface UserRepository {

    @NotNull FlatMappedSingle updateUserNickname(@NotNull String id, @NotNull String value);

    @NotNull MappedObservable fetchUserEmail(@NotNull String id);

    @NotNull MappedObservable fetchUserImage(@NotNull String id);

    @NotNull MappedObservable fetchUserLevel(@NotNull String id);

    @NotNull MappedObservable fetchUserPhone(@NotNull String id);

    @NotNull MappedObservable fetchUserRank(@NotNull String id);

    @NotNull MappedObservable getUserStatus(@NotNull String id);

    @NotNull MappedObservable fetchUserAddress(@NotNull String id);

    @NotNull MappedObservable fetchUserName();

    @NotNull MappedStream getUserRelation(@NotNull String id, @NotNull String value);

    @NotNull MappedSingle getUserCurrent();

    @NotNull MappedObservable getUserProfile(@NotNull String id);

    @NotNull MappedObservable updateUserPassword(@NotNull String id, @NotNull String value);

    @NotNull MappedObservable observeUserState(@NotNull String id);

    @NotNull FlatMappedSingle updateUserField(@NotNull String id, @NotNull String value);

    @NotNull MappedObservable fetchUserAlarm(@NotNull String id);

    /**
     * The int code comes before the id.
     */
    @NotNull AsyncAction submitUserReport(int code, @NotNull String id);

    @NotNull AsyncValue<Boolean> observeUserLogin();

    @NotNull AsyncAction removeUserFriend(@NotNull String id);

    /**
     * profileId and memberId are primitive ints and cannot be null, but memberCount is a boxed
     * Long and may be null.
     */
    @NotNull CombinedSingle getUserPage(@NotNull String id, @NotNull String value, int profileId, int memberId, Long memberCount);

    @NotNull AsyncValue<ChatMessage> observeUserList();

    @NotNull FlatMappedSingle updateUserDetail(@NotNull String id, @NotNull ChatMessage message);

    @NotNull AsyncValue<ChatMessage> observeUserCurrent();

    /**
     * Runs synchronously and returns nothing, so there is no completion signal for callers to wait
     * on.
     */
    void clearUserSession();

    @NotNull FlatMappedSingle updateUserEmail(@NotNull String id, @NotNull String value);

    @NotNull MappedObservable fetchUserIcon(@NotNull String id);

    @NotNull MappedObservable fetchUserSetting(@NotNull String id);

    @NotNull MappedStream observeUserItems(@NotNull String id);

    @NotNull CombinedSingle getUserCard(@NotNull String id, @NotNull String value);

    /**
     * Returns the product directly rather than asynchronously, and it is not annotated as
     * non-null, so callers must check for null.
     */
    ActivatedProduct getActivatedProduct();

    @NotNull MappedObservable fetchUserSummary();

    /**
     * reason and type are required; content and amount2 may be null, while amount is a primitive
     * and is always present.
     */
    @NotNull AsyncAction reportUser(@NotNull String userId, @NotNull String targetId, @NotNull String reason, @NotNull ReportType type, String content, long amount, Long amount2);

    @NotNull AsyncAction blockUser(@NotNull String userId, @NotNull String targetId);

    @NotNull FilteredObservable observeUserInfo(@NotNull String userId);

    @NotNull CombinedSingle getUserHistory(@NotNull String userId);

    /**
     * An empty Optional means no watch state is held for the id, which is distinct from a failed
     * load.
     */
    @NotNull AsyncValue<Optional<WatchState>> getWatchState(@NotNull String id);

    @NotNull AsyncValue<List<ChatMessage>> fetchChatMessages(@NotNull String id);

    /**
     * An empty Optional means no badge list, as opposed to an empty list of badges.
     */
    @NotNull AsyncValue<Optional<List<UserBadge>>> getUserBadges(@NotNull String userId);
}
