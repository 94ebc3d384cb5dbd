/*
 * Declares operations mostly keyed by String ids, in RxJava types. Flowable streams carry specific
 * model types, Single gives one-shot results, and Completable actions signal only completion or
 * failure. Several streams wrap values in Optional, so absence arrives as an emitted value rather
 * than as a missing emission. getUserCurrent and clearUserSession are the only members that return
 * no reactive type.
 */
package app.data;

import app.model7.Like;
import app.model7.Live;
import app.model7.LiveCatchEventResult;
import app.model7.LiveState;
import app.model7.Notification;
import show.grip.domain.model.RouletteBoard;
import app.model7.LiveCoupon;
import app.model7.LimitQuantity;
import app.model7.LiveSysInfo;
import app.model7.ReceivedCoupon;
import app.model7.TimeDeal;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.domain.model.GroupPurchase;
import show.grip.domain.model.LiveActivatedInfo;
import show.grip.domain.model.Roulette;
import show.grip.domain.model.RouletteResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;

import app.model7.ActivatedProduct;
import app.model7.ChatMessage;
import app.model7.WatchState;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.PutInCart;
import show.grip.domain.model.ReportType;
import show.grip.domain.model.UserBadge;

public interface UserRepository {

    @NotNull Flowable<ReceivedCoupon> updateUserNickname(@NotNull String id, @NotNull String value);

    @NotNull Flowable<Roulette> fetchUserEmail(@NotNull String id);

    @NotNull Flowable<Like> fetchUserImage(@NotNull String id);

    /**
     * An empty Optional is a normal emission here, distinct from the stream ending or failing.
     */
    @NotNull Flowable<Optional<GroupPurchase>> fetchGroupPurchase(@NotNull String id);

    @NotNull Flowable<List<LiveCoupon>> fetchUserPhone(@NotNull String id);

    @NotNull Flowable<LiveSysInfo> fetchLiveStatus(@NotNull String id);

    @NotNull Flowable<TimeDeal> fetchUserGroup(@NotNull String id);

    @NotNull Flowable<LimitQuantity> fetchUserPoint(@NotNull String id);

    @NotNull Flowable<LocationAttribute> observeUserEmailAlt(@NotNull String id);

    /**
     * Yields a single LiveActivatedInfo or an error, not a stream of updates.
     */
    @NotNull Single<LiveActivatedInfo> getUserStatus(@NotNull String id);

    @NotNull Flowable<Live> fetchUserAddress(@NotNull String id);

    @NotNull Flowable<LiveCatchEventResult> fetchUserName();

    @NotNull Single<RouletteResult> getUserRelation(@NotNull String id, @NotNull String value);

    WatchState getUserCurrent();

    @NotNull Completable getUserProfile(@NotNull String id);

    @NotNull Completable updateUserPassword(@NotNull String id, @NotNull String value);

    /**
     * Gives a ChatMessage list once as a Single, whereas observeUserItems streams such lists over
     * time.
     */
    @NotNull Single<List<ChatMessage>> observeUserState(@NotNull String id);

    @NotNull Completable updateUserField(@NotNull String id, @NotNull String value);

    @NotNull Flowable<Object> fetchUserAlarm(@NotNull String id);

    /**
     * The int code comes before the String id.
     */
    @NotNull Completable submitUserReport(int code, @NotNull String id);

    @NotNull Flowable<Boolean> observeUserLogin();

    @NotNull Completable removeUserFriend(@NotNull String id);

    @NotNull Completable getUserPage(@NotNull String id, @NotNull String value, int profileId, int memberId, Long memberCount);

    @NotNull Flowable<ChatMessage> observeUserList();

    @NotNull Completable updateUserDetail(@NotNull String id, @NotNull ChatMessage message);

    @NotNull Flowable<ChatMessage> observeUserCurrent();

    /**
     * Returns nothing, so there is no completion or error for the caller to observe.
     */
    void clearUserSession();

    @NotNull Completable updateUserEmail(@NotNull String id, @NotNull String value);

    @NotNull Flowable<LiveState> fetchUserIcon(@NotNull String id);

    @NotNull Flowable<PutInCart> fetchUserSetting(@NotNull String id);

    @NotNull Flowable<List<ChatMessage>> observeUserItems(@NotNull String id);

    @NotNull Completable getUserCard(@NotNull String id, @NotNull String value);

    /**
     * An empty Optional means no product is activated for the live.
     */
    @NotNull Flowable<Optional<ActivatedProduct>> getActivatedProduct(@NotNull String liveId);

    @NotNull Flowable<RouletteBoard> fetchUserSummary();

    @NotNull Completable reportUser(@NotNull String userId, @NotNull String targetId, @NotNull String reason, @NotNull ReportType type, String content, long amount, Long amount2);

    /**
     * Both ids are required Strings in adjacent positions, so their order is not checked by the
     * compiler.
     */
    @NotNull Completable blockUser(@NotNull String userId, @NotNull String targetId);

    @NotNull Flowable<Object> observeUserInfo(@NotNull String userId);

    @NotNull Completable getUserHistory(@NotNull String userId);

    @NotNull Completable observeUserAge();

    /**
     * Has two levels of absence: an empty Optional is distinct from a present but empty badge
     * list.
     */
    @NotNull Flowable<Optional<List<UserBadge>>> observeUserBadges(@NotNull String liveId);

    /**
     * Keyed by a live id rather than a user id, and streams Notification values.
     */
    @NotNull Flowable<Notification> fetchUserHistory(@NotNull String liveId);
    /** The live's notice list, once (LiveInfoUseCase2). */
    @NotNull Single<Object> observeLiveNoticeList(@NotNull String liveId);
    /** Requests the live's config; completes once the request went through (LiveStatusSwitchUseCase). */
    @NotNull Completable requestLiveConfig(@NotNull String liveId);
}
