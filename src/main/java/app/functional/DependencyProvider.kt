/*
 * Builds one dependency for a fragment or model, chosen by an integer case. The stored receiver is
 * cast to the type that case expects, and the branch returns a view model, presenter, event
 * handler, lifecycle owner, key or prompt string, or runs side effects and returns Unit. The
 * branch runs again on every invoke, so each call creates new objects or repeats its subscription,
 * navigation and tracking. A receiver of the wrong type throws ClassCastException, and any index
 * outside 0 to 12 falls into the reservation branch.
 */
package app.functional

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common2.findAncestorFragment
import app.convert.addTo
import app.zalvofen.ZalvoFenDialogArgs
import app.image.ImageChooser
import app.model7.NotificationItem
import app.notification.NotificationSettingsActionSender
import app.phoneauth.view.ModifyPhoneNumberNavArgs
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.navigation.ProfileNavigation
import app.reservation.ReservationSelectionPresenter
import storylist2.StoryListEffects
import notify.settings.MarketingPushSurveyPresenter
import co.dalleno.notification.ui.dialog.survey.MarketingPushSurveyDialogFragment
import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsNavDestFragment
import co.dalleno.reservation.ui.selection.view.fragment.ReservationSelectionFragment
import co.dalleno.story.ui.list.fragment.StoryListFragment
import comment.list.CommentColorScheme
import notification.settings2.NotificationSettingsEventHandler
import permission.PermissionChecker
import show.grip.domain.model.NotiKey
import show.grip.presentation.comment.review.ReviewCommentListFragment
import show.grip.presentation.comment.review.ReviewCommentListFragmentArgs
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.phonenumberauth.ModifyPhoneNumberFragment
import show.grip.presentation.shared.NavOwnDialogFragment
import timber.log.Timber

/**
 * The receiver is untyped and the class is a () -> Any?, so callers must cast the result to the
 * type their case produces.
 */
class DependencyProvider(
    val receiver: Any,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val fragment = receiver as ReviewCommentListFragment
            // navArgs gives a lazy reader, and each args.value read parses the fragment's
            // arguments bundle.
            val args = fragment.navArgs<ReviewCommentListFragmentArgs>()
            // One review sequence keys every use-case factory below, so all loads, edits, removals
            // and reports target the same review.
            val reviewSeq = args.value.commentArgs.reviewSeq

            // Arguments are positional and must follow the factory's create order; the comment and
            // reviewer come from the same nav args.
            fragment.viewModelFactory.create(
                fragment.getCommentsFactory.create(reviewSeq),
                fragment.loadCommentsFactory.create(reviewSeq),
                fragment.loadInitialCommentsFactory.create(reviewSeq),
                fragment.loadFinalCommentsFactory.create(reviewSeq),
                fragment.loadPrevCommentsFactory.create(reviewSeq),
                fragment.loadNextCommentsFactory.create(reviewSeq),
                fragment.addCommentFactory.create(reviewSeq),
                fragment.addReplyFactory.create(reviewSeq),
                fragment.editCommentFactory.create(reviewSeq),
                fragment.editReplyFactory.create(reviewSeq),
                fragment.removeCommentFactory.create(reviewSeq),
                fragment.removeReplyFactory.create(reviewSeq),
                fragment.reportCommentFactory.create(reviewSeq),
                fragment.commentSharedViewModel,
                fragment.commentTimeTagViewModel,
                fragment.commentInputViewModel,
                fragment.commonToastViewModel,
                args.value.commentArgs.commentSeq,
                args.value.commentArgs.reviewerId,
                // isPreview
                false,
                CommentColorScheme.BLACK
            )
        }
        // requireContext throws IllegalStateException if the dialog is not attached.
        1 -> MarketingPushSurveyPresenter(
            (receiver as MarketingPushSurveyDialogFragment).requireContext()
        )
        2 -> (receiver as ZalvoFenDialogFragment).run {
            val args = navArgs<ZalvoFenDialogArgs>()
            // The live id comes from navigation arguments; the three view models come from the
            // dialog itself.
            zalvoFenViewModelFactory.create(
                brabeLiaViewModel,
                settingMapViewModel,
                args.value.liveId,
                productSelectionViewModel
            )
        }
        3 -> (receiver as EditRenteNixFragment).run {
            // Each chosen image is mapped to group info and passed to the view model, and errors
            // are logged under the fragment's tag. addTo keeps the subscription in
            // compositeDisposable, so it lives until that container is cleared.
            imageChooser.observe()
                .map { toGroupCreatedInfo(it) }
                .subscribe(
                    viewModel::onEditRenteNixCastGroupCreated,
                    Timber.tag("EditRenteNixFragment")::e
                )
                .addTo(compositeDisposable)
            // The branch exists for its side effect, so it yields Unit.
            Unit
        }
        4 -> (receiver as NotificationSettingsNavDestFragment).run {
            // The action sender and the event handler share one settings view model.
            val actionSender = NotificationSettingsActionSender(this, notificationSettingsViewModel)
            NotificationSettingsEventHandler(
                this,
                toastViewModel,
                notificationSettingsViewModel,
                actionSender
            )
        }
        5 -> (receiver as CaptureBelteFenFragment).run {
            // requireNotNull turns a missing NavOwnDialogFragment ancestor into an
            // IllegalArgumentException instead of returning null.
            requireNotNull(findAncestorFragment(NavOwnDialogFragment::class.java))
        }
        // Throws IllegalStateException if read while the fragment has no view.
        6 -> (receiver as EnrollBelteFenFragment).viewLifecycleOwner
        // The key is built only from userSeq and type.
        7 -> (receiver as NotificationItem).run { NotiKey(userSeq, type) }
        8 -> (receiver as StoryListFragment).run {
            // Reads the companion constant; the value is unused
            StoryListFragment.DEFAULT_POSITION
            // findNavController is passed as a function reference, so the controller is looked up
            // when the effects use it, not here.
            StoryListEffects(
                requireContext(),
                storyListViewModel,
                commonToastViewModel,
                childFragmentManager,
                sharedViewModel,
                this::findNavController
            )
        }
        9 -> (receiver as ProfileScreenDependencies).run {
            // Navigation to the seller grade dialog comes first, then the page view is tracked
            // with tag "grade" in area "profile.header".
            profileNavigatorViewModel.navigateTo(ProfileNavigation.SellerGradeDialog)
            profileViewModel.trackPageView(
                pageTag = "grade", area = "profile.header"
            )
            Unit
        }
        // The receiver is placed inside quotation marks in a two-line prompt asking whether to
        // register it as a keyword notification. The raw string keeps its line break.
        10 -> """‘${receiver as String}’ 키워드 알림으로
등록하시겠습니까?"""
        11 -> PermissionChecker(
            (receiver as ImageChooser).fragment.requireContext()
        )
        12 -> (receiver as ModifyPhoneNumberFragment).run {
            val args = navArgs<ModifyPhoneNumberNavArgs>()
            // The phone number and the isModify flag both come from navigation arguments.
            modifyPhoneNumberViewModelFactory.create(
                toastViewModel,
                navigatorViewModel,
                args.value.phoneNumber,
                args.value.isModify
            )
        }
        else -> (receiver as ReservationSelectionFragment).run {
            // Binding and navController are passed as references, so each is read when the
            // presenter uses it, not when it is built.
            ReservationSelectionPresenter(
                binding = this::binding,
                navController = this::findNavController,
                viewModel = reservationSelectionViewModel
            )
        }
    }
}
