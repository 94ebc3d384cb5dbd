package co.dalleno.shorts.ui.history.view.fragment

import app.backpress2.BelteFenAction
import app.backpress2.GameResultAction
import android.content.Context
import android.os.Bundle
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
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.history.viewmodel.ShortsHistoryListViewModel
import app.common2.removeOnPauseFragmentManager
import dagger.hilt.android.AndroidEntryPoint
import app.model5.ShortsHistoryListPlayDomain
import almelia.event.AlmeLiaEvent
import handler.ShortsHistoryListEventHandler
import shorts.history.ShortsHistoryListItem
import shorts.history.ShortsHistoryListItemShareData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber as Logger
import navigation.NavControllerFinder
import navigator.ShortsHistoryListNavigator
import presenter.ShortsHistoryPresenter
import reservation.ReservationAction
import theme.AppTheme

@AndroidEntryPoint
class ShortsHistoryListFragment : Hilt_ShortsHistoryListFragment() {

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Scoped to this fragment, while the toast view model is shared across the activity.
     */
    private val viewModel: ShortsHistoryListViewModel by viewModels({ this })
    /**
     * Lazy so the context and fragment manager providers are only created on first use; they
     * resolve the context and manager at call time, not here.
     */
    private val dialogPresenter by lazy {
        ShortsHistoryPresenter(RequireContextProviderCopy(this), FragmentHostProvider(this))
    }
    private val eventHandler by lazy {
        ShortsHistoryListEventHandler(
            RequireContextProviderCopy(this),
            FragmentArgumentProviderCopy(this),
            toastViewModel
        )
    }
    private val navigator by lazy {
        ShortsHistoryListNavigator(FragmentArgumentProviderCopy(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree lifecycle, not the fragment, so it is
            // rebuilt each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ShortsHistoryListScreen(
                        viewModel = viewModel,
                        navigator = navigator,
                        onShortsClick = ShortsItemClickHandler(viewModel),
                        onUserClick = UserItemClickHandler(viewModel),
                        onMoreClick = ItemOptionsDialogHandler(dialogPresenter),
                        onClearClick = ClearSelectionAction(viewModel),
                        onError = ErrorHandler(viewModel),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are only handled while the view is at least STARTED, and collection ends with the
        // view lifecycle, so no navigation or toast runs against a destroyed view.
        viewModel.eventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { eventHandler.onReceived(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private class ShortsItemClickHandler(
        private val receiver: ShortsHistoryListViewModel
    ) : Function2<ShortsHistoryListItem, Int, Unit> {
        override fun invoke(
            p1: ShortsHistoryListItem,
            p2: Int
        ) {
            // The tap is logged before navigating, so tracking still happens if the send below
            // fails or is dropped.
            receiver.trackRecentlyViewed(
                position = p2,
                type = "shorts",
                shortsId = p1.shortsId,
                userId = p1.userId,
            )

            // The play argument is stored on the view model's navigation argument first, and the
            // value it returns is what the navigate event carries.
            receiver.navigationArgument.setShortsHistoryListPlayArgument(
                ShortsHistoryListPlayDomain(
                    shortsId = p1.shortsId,
                    coverUrl = p1.coverUrl,
                ),
            ).also {
                receiver.events.send(
                    event = AlmeLiaEvent.NavigateToShortsListPlay(it)
                )
            }
        }
    }

    private class UserItemClickHandler(
        private val receiver: ShortsHistoryListViewModel
    ) : Function3<String, String, Int, Unit> {
        /**
         * p1 is the shorts id, p2 the user id and p3 the list position; the seller profile opens
         * for p2.
         */
        override fun invoke(p1: String, p2: String, p3: Int) {
            receiver.trackRecentlyViewed(
                position = p3,
                type = "user",
                shortsId = p1,
                userId = p2
            )

            receiver.events.send(
                event = AlmeLiaEvent.NavigateToSellerProfile(userId = p2)
            )
        }
    }

    private class ItemOptionsDialogHandler(
        private val receiver: ShortsHistoryPresenter
    ) : Function1<ShortsHistoryListItem, Unit> {
        /**
         * Builds the options sheet for one item; the share entry gets a snapshot of the item's
         * display fields.
         */
        override fun invoke(p1: ShortsHistoryListItem) {
            val fragment = SelectorDialogFragment.newInstance()
            val shareData = ShortsHistoryListItemShareData(
                shortsId = p1.shortsId,
                coverUrl = p1.coverUrl,
                title = p1.title,
                profileUrl = p1.profileUrl,
                userName = p1.userName,
                viewCount = p1.viewCount,
            )
            fragment.addItem(
                receiver.contextProvider(),
                2132019262,
                BelteFenAction(1, receiver, shareData)
            )
            fragment.addTextItem(
                receiver.contextProvider().getString(2132019003).run {
                    // The whole label is coloured by a span from 0 to the string's length;
                    // exclusive bounds keep text inserted at either edge uncoloured.
                    SpannableString(this).apply {
                        setSpan(
                            ForegroundColorSpan(-65536),
                            0,
                            this@run.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                },
                ReservationAction(1, receiver, p1.shortsId)
            )
            fragment.addTextItem(
                receiver.contextProvider().getString(2132017795).run {
                    SpannableString(this).apply {
                        setSpan(
                            ForegroundColorSpan(-65536),
                            0,
                            this@run.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                },
                GameResultAction(2, receiver, p1.shortsId)
            )
            // No tag is passed when showing the dialog.
            fragment.showDialog(receiver.fragmentManagerProvider(), null)
        }
    }

    private class ClearSelectionAction(
        private val receiver: ShortsHistoryListViewModel
    ) : Function0<Unit> {
        override fun invoke() {
            // Replaces the set of deleted ids with an empty set atomically.
            receiver.deletedShortsIds.update { emptySet() }
        }
    }

    private class ErrorHandler(
        private val receiver: ShortsHistoryListViewModel
    ) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // The tag is set first so the error below is logged under it; the user then sees a
            // converted message as a toast.
            Logger.tag("ShortsHistoryListViewModel")
            Logger.e(p1)
            receiver.events.send(
                event = AlmeLiaEvent.ShowToast(
                    text = receiver.errorMessageConverter.getErrorMessage(p1)
                )
            )
        }
    }

    private class RequireContextProviderCopy(
        private val receiver: ShortsHistoryListFragment
    ) : Function0<Context> {
        /**
         * Throws if the fragment is no longer attached to a context, so call it only while
         * attached.
         */
        override fun invoke(): Context {
            return receiver.requireContext()
        }
    }

    private class FragmentHostProvider(
        private val receiver: Fragment
    ) : Function0<FragmentManager> {
        override fun invoke(): FragmentManager {
            // The fragment manager comes from this helper on every call rather than being held.
            return receiver.removeOnPauseFragmentManager()
        }
    }

    private class FragmentArgumentProviderCopy(
        private val receiver: Fragment
    ) : Function0<NavController> {
        override fun invoke(): NavController {
            // The nav controller is looked up on each call, so a navigator built early still finds
            // the current one.
            return receiver.NavControllerFinder()
        }
    }
}
