/*
 * Declares notification work: three Completable actions that only complete or fail, a Flowable of
 * Long values, and an untyped Flowable.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface NotificationApi {
    @NotNull
    Flowable<Long> observeNotifications();
    @NotNull
    Completable fetchNotifications();
    @NotNull
    Completable fetchNotificationSettings();
    @NotNull
    Flowable<Object> observeUnreadNotifications();
    @NotNull
    Completable fetchUnreadCount();
}
