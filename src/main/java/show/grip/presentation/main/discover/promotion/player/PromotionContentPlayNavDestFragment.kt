/*
 * Shows a swipeable pager of promotion contents, driven by a ContentsPlayViewModel built from this
 * destination's Param argument and two injected factories. createBinding attaches the pager
 * adapter and hands over the view model's play state, which is what first creates that view model.
 * onViewCreated then starts two collectors bound to the view's lifecycle: one enables or disables
 * swiping from the activity-wide shared status, the other turns view model events into product
 * dialogs.
 */
package show.grip.presentation.main.discover.promotion.player

import feed.following.adapter.FollowingFeedPagerAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.callback5.ContentsPlayViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PagerBinding10
import app.ui.binding.PagerBinding9
import app.ui.contract.FragmentInfoDiff
import javax.inject.Inject
import app.common2.bindSoftInputMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import app.usecase.DiscoverPromotionMediaPlayPagingUseCase
import game.type.CurationType
import show.grip.presentation.R
import widget.disableOverScroll
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.contentplay.ContentsPlayNavigatorViewModel
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class PromotionContentPlayNavDestFragment : Hilt_PromotionContentPlayNavDestFragment() {
    /**
     * Navigation argument stored in the bundle under the key "param". Being Parcelable lets it
     * pass the check in PromotionContentPlayNavDestFragmentArgs.fromBundle, and its fields are
     * read only when the content view model is first created.
     */
    @Keep
    @Parcelize
    data class Param(
        val previousContents: List<ContentKeyWithCover>,
        val initialContent: ContentKeyWithCover,
        val promotionComponentSeq: Long,
        val mediaId: String,
        val productId: String?,
        val referrer: PageLogReferrer,
    ) : Parcelable

    /**
     * Both factories are read lazily inside the view model factory lambda, so they must be
     * injected before promotionViewModel is first touched, which here happens in createBinding.
     */
    @Inject
    lateinit var discoverPromotionMediaPlayPagingUseCaseFactory: DiscoverPromotionMediaPlayPagingUseCase.Factory

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.ContentsPlayViewModelFactory

    /**
     * These view models are activity-scoped, so every fragment of this activity that requests them
     * by activityViewModels gets the same instances; the toast one is also handed to the content
     * view model.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val sharedViewModel: ContentsPlaySharedViewModel by activityViewModels()
    private val navigatorViewModel: ContentsPlayNavigatorViewModel by activityViewModels()

    // Built from the navigation arguments of this destination
    private val promotionViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val args: PromotionContentPlayNavDestFragmentArgs by navArgs()
            // Only promotionComponentSeq and mediaId, with a fixed CONTENT curation type, shape
            // the paging source; the other Param fields and the two state handles go straight to
            // the view model.
            viewModelFactory.create(
                discoverPromotionMediaPlayPagingUseCaseFactory.create(
                    args.param.promotionComponentSeq,
                    args.param.mediaId,
                    CurationType.CONTENT,
                ),
                toastViewModel,
                handle,
                savedStateHandle,
                args.param.initialContent,
                args.param.referrer,
                args.param.productId,
                args.param.previousContents,
            )
        },
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PagerBinding9 {
        return PagerBinding10(null, inflater.inflate(R.layout.fragment_contents_play, container, false)).also {
            it.pager.adapter = FollowingFeedPagerAdapter(this@PromotionContentPlayNavDestFragment, FragmentInfoDiff())
            it.pager.disableOverScroll()

            // The binding follows the view's lifecycle rather than the fragment's, because the
            // fragment can outlive its view; reading playState on the next line is what first
            // creates promotionViewModel.
            it.lifecycleOwner = viewLifecycleOwner
            it.setItemModel(promotionViewModel.playState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindSoftInputMode()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and a new view starts its own collectors, which keeps requireBinding from
        // being reached without a view.
        super.onViewCreated(view, savedInstanceState)
        // Input is only collected while the view is at least STARTED, so status changes arriving
        // while it is stopped do not reach the pager until it starts again. The shared status is
        // whether the pager takes the user's swipes.
        sharedViewModel.statusState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { requireBinding().pager.isUserInputEnabled = it as Boolean }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each product list request of the view model opens the product dialog in the child
        // fragment manager, with no tag.
        promotionViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ProductListAndCartDialogFragment.newInstance(it).show(childFragmentManager, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
