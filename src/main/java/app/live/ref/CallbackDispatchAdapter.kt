/*
 * Forwards one untyped argument to a member of a target object, with the member picked by the
 * integer kind fixed at construction, so one class can serve as many different one-argument
 * callbacks. Each branch casts both the argument and the target to the types it expects. If the
 * kind given to the constructor does not match the target's real type, invoke throws
 * ClassCastException. Most branches return the member's result or Unit, but the last branch
 * returns a Completable that has not been subscribed.
 */
package app.live.ref

import android.net.Uri
import androidx.lifecycle.viewModelScope
import authpref.AuthUserStore
import app.auth.token.AuthTokenStore
import app.booster2.SendBoosterViewModel
import boosterdata.BoosterRepository
import co.dalleno.booster.data.source.remote.model.response.BoosterProductsResponse
import co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel
import crop.ImageCropper
import app.data.dao.UserEntryDao
import app.dispatch9.BoosterRunnable
import app.events.CallbackSink
import io.reactivex.Completable
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import live.grip.data.auth.token.model.response.authtoken.GripLiveAuthTokenResponse
import notice.BandBannerSeenTimeStore
import app.prefs2.NoticePrefs
import app.notification.usecase.EventStore
import show.grip.data.database.entities.UserEntryEntity
import show.grip.domain.model.NoticeInformationType
import app.ui.actions3.CreateStreamingViewModel

// Function reference bound to a target object.
// kind: identifies the original function reference
// target: the object the reference is bound to (its receiver)
//
// invoke() forwards the argument to the member chosen by kind and returns
// that member's result, or Unit for members without one.
class CallbackDispatchAdapter(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    /**
     * Kind and target never change, so every call on one instance takes the same branch.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 converts the token response to an entity and saves it through the store's
            // authTokenPref, which must be an AuthUserStore or the cast throws.
            val response = o as GripLiveAuthTokenResponse
            val receiver = target as AuthTokenStore
            val entity = response.toEntity()
            (receiver.authTokenPref as AuthUserStore).save(entity)
            Unit
        }
        1 -> {
            val entity = o as UserEntryEntity
            (target as UserEntryDao).upsert(entity)
        }
        2 -> {
            val e1 = o as Throwable
            (target as CreateStreamingViewModel).onError(e1)
        }
        3 -> {
            // Any Number is accepted and truncated by toInt(). For example, 3.9 becomes 3, and a
            // Long above Int.MAX_VALUE keeps only its low 32 bits.
            val intValue = (o as Number).toInt()
            val receiver = target as ProfileCoverTemplateViewModel
            // errorMessageConverter is passed as the coroutine context, so it must be a
            // CoroutineContext element. The returned Job is discarded.
            receiver.viewModelScope.launch(
                receiver.errorMessageConverter,
                block = EventStore(receiver, intValue, null),
            )
            Unit
        }
        4 -> {
            val s = o as String
            (target as CallbackSink).showTopPrimaryToast(s)
        }
        5 -> {
            val e1 = o as Throwable
            (target as SendBoosterViewModel).handleError(e1)
        }
        6 -> {
            // The cast is unchecked, so the list's element types are not verified before the
            // emitter receives it.
            val list = o as List<*>
            @Suppress("UNCHECKED_CAST")
            (target as SingleEmitter<Any>).onSuccess(list)
        }
        7 -> {
            val uri = o as Uri
            (target as ImageCropper).crop(uri)
        }
        8 -> {
            // A null or empty list clears all notice prefs. Otherwise each of the four prefs is
            // set from the list entries of its own notice type.
            val noticeList = o as List<*>?
            val x: NoticePrefs = target as NoticePrefs
            if (noticeList.isNullOrEmpty()) {
                x.clear()
            } else {
                x.torvaDex.set(
                    NoticePrefs.contentOf(noticeList, NoticeInformationType.LIVE_INTRODUCTION),
                )
                x.benefitNotice.set(
                    NoticePrefs.contentOf(noticeList, NoticeInformationType.BENEFIT),
                )
                x.deliveryNotice.set(
                    NoticePrefs.contentOf(noticeList, NoticeInformationType.DELIVERY),
                )
                x.sizeNotice.set(
                    NoticePrefs.contentOf(noticeList, NoticeInformationType.SIZE),
                )
            }
            Unit
        }
        9 -> {
            // Kind 9 widens any Number to Long (Int 5 becomes 5L) and stores it as the latest
            // notice view time.
            val input = (o as Number).toLong()
            val addBandBannerSeenTime: BandBannerSeenTimeStore = target as BandBannerSeenTimeStore
            addBandBannerSeenTime.latestNoticeViewAt.set(input)
            Unit
        }
        else -> {
            // Besides kind 10, this branch takes every kind not matched above, including negative
            // values.
            val response = o as BoosterProductsResponse
            val receiver = target as BoosterRepository
            // Nothing subscribes here, so the runnable only runs once the caller subscribes to the
            // returned Completable. It then runs on an IO thread, and onErrorComplete turns any
            // error into plain completion.
            val completable = Completable.fromAction(BoosterRunnable(2, response, receiver))
            completable.subscribeOn(Schedulers.io())
                .onErrorComplete()
        }
    }
}
