/*
 * Multiplexes eight unrelated callbacks behind one Function1, picking the body by caseIndex and
 * casting firstArg, secondArg and the invoked value to the types that case needs. The cases cache
 * a launch result, finish an image capture, stream a Firestore coupon document, apply agreed
 * service terms, select a card tab or show a live cover, configure a confirm dialog, react to a
 * hands-up result, and forward a chat message choice. Most cases return Unit, while case 2 returns
 * a Flowable and case 4 a Completable that the caller must subscribe to.
 */
package chat.factory

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.common2.EventUtils
import app.data.dao.HeaderView2
import app.compose.TimestampResourceProvider
import app.data.DeviceIdentifier
import dialog.ConfirmDialogBuilder
import app.feed.items.ChatMessageViewModel
import app.feed3.SettingsRenderers
import app.feed3.UserRepositoryImpl
import app.firestore.snapshotFlow
import app.live.product.MapResourceProvider
import app.model7.ContentAndUserEntry
import app.resources.TokenResourceProvider
import co.dalleno.common.type.VelroToType
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import show.grip.data.api.responses.ServiceTermsResponse
import show.grip.domain.model.LiveActivatedInfo
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment
import ui.rx.LiveFirestoreDataSource

class MixedActionLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {
  override fun invoke(obj: Any?): Any? {
    when (caseIndex) {
      0        -> {
        val response = obj as GripLiveLaunchResponse
        val gripLiveDeviceInfo = secondArg as DeviceIdentifier
        val gripLiveLaunchRepository = firstArg as GripLiveLaunchRepository
        val launchResultEntity = response.toLaunchResultEntity(gripLiveDeviceInfo.deviceId)
        // Pushing onto the holder's launchResult is what GripLiveLaunchRepository.routeFlow reads
        // from.
        gripLiveLaunchRepository.launchResultCacheDao.launchResult.onNext(launchResultEntity)
        return Unit
      }
      1        -> {
        obj as Unit
        (firstArg as CaptureBelteFenScreen.CaptureBelteFenImageObserver).onCaptured()
        val captureBelteFenScreen = secondArg as CaptureBelteFenScreen
        val sharedViewModel = captureBelteFenScreen.sharedViewModel
        val str = if (sharedViewModel.refreshOnResume) "broadcast" else "content"
        val contentId = sharedViewModel.contentId
        val analyticsEvent = AnalyticsEvent(contentId = contentId)
        captureBelteFenScreen.eventStore.log(
          LogEvent(
            str,
            "flash_photos",
            "title_image",
            analyticsEvent
          )
        )
        // After the event is logged, the screen goes back to CaptureMode.MAIN and imageSubject is
        // reset to false.
        EventUtils.setOrPostValue(
          captureBelteFenScreen.infoSubject,
          CaptureBelteFenScreen.CaptureMode.MAIN
        )
        EventUtils.setOrPostValue(captureBelteFenScreen.imageSubject, false)
        return Unit
      }
      2        -> {
        val liveRepository = obj as LiveFirestoreDataSource
        val userId = secondArg as String
        val liveId = firstArg as String
        val fetchUserCoupon =
          liveRepository.dataSource.userDocument(liveId, userId).collection("properties")
            .document("coupon").snapshotFlow()
        // Snapshots of a missing document are dropped, and distinctUntilChanged compares the maps
        // by their toString form, so an identical repeat emits only once.
        val filter = fetchUserCoupon.filter { snapshot -> snapshot.exists() }
        val coupons = filter
          .map { snapshot -> snapshot.data.orEmpty() }
          .distinctUntilChanged { data -> data.toString() }
        // Only the first distinct value is checked with isCouponAvailable, and later changes pass
        // through skip(1) unchecked; for values A, B, C the output is A only if it is available,
        // then B and C.
        val take = coupons.take(1L).filter { data -> liveRepository.isCouponAvailable(data) }
        val merged = Flowable.merge(coupons.skip(1L), take)
        // Any error resubscribes the merged stream after a 5000 ms timer, with no limit on the
        // number of retries.
        val retryWhen = merged.retryWhen { flowableError ->
          flowableError.flatMap {
            Flowable.timer(5000, TimeUnit.MILLISECONDS)
          }
        }
        return retryWhen
      }
      3        -> {
        // The cached value is updated only when the response reports agreed; otherwise nothing
        // changes and Unit is returned.
        if ((obj as ServiceTermsResponse).agreed) {
          (firstArg as UserRepositoryImpl).velroToCacheDao.updateVelroTo(secondArg as VelroToType)
        }
        return Unit
      }
      4        -> {
        val liveState = obj as LiveActivatedInfo
        val liveId = liveState.liveId
        val cardListStore = firstArg as CardListViewModel.CardListStore
        // With a null or blank liveId, the returned Completable only selects the tab named by
        // secondArg when it is subscribed.
        if (liveId.isNullOrBlank()) {
          val cardListViewModel = cardListStore.viewModel
          val tab = secondArg as String
          return Completable.fromAction {
            cardListViewModel.selectTabRelay.accept(
              tab
            )
          }
        }
        val cardListViewModel = cardListStore.viewModel
        // Otherwise the cover for liveId is fetched and shown on success, and ignoreElement drops
        // the value so both branches return a Completable.
        return cardListViewModel.liveRepository.getContentKeyWithCover(
          liveId
        ).doOnSuccess { liveCover ->
          cardListViewModel.showLiveCover(liveCover)
        }.ignoreElement()
      }
      5        -> {
        val dialog = obj as ConfirmDialogBuilder
        dialog.title(MapResourceProvider(5))
        dialog.message(TimestampResourceProvider(3))
        dialog.confirm(TokenResourceProvider(4), false)
        // The cancel action is built from the fragment in firstArg and the string in secondArg.
        dialog.cancel(
          SettingsRenderers(
            3,
            firstArg as HistoryOfContentListFragment,
            secondArg as String
          )
        )
        return Unit
      }
      6        -> {
        // Only the second element of the pair is read; when it is true, refreshRelay is passed to
        // HeaderView2.show.
        val booleanValue = ((obj as Pair<*, *>).second) as Boolean
        val handsUpViewModel = firstArg as HandsUpViewModel
        if (booleanValue) {
          HeaderView2.show(handsUpViewModel.refreshRelay)
        }
        val handsUpPlayerListState = secondArg as HandsUpViewModel.HandsUpPlayerListState
        // If there is a first user, firstSelected emits true; otherwise closeRelay is passed to
        // HeaderView2.show, so a true flag with no first user triggers both calls.
        if (handsUpPlayerListState.firstUser != null) {
          handsUpPlayerListState.firstSelected.onNext(true)
        } else {
          HeaderView2.show(handsUpViewModel.closeRelay)
        }
        return Unit
      }
      else     -> {
        // firstArg is cast unchecked to a two-argument callback that receives the message's
        // contentAndUser together with this boolean.
        val booleanValue2 = obj as Boolean
        val contentAndUser = (secondArg as ChatMessageViewModel).contentAndUser
        (firstArg as Function2<ContentAndUserEntry, Boolean, Unit>).invoke(
          contentAndUser,
          booleanValue2
        )
        return Unit
      }
    }
  }
}
