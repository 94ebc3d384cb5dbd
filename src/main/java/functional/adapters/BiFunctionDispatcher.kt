/*
 * Routes a two-argument callback to one of three behaviours picked by kind. It casts target and
 * both arguments to the types that branch expects, so a wrong pairing fails with a
 * ClassCastException at call time. Kind 0 finishes a share and kind 1 handles a reservation item
 * tap, both returning Unit. Any other kind returns a web-flow object built by the fragment's
 * factory.
 */
package functional.adapters

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.log.ProfileLogType
import app.profile.callbacks.ProfileScreenDependencies
import com.kakao.sdk.share.model.SharingResult
import timber.log.Timber
import show.grip.presentation.web.fullscreen.GripWebFragment

class BiFunctionDispatcher(val target: Any, val kind: Int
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
                // Reached only when no Throwable was passed; a null result hands a null intent to
                // startActivity.
                activity.startActivity(result?.intent)
              }
            }
          }
        }
        Unit
      }
      1 -> {
        (target as ProfileScreenDependencies).run {
          (p1 as String).let { id ->
            (p2 as Int).let { position ->
              homeTabViewModel.logEvent(ProfileLogType.Reservation.ReservationItemLogType(id, position))
              // The event is logged before navigation starts.
              profileNavigatorViewModel.openReservation(id)
            }
          }
        }
        Unit
      }
      else -> {
        (target as GripWebFragment).run {
          (p1 as LifecycleHandle).let { handle ->
            (p2 as SavedStateHandle).let { savedStateHandle ->
              webFlowViewModelFactory.create(url(), title(), source(), params(), handle, savedStateHandle, webArgs, destinationType)
            }
          }
        }
      }
    }
  }
}
