/*
 * Sets up a live item screen whose view model comes from an injected factory, fed by navigation
 * arguments and an activity-scoped navigation view model. createBinding inflates the layout and
 * prepares the chat list and badge image. It then attaches the view lifecycle and the view model's
 * binding model for data binding.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.bumptech.glide.Glide
import app.ui.binding.VideoDetailBinding as DiscoverItemCoreLiveItemBinding
import androidx.navigation.fragment.navArgs
import discover.corecontent.chat.DiscoverItemCoreLiveItemFragmentArgs
import javax.inject.Inject
import app.viewmodel2.FragmentViewModelProducer

class DiscoverItemCoreLiveItemFragment : Hilt_DiscoverItemCoreLiveItemFragment<DiscoverItemCoreLiveItemBinding>() {

    /**
     * Must be injected before bindingViewModel is first read, because its lazy factory producer
     * calls create on it.
     */
    @Inject
    lateinit var viewModelFactory: DiscoverItemCoreLiveItemFactory

    /**
     * Shared across the activity and handed to the factory, so navigation requests from this item
     * reach activity-level events.
     */
    private val playNavViewModel by activityViewModels<PlayNavigationViewModel>()

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val args by navArgs<DiscoverItemCoreLiveItemFragmentArgs>()

    // The view model is built through the injected factory
    private val bindingViewModel by viewModels<DiscoverItemCoreLiveItemViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { handle, _ -> viewModelFactory.create(handle, args.index, args.liveId, args.viewId, playNavViewModel) }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DiscoverItemCoreLiveItemBinding {
        return DiscoverItemCoreLiveItemBinding.inflate(inflater, container, false)
            .apply {
                recyclerView.apply {
                    itemAnimator = null
                    adapter = ChatAdapter()
                }
                // The badge is an asset image loaded by Glide into the thumbnail view.
                Glide.with(root.context)
                    .load("file:///android_asset/live_badge_x3_tinified.png")
                    .into(thumbnail)
                // Ties the binding's observers to the view's lifecycle rather than the fragment's.
                lifecycleOwner = viewLifecycleOwner
                this.viewModel = bindingViewModel.bindingModel
            }
    }
}
