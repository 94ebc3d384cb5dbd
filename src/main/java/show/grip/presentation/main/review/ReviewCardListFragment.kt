/*
 * Shows one review category's cards as a paged grid and sends the list's actions to dialogs and
 * fragment-manager helpers. The navigation arguments choose the category and filter for a paging
 * use case. That use case feeds ReviewHomePagingViewModel, whose use case is then handed to
 * CardListViewModel along with the shared view models. onCreateView binds both models to the
 * layout, and onViewCreated subscribes to the content and review action event streams. The review
 * more-action opens a selector with a login-gated report item and a confirmed block item.
 */
package show.grip.presentation.main.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.BaseCardListBinding as SheetBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import common.hideCartContents
import app.common2.hideOnUserStayPauseFragmentManager
import common.hideReviewCount
import common.hideShare
import common.hideWhenPaused
import common.unHighlightCardContent
import app.ui.contract.GridListSetup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.navigation.ContentActionViewModel
import app.main.navigation.ReviewActionViewModel
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.main.cards.CardListNavigatorViewModel
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.cards.FollowContentsPlayFactory
import show.grip.presentation.shared.ScrollControlSharedViewModel
import usecase.SignInFactory
import androidx.navigation.fragment.navArgs
import app.common2.removeOnPauseFragmentManager
import app.data.PagingApi
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.layout.model.ReviewMoreAction
import app.live.product.ResourceIdProvider
import app.live.product.ResourceSupplier
import app.usecase.CardPagingUseCase
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import dialog.commonConfirmDialog
import presentation.review.ReviewCardListFragmentArgs
import show.grip.R
import show.grip.domain.model.Referrer
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ReviewCardListFragment : Hilt_ReviewCardListFragment() {
    /**
     * Scoped to this fragment; its factory reads reviewHomePagingUseCase, so first access also
     * builds the use case from the navigation arguments.
     */
    private val cardViewModel by viewModels<ReviewHomePagingViewModel>(
        factoryProducer = ViewModelFactoryProducer { cardViewModelFactory.create(reviewHomePagingUseCase) }
    )
    private val cardListNavigatorViewModel by activityViewModels<CardListNavigatorViewModel>()
    /**
     * Built from the paging view model's use case plus the toast, scroll, action and state view
     * models, so creating it creates those first; the producer's handle, the literal "review" and
     * Referrer.Review are passed through unchanged.
     */
    override val cardListViewModel: CardListViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, _ -> cardListNavigatorFactory.create(
            cardViewModel.pagingUseCase, toastViewModel, scrollControlViewModel, contentActionViewModel, reviewActionViewModel,
            commonToastViewModel, cardListNavigatorViewModel, cardListStateViewModel, "review", Referrer.Review, handle,
        ) }
    )
    /**
     * These activityViewModels are shared with other fragments of the same activity, while
     * userActionResultViewModel below is scoped to this fragment alone.
     */
    private val scrollControlViewModel by activityViewModels<ScrollControlSharedViewModel>()
    private val cardListStateViewModel by activityViewModels<SchemeViewModel>()
    private val signInResultViewModel by activityViewModels<SignInResultSharedViewModel>()
    private val userActionResultViewModel by viewModels<UserActionResultSharedViewModel>()
    /**
     * Combines the activity's sign-in result and common toast models with this fragment's own
     * action-result model.
     */
    private val toastViewModel by viewModels<UserActionViewModel>(
        factoryProducer = ViewModelFactoryProducer { toastViewModelFactory.create(signInResultViewModel, commonToastViewModel, userActionResultViewModel) }
    )
    private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val contentActionViewModel by viewModels<ContentActionViewModel>(
        factoryProducer = ViewModelFactoryProducer { contentActionViewModelFactory.create(commonToastViewModel) }
    )
    private val reviewActionViewModel by viewModels<ReviewActionViewModel>(
        factoryProducer = ViewModelFactoryProducer { reviewActionViewModelFactory.create(commonToastViewModel) }
    )
    /**
     * Created on the first pending action, with this fragment passed as its host.
     */
    private val signInHandler by lazy { signInFactory.create(this) }

    private val args by navArgs<ReviewCardListFragmentArgs>()

    /** The review home's pages of the category and filter the arguments name. */
    private val reviewHomePagingUseCase by lazy {
        // Reads args on first use, so the fragment's arguments must be set and cardRepository
        // injected by then.
        CardPagingUseCase(cardRepository, args.reviewCategory.categorySeq, args.reviewFilter.filterType)
    }

    /**
     * Hilt sets these fields when the fragment attaches; touching any lazy view model above
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var cardViewModelFactory: ReviewHomePagingViewModel.Factory
    @Inject lateinit var cardListNavigatorFactory: FollowContentsPlayFactory
    @Inject lateinit var signInFactory: SignInFactory
    @Inject lateinit var toastViewModelFactory: UserActionViewModel.Factory
    @Inject lateinit var contentActionViewModelFactory: ContentActionViewModel.ContentActionViewModelFactory
    @Inject lateinit var cardRepository: PagingApi
    @Inject lateinit var reviewActionViewModelFactory: ReviewActionViewModel.ReviewActionViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        ): View {
        // Inflated without attaching to container because the fragment manager adds the returned
        // root itself.
        val binding = SheetBinding.inflate(inflater, container, false).apply {
            GridListSetup.setup(cardListViewBinding)
            // Ties the binding's LiveData to the view's lifecycle, so updates stop when the view
            // is destroyed even while the fragment is kept.
            lifecycleOwner = viewLifecycleOwner
            firstModel = cardViewModel.pagingHolder
            // Reading store here forces creation of cardListViewModel and, through its factory,
            // every view model it depends on.
            secondModel = cardListViewModel.store
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
        ) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment as the lifecycle owner for the user action view model's events.
        UserActionObserver(toastViewModel).observeViewModel(this)

        // Inside with, this means contentActionViewModel, so the hideCartContents call below
        // passes that view model to the helper.
        with(contentActionViewModel) {
            val manager = this@ReviewCardListFragment.hideOnUserStayPauseFragmentManager()

            // Observed with viewLifecycleOwner so observers go away with the view and are not
            // added twice when the view is recreated.
            doneEvents.observe(
                viewLifecycleOwner,
                manager::hideWhenPaused
            )

            contentIdCountEvents.observe(viewLifecycleOwner) {
                manager.hideCartContents(it, this)
            }

            shareEvents.observe(
                viewLifecycleOwner,
                manager::hideShare
            )

        }

        with(reviewActionViewModel) {
            // A separate helper manager for the review events, distinct from the one used for
            // content events.
            val manager = this@ReviewCardListFragment.hideOnUserStayPauseFragmentManager()

            reviewDoneEvents.observe(
                viewLifecycleOwner,
                manager::unHighlightCardContent
            )

            // Here it is the event value and this is reviewActionViewModel.
            countEvent.observe(viewLifecycleOwner) {
                manager.hideReviewCount(it, this)
            }
        }
    }

    /** An action the list asks of a logged-out user: the sign-in dialog. */
    override fun handlePendingAction(action: Any) = signInHandler()

    /** The more menu of a review: report the review or block its writer. */
    override fun showSnackBar(action: ReviewMoreAction) {
        // The labels are read with this context while the dialog is being built.
        val context = requireContext()
        SelectorDialogFragment().apply {
            addItem(context.getString(R.string.report_label)) {
                // The report step runs only if the login check lets it through; the review is
                // identified by action.reviewSeq.
                reviewActionViewModel.checkLoginAndRun {
                    this@ReviewCardListFragment.hideOnUserStayPauseFragmentManager().hideReviewCount(action.reviewSeq, reviewActionViewModel)
                }
            }
            addItem(context.getString(R.string.review_block_user)) {
                // Blocking asks for confirmation first; only the confirm callback asks
                // cardListViewModel to block action.writerId.
                commonConfirmDialog(removeOnPauseFragmentManager(), null) { builder ->
                    builder.message(ResourceSupplier(4))
                    builder.title(ResourceIdProvider(5))
                    builder.negativeButton(ThemeIdSupplier(0))
                    builder.positiveButton(ColorIdSupplier(0), false)
                    builder.onConfirm { cardListViewModel.blockWriter(action.writerId) }
                }
            }
        }.show(removeOnPauseFragmentManager(), null)
    }
}
