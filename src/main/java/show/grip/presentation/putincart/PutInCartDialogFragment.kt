package show.grip.presentation.putincart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.cart.putin.PutInCartViewModel
import app.common2.dismissSafely
import app.ui.binding.PutInCartBinding
import app.viewmodel2.ViewModelFactoryProducer
import app.events.CallbackSink
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.R

/**
 * Dialog that puts an item in the cart, confirms a user choice when the view model asks, and
 * offers an immediate purchase afterwards.
 */
@AndroidEntryPoint
class PutInCartDialogFragment : Hilt_PutInCartDialogFragment<PutInCartBinding>() {
    private val viewModel by viewModels<PutInCartViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // The factory is read lazily on first access to viewModel, so it runs after Hilt has
            // injected viewModelFactory; touching viewModel before injection would fail on the
            // lateinit.
            viewModelFactory.create(navArgs<PutInCartDialogFragmentArgs>().value)
        },
    )

    @Inject
    lateinit var viewModelFactory: PutInCartViewModel.Factory
    /**
     * Must be assigned by whoever shows the dialog before a purchase is requested; an unset value
     * throws when PurchaseRequested arrives.
     */
    lateinit var cartEvents: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PutInCartDialog)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground closes the dialog, so it does not come back on resume.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so handlers
        // never touch a dead view.
        viewModel.cartEvents.observe(viewLifecycleOwner, ::handleCartEvents)
        viewModel.purchaseEvents.observe(viewLifecycleOwner, ::handlePurchaseEvents)
    }

    private fun handleCartEvents(cartEvents: CartEvents) {
        when (cartEvents) {
            is CartEvents.PutInCartSuccess ->
                CallbackSink.show(
                    layoutRes = CallbackSink.Layout.LAYOUT_TOAST,
                    title = R.string.popup_put_cart_title,
                    description = R.string.popup_put_cart_description,
                    primary = CallbackSink.Button(text = R.string.popup_buy_now_title) {
                        // Buy now starts a purchase; the outcome comes back through
                        // purchaseEvents, not here.
                        viewModel.handlePurchase()
                    },
                    secondary = CallbackSink.Button(text = R.string.popup_ok_title) {
                        dismissSafely()
                    },
                )
            is CartEvents.PutInCartFailure -> Unit
            is CartEvents.PutInCartConfirmationNeeded ->
                CallbackSink.show(
                    layoutRes = CallbackSink.Layout.LAYOUT_TOAST,
                    title = R.string.popup_confirm_put_cart_title,
                    description = cartEvents.userChoice.prompt,
                    primary = CallbackSink.Button(text = R.string.popup_confirm_title) {
                        // Confirming resends the same userChoice, which may lead to
                        // PutInCartSuccess or another event.
                        viewModel.putInCart(cartEvents.userChoice)
                    },
                    secondary = CallbackSink.Button(text = R.string.popup_cancel_title) {
                        dismissSafely()
                    },
                )
        }
    }

    private fun handlePurchaseEvents(purchaseEvents: PurchaseEvents) {
        when (purchaseEvents) {
            is PurchaseEvents.PurchaseRequested -> {
                // The fragment does not handle the purchase itself; it hands off to the cartEvents
                // callback.
                cartEvents()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return PutInCartBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Binding expressions observe uiState, so they need the view's lifecycle owner to
            // update and stop with the view.
            lifecycleOwner = viewLifecycleOwner
            uiState = viewModel.uiState
        }
    }
}
