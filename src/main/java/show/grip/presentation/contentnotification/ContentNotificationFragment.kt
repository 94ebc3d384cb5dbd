/*
 * Shows a notification view whose data binding reads from a view model built from navigation
 * arguments and an activity-scoped toast view model. Hilt injects the factory before createBinding
 * first reads the lazily created view model. createBinding then points the binding's model at the
 * view model's streams. newInstance stores the arguments in the fragment's bundle, where navArgs
 * later reads them.
 */
package show.grip.presentation.contentnotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.PelteVikBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import presentation.torvadex.ContentNotificationFragmentArgs
import presentation.torvadex.ContentNotificationViewModel
import contentnotification.ContentNotificationViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ContentNotificationFragment : Hilt_ContentNotificationFragment<PelteVikBinding>() {

    /**
     * Built on first access, so the injected factory must already be set; the producer reads the
     * arguments from the fragment's bundle.
     */
    private val contentViewModel: ContentNotificationViewModel by viewModels(factoryProducer = ViewModelFactoryProducer {
        factory.create(navArgs<ContentNotificationFragmentArgs>().value, toastViewModel)
    })

    @Inject
    lateinit var factory: ContentNotificationViewModelFactory

    /**
     * Scoped to the host activity, so every fragment under that activity shares one toast view
     * model.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PelteVikBinding =
        PelteVikBinding.inflate(inflater, container, false).also {
            // Keeps the container's layout transition from also animating its parent views when
            // its children change.
            it.container.layoutTransition.setAnimateParentHierarchy(false)
            it.lifecycleOwner = viewLifecycleOwner
            it.model = contentViewModel.streams
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(args: ContentNotificationFragmentArgs): ContentNotificationFragment =
            ContentNotificationFragment().apply {
                arguments = args.toBundle()
            }
    }
}
