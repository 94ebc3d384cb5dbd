/*
 * Shows a pager of detail images taken from the navigation arguments, starting at the argument
 * position. The view model is created lazily through the injected assisted factory the first time
 * it is read, which happens while the binding is created. Tapping a page flips the view model's
 * visible flag, and any event from the view model pops this screen off the back stack.
 */
package show.grip.presentation.beltefen.detailimages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common2.findBackPressedOwner
import app.ui.binding.PagerBinding3
import app.viewmodel2.ViewModelFactoryProducer
import beltefen.detail2.DetailImagePagerAdapter
import beltefen.detail2.DetailImagesBackPressedCallback
import beltefen.detail2.DetailImagesBelteFenFragmentArgs as DetailImagesFragmentArgs
import javax.inject.Inject

class DetailImagesBelteFenFragment : Hilt_DetailImagesBelteFenFragment<PagerBinding3>() {

    @Inject
    lateinit var viewModelFactory: DetailImagesViewModel.Factory

    private val args by navArgs<DetailImagesFragmentArgs>()

    private val viewModel: DetailImagesViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(
                initialPosition = args.currentPosition,
                detailImages = args.detailImages.toList()
            )
        }
    )

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): PagerBinding3 =
        PagerBinding3.inflate(inflater, group, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setModel(viewModel.state)
            // Each page fragment reaches this adapter through the parent's binding to get its tap
            // callback, so the adapter must be set here, before any page asks for it.
            pager.adapter = DetailImagePagerAdapter(
                fragment = this@DetailImagesBelteFenFragment,
                detailImages = args.detailImages.toList(),
                onDetailImageClick = {
                    // Tapping an image toggles the overlay visibility
                    viewModel.visible.value = viewModel.visible.value != true
                }
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed;
        // if no back-pressed owner is found, no callback is added.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            DetailImagesBackPressedCallback(this)
        )
        // Close request from the view model leaves this screen
        viewModel.events.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
