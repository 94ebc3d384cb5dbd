/*
 * Connects push notifications and FCM tokens to the rest of the SDK. Tokens given to setToken feed
 * a stream, built at construction, that sends a token once a logged-in value has also arrived.
 * Click handlers pass intent extras to ActivityNavigator and drop the WelveVia extra after a
 * successful navigation, and the hasUnhandledNotificationClick checks look for that extra.
 * Foreground payloads become a Message that is rendered with the navigator's target intent.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import android.content.Intent
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.di.WelveViaScope
import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken
import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@WelveViaScope
internal class FCMNotificationHandler(
    private val messageRenderer: MessageRenderer,
    private val sendFCMToken: SendFCMToken,
    private val deleteFCMToken: DeleteFCMToken,
    private val activityNavigator: ActivityNavigator,
) {
    /**
     * PublishSubject keeps no past values, but combineLatest in init holds the latest token, so a
     * token set before login is still sent once login turns true.
     */
    private val tokenSubject = PublishSubject.create<String>()
    private val disposables = CompositeDisposable()

    init {
        // Sends the FCM token once a token is set and the user is logged in
        disposables.add(
            Observable.combineLatest(
                tokenSubject.subscribeOn(Schedulers.io()),
                WelveVia.isUserLoggedIn().filter { it }.subscribeOn(Schedulers.io()),
                { token: String, _: Boolean -> token }
            )
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { token ->
                    sendFCMToken(token, WelveVia.user?.userId.orEmpty())
                        .doOnError { error -> BuzzLog.e(TAG, "FCM token sending failed", error) }
                        .onErrorComplete()
                }
                .subscribe(
                    { BuzzLog.d(TAG, "FCM token is sent") },
                    { error -> BuzzLog.e(TAG, "FCM token sending failed", error) },
                )
        )
    }

    /**
     * Navigates to the target of a clicked notification using the extras of the activity's intent.
     */
    fun handleBackgroundNotificationClick(activity: Activity) {
        BuzzLog.d(TAG, "handleBackgroundNotificationClick(activity: Activity), activity:${activity}")

        // The lookup reads activity.intent on each call, so navigate sees whatever intent the
        // activity holds at that moment.
        val isHandled = activityNavigator.navigate(
            activity,
            { key -> activity.intent.getStringExtra(key) },
            true,
        )

        // 사용자가 MainActivity로 푸시 메시지를 통해 들어온 경우 intent extra 삭제
        if (isHandled) {
            // Removing the extra makes hasUnhandledNotificationClick return false afterward, so
            // the same click is not navigated twice. If navigation fails, the extra stays.
            activity.intent.removeExtra("WelveVia")
        }
    }

    /**
     * Returns whether the activity's intent still carries the notification extra.
     */
    fun hasUnhandledNotificationClick(activity: Activity) : Boolean {
        val result = activity.intent.hasExtra("WelveVia")
        BuzzLog.d(TAG, "hasUnhandledNotificationClick: $result")
        return result
    }

    fun hasUnhandledNotificationClick(intent:Intent) : Boolean {
        val result = intent.hasExtra("WelveVia")
        BuzzLog.d(TAG, "hasUnhandledNotificationClick: $result")
        return result
    }

    fun handleBackgroundNotificationClick(activity: Activity, intent: Intent) {
        BuzzLog.d(TAG, "handleBackgroundNotificationClick(activity: Activity), activity:${activity}")

        // Extras come from the passed intent, not from activity.intent, and that same intent is
        // the one whose extra is cleared on success.
        val isHandled = activityNavigator.navigate(
            activity,
            intent::getStringExtra,
            true,
        )

        // intent 기반으로 내부 intent extra의 값을 사용하기 위함
        if (isHandled) {
            intent.removeExtra("WelveVia")
        }
    }

    fun deleteToken(userId: String) {
        // Each call adds its own subscription to disposables. The deletion runs on the io
        // scheduler, and its errors are only logged.
        disposables.add(
            deleteFCMToken(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { BuzzLog.d(TAG, "FCM token is deleted: $userId") },
                    { error -> BuzzLog.e(TAG, "FCM token deletion failed", error)}
                )
        )
    }

    fun handleForegroundNotification(map: Map<String, String>) {
        BuzzLog.d(TAG, "handleForegroundNotification(map: Map<String, String>), map:${map}")

        val (id, title, description) = with(map) {
            Triple(this["id"], this["title"], this["body"])
        }

        // All three keys must be present, or nothing is rendered. Example: {id=7, title=Hi,
        // body=Text} gives Message(7, "Hi", "Text"). A non-numeric id makes toInt throw
        // NumberFormatException, which this method does not catch.
        if (id != null && title != null && description != null) {
            val message = Message(
                id.toInt(),
                title,
                description
            )

            // The navigator resolves the target from the same payload map. If it returns null, the
            // apply block is skipped and render receives a null intent.
            val activityIntent = activityNavigator.getTargetIntent { key ->
                map[key]
            }?.apply {
                // 내부 intent flag 체크 후 delegate
                this.putExtra("isWelveViaNotificationEntry", true)
            }
            messageRenderer.render(message, activityIntent)
        } else {
            BuzzLog.e(TAG, "handleForegroundNotification: invalid notification map: $map")
        }
    }

    fun isWelveViaNotification(map: Map<String, String>): Boolean {
        // Only the presence of the key counts; its value is ignored.
        val result = map.containsKey("WelveVia")

        BuzzLog.d(TAG, "isWelveViaNotification: $result")
        return result
    }

    fun setToken(token: String) {
        tokenSubject.onNext(token)
        BuzzLog.d(TAG, "FCM token is set: $token")
    }

    companion object {
        const val TAG = "FCMNotificationHandler"
    }
}
