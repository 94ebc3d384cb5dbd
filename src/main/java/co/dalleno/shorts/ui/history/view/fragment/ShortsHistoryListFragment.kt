/*
 * Shows the user's shorts watch history as a Compose screen and connects its taps, refreshes and
 * errors to the fragment-scoped view model and a dialog presenter. Item and profile taps first
 * record a recently-viewed entry, then emit navigation events into the view model's events flow.
 * The options button opens a selector dialog whose share, report and delete choices go through the
 * presenter. Events come back out through eventsFlow, which is collected only while the view is
 * started and handed to eventHandler. The provider objects look up context, navigation and
 * fragment manager only when called, so those calls need the fragment attached.
 */
package co.dalleno.shorts.ui.history.view.fragment

import app.adapter.DialogFactory
import app.contents.ShortsHistoryListScreen
import app.live.callbacks.BlockUser
import android.content.Context
import android.os.Bundle
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.history.viewmodel.ShortsHistoryListViewModel
import app.common2.removeOnPauseFragmentManager
import dagger.hilt.android.AndroidEntryPoint
import app.model5.ShortsHistoryListPlayDomain
import almelia.event.AlmeLiaEvent
import dialog.commonConfirmDialog
import shorts.history.ShortsHistoryListActions
import shorts.history.ShortsHistoryListItem
import shorts.history.ShortsHistoryListItemShareData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber as Logger
import shorts.history.deps.ShortsHistoryDependencies
import shorts.history.dialog.ShortsHistoryPresenter

