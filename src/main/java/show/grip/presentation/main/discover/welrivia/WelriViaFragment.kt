/*
 * Shows a banner poster whose layout binds to a fragment-scoped view model's state, and plays an
 * animated PNG from the app assets in the badge view. That view model is built by an injected
 * factory from the navigation index and three activity-scoped view models, so the banner shares
 * loading, playback and toast state with other screens in the same activity.
 */
package show.grip.presentation.main.discover.welrivia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.welrivia.WelriViaViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PosterBinding
import com.github.penfeizhou.animation.apng.APNGDrawable as GlossyEffectTransformation
import factory.VideoTopBannerViewModelFactory
import javax.inject.Inject
import com.github.penfeizhou.animation.loader.AssetStreamLoader as AssetImageSource
import app.scheme.viewmodel.SchemeViewModel
import app.viewmodel2.ViewModelFactoryProducer
import app.welrivia.WelriViaFragmentArgs
import androidx.navigation.fragment.navArgs
import show.grip.presentation.main.discover.welrivia.Hilt_WelriViaFragment as DataBindingFragment

@AndroidEntryPoint
class WelriViaFragment: DataBindingFragment<PosterBinding>() {

    @Inject
    lateinit var viewModelFactory: VideoTopBannerViewModelFactory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PosterBinding {
        return PosterBinding.inflate(inflater, container, false).apply {
            // Binding to the view lifecycle, not the fragment's, stops binding updates once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // This first read creates the banner view model lazily, so the injected factory and
            // the navigation args must already be available here.
            poster = bannerViewModel.state
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val source = AssetImageSource(requireContext(), "home_live_button_apng.png")
        val transformation = GlossyEffectTransformation(source)

        Glide.with(requireContext())
            .load(transformation)
            .into(requireBinding().badge)
    }

    private val liveViewModel: SchemeViewModel by activityViewModels()
    private val sharedViewModel: WelriViaSharedViewModel by activityViewModels()
    /**
     * The factory lambda runs only when the view model is first created; a retained instance keeps
     * the index it was built with.
     */
    private val bannerViewModel: WelriViaViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(args.index, liveViewModel, sharedViewModel, toastViewModel) }
    )
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val args: WelriViaFragmentArgs by navArgs()
}
