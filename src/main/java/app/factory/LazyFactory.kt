/*
 * Builds one value on demand from a stored source object, with an integer kind choosing how the
 * source is cast and what is produced: view-models from factories, helper objects wired to a
 * fragment, navigation arguments, a view's center point, or a side effect that returns Unit.
 * Nothing is cached, so every invoke repeats the work for its kind. A kind paired with the wrong
 * source type fails with a ClassCastException at the cast.
 */
package app.factory

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.g0_2
import androidx.lifecycle.o0_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.ArgsHolder
import app.welrivia.WelriViaFragmentArgs
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.report.ui.fragment.ReportDialogFragment
import co.dalleno.shorts.ui.listplay.profile.view.fragment.ProfileShortsListPlayFragment
import co.dalleno.shorts.ui.listplay.promotion.fragment.PromotionShortsListPlayFragment
import co.dalleno.story.ui.comment.StoryCommentDialogFragment
import comment.UiEventObserver
import navigation2.ContentsNavDestFragmentArgs
import app.common2.dismissSafely
import extensions.requireInt
import extensions.requireLong
import app.feed.recommend.FeedVisibilityController
import live.grip.presentation.streamer.update.view.fragment.GripLiveUpdateStreamingDialogFragment
import app.presentation.login.ModifyEmailArgs
import product.ProductDetailBinding
import profile.edit.dialog.ProfileEditDialogShower
import promotion.StartupRunner
import shorts.usecase.ShortsKeyDomain
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.emailauth.EmailAuthViewModel
import show.grip.presentation.emaillogin.EmailLoginNavDestFragment
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment
import show.grip.presentation.main.discover.welrivia.WelriViaFragment
import show.grip.presentation.story.product.StoryProductFragment
import show.grip.presentation.unfollowdialog.UnfollowDialogFragment
import show.grip.presentation.web.fullscreen.GripWebFragment
import live.grip.presentation.streamer.update.view.fragment.ToastMessageSender
import createstreaming.CreateStreamingUiState

/**
 * Shared value producer: [kind] selects which value is built from [source].
 */
