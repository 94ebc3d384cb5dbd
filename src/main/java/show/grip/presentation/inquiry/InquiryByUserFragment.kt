package show.grip.presentation.inquiry

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.nav.args.InquiryByUserFragmentArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import usecase.UpdateHasNewInquiryUseCase

@AndroidEntryPoint
class InquiryByUserFragment: Hilt_InquiryByUserFragment() {
    @Inject
    lateinit var updateHasNewInquiry: UpdateHasNewInquiryUseCase

    private val navArgs: InquiryByUserFragmentArgs by navArgs()
    private val inquiryArgs = WebFragmentArgs.InquiryByUser

    /**
     * Lazy because navArgs reads the fragment's arguments, which are not usable during
     * construction; the first access from the base class must happen after arguments are attached.
     */
    private val destinationType: WebDestinationType.InquiryByUser by lazy {
        WebDestinationType.InquiryByUser(navArgs.userId)
    }

    /**
     * Both overrides return fixed values so the base GripWebFragment always sees the inquiry setup for
     * this screen.
     */
    override val webArgs get() = inquiryArgs
    override val webDestinationType get() = destinationType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh the "has new inquiry" state for the user whose inquiries are shown
        lifecycleScope.launch {
            // collect() with no body runs the flow only for its side effect; the launch is
            // cancelled when the fragment is destroyed, since lifecycleScope is bound to the
            // fragment, not its view.
            updateHasNewInquiry(navArgs.userId).collect()
        }
    }
}
