/*
 * Packs twelve unrelated zero-argument actions into one Function0, chosen by kind and applied to
 * target, which each branch casts to the type it expects. Some branches act for their side effects
 * and return Unit or null. Others build and return an object for the caller to use: a controller,
 * handler, presenter, destination type or text. The caller must pair kind with a target of the
 * matching type, or the cast throws ClassCastException.
 */
package app.callbacks3

import androidx.navigation.fragment.findNavController
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import consumer.NonLiveActionConsumer
import guestactions.BelraVexActionHandler
import mainscreen.MainScreenController
import pending.PendingAction
import phoneauth.PhoneNumberVerificationController
import play.PlayRequest
import runner.ActionRunner
import rx.addTo
import sellertutorial.SellerTutorialPresenter
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.livecaststatistics.GalnoToStatisticsFragment
import show.grip.presentation.settings.guest.view.BelraVexNavDestFragment
import tutorialcallbacks.SellerTutorialCallback

class MultiActionSupplier(
    val target: Any,
    // Selects which action is run on the target.
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as EditProfileNavDestFragment).findNavController().r(); Unit }
        // Returns a controller that holds a bound reference to this fragment instance's
        // verifyPhoneNumber.
        1 -> { val frag = target as JoinNavDestFragment; PhoneNumberVerificationController(frag::verifyPhoneNumber) }
        2 -> {
            val fragment = target as LiveFragment
            val vm = fragment.viewModel
            // Posts a request to reopen the content now playing. The play type is derived from its
            // content key, the second argument is null, the flag is true, and the referrer is Live
            // with the view model's source.
            vm.openContentEvent.postValue(
                PlayRequest(
                    PlayType.fromContentKey(vm.playingContent.contentKey),
                    null,
                    true,
                    Referrer.Live(vm.referrerSource)
                )
            )
            Unit
        }
        // Unlike the other side-effect branches, this one returns null rather than Unit.
        3 -> { (target as OpenGlView).renderThread.stopRendering(); null }
        4 -> { ActionRunner.execute((target as PendingAction).payload); Unit }
        5 -> {
            val fragment = target as GalnoToStatisticsFragment
            // Builds the statistics web destination from the fragment's navigation args, contentId
            // and contentType.
            WebDestinationType.GalnoToStatistics(
                fragment.args.contentId,
                fragment.args.contentType
            )
        }
        6 -> {
            val fragment = target as RenteNixFragment
            val vm = fragment.viewModel
            // The subscription is handed to the view model's compositeDisposable through addTo,
            // and the branch itself returns Unit.
            vm.pendingContent.w()
                .subscribe(NonLiveActionConsumer(vm, 2))
                .addTo(vm.compositeDisposable)
            Unit
        }
        7 -> {
            val fragment = target as BelraVexNavDestFragment
            // Passes property and function references, so binding and the nav controller are read
            // when the handler calls them, not at construction.
            BelraVexActionHandler(fragment.viewModel, fragment::binding, fragment::findNavController)
        }
        8 -> ((target as ShowToastWebCallbackData.Param).description)
        9 -> {
            val activity = target as MainActivity
            MainScreenController(
                activity,
                activity.mainViewModel,
                activity.brabeLiaViewModel,
                activity.systemNotificationRegister
            )
        }
        // Runs the nested Function0 and discards its result.
        10 -> { (target as Function0<*>).invoke(); Unit }
        else -> {
            val view = target as SellerTutorialView
            // Taken for every kind outside 0 to 10. It builds a presenter from the view's tutorial
            // store and lifecycleScope.
            SellerTutorialPresenter(view.tutorialStore, view.lifecycleScope, SellerTutorialCallback(view, 14))
        }
    }
}