@AndroidEntryPoint
class ShortsHistoryListFragment : Hilt_ShortsHistoryListFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * The owner is this fragment, so the list state lives exactly as long as the fragment.
     */
    private val viewModel: ShortsHistoryListViewModel by viewModels({ this })
    /**
     * Lazy, so the providers are created only on first use. They still look up context and
     * navigation lazily, at each call.
     */
    private val dialogPresenter by lazy {
        ShortsHistoryPresenter(
            RequireContextProviderCopy(this),
            FragmentArgumentProviderCopy(this),
            FragmentHostProvider(this),
            viewModel
        )
    }
    /** The history list's event branch of the merged handler: toasts, dialogs and navigation. */
    private val eventHandler by lazy {
        // Called once per collected event, with null as the second argument.
        BlockUser(
            1,
            ShortsHistoryDependencies(
                RequireContextProviderCopy(this),
                toastViewModel,
                dialogPresenter,
                FragmentArgumentProviderCopy(this)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed. A view recreated
            // from the back stack then starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each action is a small function object. Most hold only the view model or the
                // presenter rather than capturing the fragment directly.
                ShortsHistoryListScreen(
                    viewModel = viewModel,
                    actions = ShortsHistoryListActions(
                        onClickItem = ShortsItemClickHandler(viewModel),
                        onClickProfile = UserItemClickHandler(viewModel),
                        onClickMore = ItemOptionsDialogHandler(dialogPresenter),
                        onRefresh = ClearSelectionAction(viewModel),
                        onError = ErrorHandler(viewModel),
                    ),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses below STARTED and is tied to the view lifecycle scope. Each new view
        // therefore gets its own collector, which ends when the view is destroyed.
        viewModel.eventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { eventHandler(it, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * p1 is the tapped item and p2 is its list position.
     */
    private class ShortsItemClickHandler(
        private val receiver: ShortsHistoryListViewModel
    ) : Function2<ShortsHistoryListItem, Int, Unit> {
        override fun invoke(
            p1: ShortsHistoryListItem,
            p2: Int
        ) {
            // Tracking runs before navigation. For example, the item with shortsId "a1" at
            // position 3 is logged as (3, "shorts", "a1", its userId).
            receiver.trackRecentlyViewed(
                position = p2,
                type = "shorts",
                shortsId = p1.shortsId,
                userId = p1.userId,
            )

            // The stored play argument is passed unchanged into the navigation event. For the
            // example above, the player opens with initialShortsId "a1" and that item's cover URL.
            receiver.navigationArgument.setShortsHistoryListPlayArgument(
                ShortsHistoryListPlayDomain(
                    initialShortsId = p1.shortsId,
                    coverUrl = p1.coverUrl,
                ),
            ).also {
                // The Boolean result of tryEmit is ignored.
                receiver.events.tryEmit(AlmeLiaEvent.NavigateToShortsListPlay(it))
            }
        }
    }

    /**
     * p1 is used as the shortsId, p2 as the userId and p3 as the position.
     */
    private class UserItemClickHandler(
        private val receiver: ShortsHistoryListViewModel
    ) : Function3<String, String, Int, Unit> {
        override fun invoke(p1: String, p2: String, p3: Int) {
            receiver.trackRecentlyViewed(
                position = p3,
                type = "user",
                shortsId = p1,
                userId = p2
            )

            // Only the userId picks the profile to open.
            receiver.events.tryEmit(AlmeLiaEvent.NavigateToSellerProfile(userId = p2))
        }
    }

    private class ItemOptionsDialogHandler(
        private val receiver: ShortsHistoryPresenter
    ) : Function1<ShortsHistoryListItem, Unit> {
        override fun invoke(p1: ShortsHistoryListItem) {
            // A new selector is built on every tap. Its entries appear in the order they are
            // added: share, report, delete.
            val fragment = DialogFactory.create(SelectorDialogFragment.Companion)
            val shareData = ShortsHistoryListItemShareData(
                shortsId = p1.shortsId,
                imageUrl = p1.coverUrl,
                description = p1.title,
                profileUrl = p1.profileUrl,
                userName = p1.userName,
                viewCount = p1.viewCount,
            )
            // The share data captured above is sent unchanged to the presenter's view when this
            // entry is chosen.
            fragment.addItemFromResource(
                receiver.contextProvider(),
                2132019262,
            ) { receiver.view.onShareButtonClicked(shareData) }
            // The span runs from 0 to the string's length, where this@run is the label String, so
            // the whole label is red.
            fragment.addItem(
                receiver.contextProvider().getString(2132019003).run {
                    SpannableString(this).apply {
                        setSpan(
                            ForegroundColorSpan(Color.RED),
                            0,
                            this@run.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                },
            ) { receiver.view.onReportButtonClicked(p1.shortsId) }
            // Choosing delete does not delete right away; it opens the confirm dialog below.
            fragment.addItem(
                receiver.contextProvider().getString(2132017795).run {
                    SpannableString(this).apply {
                        setSpan(
                            ForegroundColorSpan(Color.RED),
                            0,
                            this@run.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                },
            ) {
                // Delete asks first: cancel (common_cancel) or delete, the latter not emphasised.
                commonConfirmDialog(receiver.fragmentManagerProvider(), null) { dialog ->
                    dialog.negativeButton({ 2132018736 })
                    dialog.positiveButton({ 2132017795 }, false)
                    // Deletion happens only on confirm; cancelling leaves the item untouched.
                    dialog.onConfirm { receiver.view.onDeleteButtonClicked(p1.shortsId) }
                }
            }
            // Shown through the same fragment manager provider as the confirm dialog, with a null
            // tag.
            fragment.show(receiver.fragmentManagerProvider(), null)
        }
    }

    /**
     * Wired as onRefresh. It empties deletedShortsIds, so any deletions held there are cleared on
     * refresh.
     */
    private class ClearSelectionAction(
        private val receiver: ShortsHistoryListViewModel
    ) : Function0<Unit> {
        override fun invoke() {
            // update replaces the set atomically, whatever it held before.
            receiver.deletedShortsIds.update { emptySet() }
        }
    }

    private class ErrorHandler(
        private val receiver: ShortsHistoryListViewModel
    ) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // The tag applies only to the next log call, which is the error just below.
            Logger.tag("ShortsHistoryListViewModel")
            Logger.e(p1)
            // If the converter returns null, orEmpty turns it into an empty string, so a toast
            // with no text is still emitted.
            receiver.events.tryEmit(
                AlmeLiaEvent.ShowToast(receiver.errorMessageConverter.getErrorMessage(p1).orEmpty())
            )
        }
    }

    /**
     * requireContext runs only when invoked and throws IllegalStateException if the fragment is
     * detached at that moment.
     */
    private class RequireContextProviderCopy(
        private val receiver: ShortsHistoryListFragment
    ) : Function0<Context> {
        override fun invoke(): Context {
            return receiver.requireContext()
        }
    }

    private class FragmentHostProvider(
        private val receiver: Fragment
    ) : Function0<FragmentManager> {
        override fun invoke(): FragmentManager {
            return receiver.removeOnPauseFragmentManager()
        }
    }

    /**
     * findNavController throws if this fragment is not hosted in a NavHost when invoked.
     */
    private class FragmentArgumentProviderCopy(
        private val receiver: Fragment
    ) : Function0<NavController> {
        override fun invoke(): NavController {
            return receiver.findNavController()
        }
    }
}
