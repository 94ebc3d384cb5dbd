/*
 * Dispatches a two-argument callback by kind. Kind 0 completes a share as the other dispatchers
 * do, and kind 2 handles a reservation alarm tap; both return Unit. Kind 1 and the default build
 * fragment view models from a LifecycleHandle and return whatever create gives.
 */
package functional.adapters

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import app.content.TagContentsArgs
import app.home2.HomeLiveReservationItemModel
import app.log.ProfileLogType
import app.profile.callbacks.ProfileScreenDependencies
import com.kakao.sdk.share.model.SharingResult
import timber.log.Timber
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment
import show.grip.presentation.tagcontents.TagContentsFragment

class CheckedBiFunctionDispatcher(val target: Any, val kind: Int
) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when(kind) {
      0 -> {
        (target as Sharer).run {
          (p1 as SharingResult?).let { result ->
            (p2 as Throwable?).let { t ->
              if (t != null) {
                Timber.tag("Sharer")
                Timber.e(t)
              } else {
                activity.startActivity(result?.intent)
              }
            }
          }
        }
        Unit
      }
      1 -> {
        (target as TagContentsFragment).run {
          (p1 as LifecycleHandle).let { handle ->
            (p2 as SavedStateHandle).let { _ ->
              val args = navArgs<TagContentsArgs>().value
              // navArgs is read again on every call, so each view model gets the tagSeq present at
              // that moment, along with the fragment's scroll, toast and navigator view models.
              tagContentsViewModelFactory.create(scrollControlViewModel, toastViewModel, navigatorViewModel, handle,
                  args.tagSeq)
            }
          }
        }
      }
      2 -> {
        (target as ProfileScreenDependencies).run {
          (p1 as HomeLiveReservationItemModel).let { vo ->
            (p2 as Int).let { position ->
              vo.reservationId.let { bid ->
                vo.nickname.let { name ->
                  homeTabViewModel.logEvent(ProfileLogType.Reservation.ReservationAlarmLogType(bid, position, true))
                  // The alarm event is logged with true before the subscription request. Both use
                  // the reservation id and nickname carried by the tapped item.
                  homeTabViewModel.subscribeReservation(bid, name)
                }
              }
            }
          }
        }
        Unit
      }
      else -> {
        (target as HistoryOfContentListFragment).run {
          (p1 as LifecycleHandle).let { handle ->
            (p2 as SavedStateHandle).let { _ ->
              viewModelFactory.create(navigatorViewModel,toastViewModel,contentActionViewModel, handle)
            }
          }
        }
      }
    }
  }
}