class LazyFactory(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Any kind outside 0 to 20 reaches the else branch, which casts the source to
     * GripLiveUpdateStreamingDialogFragment.
     */
    override fun invoke(): Any? = when (kind) {
        // requireNotNull turns a null from o0_2.a into an IllegalArgumentException instead of
        // returning null.
        0 -> requireNotNull(o0_2.a(source.let { it as View }))
        1 -> source.let { it as ArgsHolder }.args
        2 -> source.let { it as StoryProductFragment }.requireParentFragment()
        3 -> source.let { it as FeedRecommendListFragment }.run {
            // Binding is passed as a property reference, so the controller reads the current
            // binding when it uses it; the adapter lazies are resolved right here.
            FeedVisibilityController(
                binding = this::binding,
                footerAdapter = footerAdapter.value,
                recommendAdapter = headerAdapter.value,
                scrollStateListener = scrollStateListener,
                recommendViewModel = recommendViewModel,
                scrollListener = scrollListener,
                recommendAdapters = recommendAdapters.value
            )
        }
        4 -> (source as CreateStreamingUiState.AlertDialogTitle.ResourceTitle).resId
        // The x and y sums are Float, but measuredWidth / 2 is integer division. For example,
        // x=10, y=20, width 101, height 50 gives (60f, 45f). A view placed exactly at (0, 0) also
        // yields (0f, 0f).
        5 -> (source.let { it as ProductDetailBinding }.root).let {
            // Center of the view, or (0, 0) while it has no position yet
            (if (it.x != 0f || it.y != 0f) {
                Pair(
                    it.x + it.measuredWidth / 2,
                    it.y + it.measuredHeight / 2
                )
            } else null) ?: Pair(0f, 0f)
        }
        6 -> source.let { it as EmailLoginNavDestFragment }.run {
            // One navArgs delegate supplies both the email and the password passed to the factory.
            val navArgsLazy = navArgs<ModifyEmailArgs>()
            emailAuthViewModelFactory.create(
                navigator = emailLogin,
                toastViewModel = toastViewModel.value,
                navigatorViewModel = navigatorViewModel.value,
                stateViewModel = stateViewModel.value,
                initialMode = EmailAuthViewModel.EmailAuthMode.LOGIN,
                email = navArgsLazy.value.email,
                password = navArgsLazy.value.emailPassword
            )
        }
        // Returns Unit in every case; when the parent is not a DialogFragment, nothing is
        // dismissed.
        7 -> source.let { it as LiveCouponListFragment }.run {
            (parentFragment as? DialogFragment)?.dismissSafely()
            Unit
        }
        8 -> source.let { it as WelriViaFragment }.run {
            val args = navArgs<WelriViaFragmentArgs>()
            viewModelFactory.create(
                welriVia = args.value.welriVia,
                liveViewModel = liveViewModel.value,
                sharedViewModel = sharedViewModel.value,
                toastViewModel = toastViewModel.value
            )
        }
        // The crop runs first and its result is handed straight to onImageUriReceived; the caller
        // only receives Unit.
        9 -> source.let { it as ProfileEditDialogShower }.run {
            onImageUriReceived(cropHelper.crop())
            Unit
        }
        // Returns the source itself, only checked by the cast.
        10 -> source.let { it as ProfileEditFragment }
        // Throws if g() on the dialog's NavController gives null.
        11 -> requireNotNull(source.let { it as UnfollowDialogFragment }.findNavController().g())
        12 -> (source as ReportDialogFragment).dismissSafely()
        // A missing arguments bundle passes null to requireInt, while a bundle without the key
        // makes getInt return 0.
        13 -> source.let { it as ProfileFragment }.arguments?.getInt("titleBarHeight").requireInt()
        14 -> source.let { it as GripWebFragment }.run {
            sharedViewModel.value.webFragmentArgs
        }
        // requireContext throws if the dialog is not attached when this runs. Binding,
        // parentFragmentManager and findNavController are handed over as function references, so
        // they are resolved when the observer calls them.
        15 -> source.let { it as StoryCommentDialogFragment }.run {
            UiEventObserver(
                context = requireContext(),
                binding = this::binding,
                commentViewModel = commentViewModel.value,
                parentFragmentManager = this::getParentFragmentManager,
                sheetHelper = sheetHelper.value,
                navController = this::findNavController,
                uiViewModel = uiViewModel.value,
                toastViewModel = toastViewModel.value
            )
        }
        // Both category and filter come from the fragment's own navArgs.
        16 -> source.let { it as NoticeListFragment }.run {
            noticePagingUseCaseFactory.create(
                categoryType = navArgs.value.noticeCategory.categoryType,
                filterType = navArgs.value.noticeFilter.filterType
            )
        }
        // The lambda maps each value of the holder's liveData to its size.
        17 -> g0_2.a((source as NoticeListViewModel.StateHolder).liveData) { it.size }
        18 -> source.let { it as ProfileShortsListPlayFragment }.run {
            // The stored navigation entry is looked up by the navId argument. If none is found,
            // stackId reaches requireLong as null, userId becomes an empty string, and
            // shortsKeyDomain is null.
            val id = arguments?.getLong("navId").requireLong()
            val shortsListPlay = navigationArgument.getShortsListPlay(id)
            viewModelFactory.create(
                id = shortsListPlay?.stackId.requireLong(),
                userId = shortsListPlay?.userId.orEmpty(),
                shortsKeyDomain = shortsListPlay?.run { ShortsKeyDomain(initialShortsId, coverUrl) }
            )
        }
        19 -> source.let { it as PromotionShortsListPlayFragment }.run {
            // The runner receives the fragment itself along with a reference to its binding.
            StartupRunner(this::binding, promotionViewModel.value, this)
        }
        20 -> source.let { it as ContentsNavDestFragment }.run {
            // The userId comes from this fragment's ContentsNavDestFragmentArgs.
            val args = navArgs<ContentsNavDestFragmentArgs>()
            viewModelFactory.create(contentsNavigatorViewModel.value, args.value.userId)
        }
        else -> source.let { it as GripLiveUpdateStreamingDialogFragment }.run {
            // parentFragmentManager is read at call time and throws if the dialog is not attached
            // to a fragment manager.
            ToastMessageSender(parentFragmentManager)
        }
    }
}
