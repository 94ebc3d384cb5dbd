/*
 * Shows a dialog built from a put-in-cart argument, with its view model made from that argument by
 * an injected factory. The layout binds to the view model's UI state. A cart event from the view
 * model closes the dialog, a purchase event calls the host's callback, and a pause also closes it.
 */
package show.grip.presentation.putincart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.cart.putin.PutInCartDialogArgs as PutInCartDialogFragmentArgs
import app.cart.putin.PutInCartViewModel
import app.common2.dismissSafely
import app.ui.binding.PutInCartBinding
import app.viewmodel2.ViewModelFactoryProducer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.R

/**
 * Dialog that tells the viewer an item of the live show was put in their cart, and offers an
 * immediate purchase through the host's callback.
 */
@AndroidEntryPoint
class PutInCartDialogFragment : Hilt_PutInCartDialogFragment<PutInCartBinding>() {
    /**
     * Created lazily on first access in createBinding or onViewCreated, by which time Hilt has
     * injected the factory.
     */
    private val viewModel by viewModels<PutInCartViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // Reads the argument stored under "putInCart", the same key newInstance writes, so the
            // two must change together.
            viewModelFactory.create(navArgs<PutInCartDialogFragmentArgs>().value.putInCart)
        },
    )

    @Inject
    lateinit var viewModelFactory: PutInCartViewModel.Factory
    /** Set by whoever shows the dialog; a purchase request with none set does nothing. */
    var cartEvents: (() -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PutInCartDialog)
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the dialog.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so they stop when the dialog's view is
        // destroyed.
        viewModel.cartEvents.observe(viewLifecycleOwner, ::handleCartEvents)
        viewModel.purchaseEvents.observe(viewLifecycleOwner, ::handlePurchaseEvents)
    }

    /**
     * The event value is ignored, and any cart event closes the dialog.
     */
    private fun handleCartEvents(cartEvents: Any?) {
        dismissSafely()
    }

    private fun handlePurchaseEvents(purchaseEvents: Any?) {
        cartEvents?.invoke()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PutInCartBinding {
        return PutInCartBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Lets the binding observe lifecycle-aware values and stop with the view.
            lifecycleOwner = viewLifecycleOwner
            setItem(viewModel.uiState)
        }
    }

    companion object {
        fun newInstance(args: PutInCartDialogFragmentArgs, cartEvents: () -> Any?) = PutInCartDialogFragment().apply {
            // Only the argument goes into the Bundle. The callback is held in this instance alone,
            // so a fragment the system recreates has none.
            arguments = Bundle().apply { putParcelable("putInCart", args.putInCart) }
            this.cartEvents = cartEvents
        }
    }
}
