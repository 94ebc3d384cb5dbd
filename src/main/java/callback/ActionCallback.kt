/*
 * Packs several unrelated callbacks into one function object that picks its behaviour from
 * caseIndex, casting receiver, captured and p1 to whatever each case expects, so a mismatched
 * pairing fails at the first cast. The cases cover a failed social sign-in, a capture mode choice,
 * a success flag, a shorts navigation and, for any other index, the end of a coupon animation.
 */
package callback

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.fragment.app.Fragment
import tutorial.coupon.animation.CouponAnimator
import auth.AuthResult
import extensions.emitValue
import app.common2.navigateSafely
import extensions.trigger
import grip.domain.sns.model.GripSnsType
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import live.grip.presentation.signup.model.GripLiveSnsAuthWebRequestModel
import apierror.ApiException
import app.rentenix.viewmodel.RenteNixViewModel
import app.shorts.navigation.Destination
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import signin.SignInSelectEvent

public class ActionCallback(
    val caseIndex: Int,
    val receiver: Any?,
    val captured: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Expects p1 to be the sign-in error, receiver the sign-in view model and captured
                // the AuthResult.Success whose fields build the request.
                val throwable = p1 as Throwable
                (receiver as GripLiveSignInSelectViewModel).let {
                    kN.a_2.a.k("SignInSelect")
                    kN.a_2.a.c(throwable)
                    (captured as AuthResult.Success).run {
                        // snsType is mapped by ordinal: ordinal 1 gives FACEBOOK, 3 gives GOOGLE
                        // and every other ordinal, including 0 and 2, gives NONE, so reordering
                        // that enum changes the result.
                        val request = GripLiveSnsAuthWebRequestModel(
                            socialId = socialId,
                            snsType = when (snsType.ordinal) {
                                1 -> GripSnsType.FACEBOOK
                                3 -> GripSnsType.GOOGLE
                                else -> GripSnsType.NONE
                            },
                            deviceId = deviceId
                        )
                        if (throwable is ApiException) {
                            // Only 403 and 409 send an event, asking for reauth and onboarding
                            // respectively; other codes and errors that are not ApiException send
                            // nothing.
                            when (throwable.code) {
                                403 -> it.sendEvent(
                                    SignInSelectEvent.Navigation.SnsAuthWeb(
                                        needsReauth = true,
                                        request = request
                                    )
                                )
                                409 -> it.sendEvent(
                                    SignInSelectEvent.Navigation.SnsAuthWeb(
                                        needsOnboarding = true,
                                        request = request
                                    )
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                (p1 as CaptureBelteFenScreen.CaptureMode?).also {
                    (receiver as CaptureBelteFenScreen.Actions).onModeSelected()
                    (captured as CaptureBelteFenScreen).let { captureScreen ->
                        if (it == CaptureBelteFenScreen.CaptureMode.MAIN) {
                            // MAIN clears mainModeEvent by setting null; any other mode, including
                            // a null argument, takes the else branch.
                            captureScreen.mainModeEvent.setValue(null)
                        } else {
                            // the screen that owns the receiver, not necessarily the captured one
                            receiver.outer.let { screen ->
                                val pictureCount =
                                    (screen.imageStore.images.get()?.size ?: 0).let {
                                            // The remaining count is 5 minus the stored images,
                                            // with a null list counting as 0; for example, 2
                                            // images give 3 and no list gives 5.
                                            5 - it }
                                screen.remainingImageCountEvent.emitValue(pictureCount)
                            }
                        }
                        captureScreen.eventLogger.log(
                            LogEvent(
                                screen = if (captureScreen.parentViewModel.isBroadcast) "broadcast" else "content",
                                viewId = "flash",
                                object_id = "photos",
                                params = AnalyticsEvent(wl_ref = captureScreen.parentViewModel.referenceId)
                            )
                        )
                    }
                }
            }
            // true pushes 1L into refreshSubject; false fires the failureEvent of the captured
            // view model.
            2 -> (p1 as Boolean).also {
                if (it) {
                    (receiver as RenteNixViewModel.RenteNixInteractionBindingModel).refreshSubject.onNext(1L)
                } else {
                    trigger((captured as RenteNixViewModel).failureEvent)
                }
            }
            3 -> {
                // p1 is the Long handed to the destination builder, and the receiver fragment has
                // to be attached, because requireContext throws otherwise.
                navigateSafely(
                    captured as androidx.navigation.c_2,
                    Destination.WebCallbackShortsListPlay.buildUriRequest(
                        (receiver as Fragment).requireContext(),
                        p1 as Long
                    ),
                    Destination.createSlideOptions()
                )
            }
            else -> {
                // Any other index casts p1 only as a type check, sets the animator to END and then
                // runs the captured function.
                p1 as Throwable?
                (receiver as CouponAnimator).state = CouponAnimator.AnimationState.END
                (captured as () -> Any?).invoke()
            }
        }

        return Unit
    }
}
