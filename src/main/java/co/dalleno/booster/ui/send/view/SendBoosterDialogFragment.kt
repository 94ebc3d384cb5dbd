/*
 * Runs a dialog for sending a booster: it wires the view's clicks, product list, terms link and
 * keyboard handling to SendBoosterViewBinder, and feeds Rx streams into SendBoosterViewModel. The
 * view model is built from the navigation arguments, and SendBoosterViewRenderer draws its
 * uiState. View-scoped Rx subscriptions are collected in viewDisposables and cleared in
 * onDestroyView, so each new view subscribes again.
 */
package co.dalleno.booster.ui.send.view

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import binder.EditorActionHandler
import binder.KeyboardVisibilityHandler
import binder.SendBoosterViewBinder
import binder.TermsLinkSpan
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogSendBoosterBinding
import dialog.AppDialog
import app.viewmodel2.ViewModelFactoryProducer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import navigation.AppNavigator as Navigator
import renderer.SendBoosterViewRenderer
import util.applyWindowInsets
import app.common2.setOnClick as setOnSingleClickListener
import viewmodel.SendBoosterSharedViewModel
import app.booster2.SendBoosterViewModel
import app.booster2.SendBoosterViewModelFactory
import app.booster.ui2.BoosterAdapter as SendBoosterProductAdapter
import app.booster.ui2.SendBoosterArgs as SendBoosterDialogFragmentArgs

@AndroidEntryPoint
class SendBoosterDialogFragment : Hilt_SendBoosterDialogFragment<DialogSendBoosterBinding>() {

    @Inject lateinit var viewModelFactory: SendBoosterViewModelFactory

    @Inject lateinit var navigator: Navigator

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val sharedViewModel by activityViewModels<SendBoosterSharedViewModel>()

    /**
     * The factory reads args only when the view model is first accessed, so the fragment's
     * arguments must already be set, through newInstance or navigation.
     */
    private val viewModel by viewModels<SendBoosterViewModel>(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(args) }
    )

    private val args by lazy { navArgs<SendBoosterDialogFragmentArgs>().value }

    /**
     * Passing ::requireBinding rather than a binding lets this long-lived binder reach whichever
     * view binding is current when it is called.
     */
    private val viewBinder by lazy { SendBoosterViewBinder(::requireBinding, this, viewModel) }

    private val viewRenderer by lazy { SendBoosterViewRenderer(::requireBinding, this) }

    /**
     * clear() in onDestroyView disposes the subscriptions but keeps the container usable, so a
     * recreated view can add to it again.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog, which reads theme, is created after
        // this.
        setStyle(STYLE_NO_FRAME, 2132082709)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(16, view)

        val viewBinder = viewBinder
        val binding = viewBinder.bindingProvider()
        binding.boosterGuideButton.setOnSingleClickListener { viewBinder.onGuideClick() }
        binding.boosterClose.setOnSingleClickListener { viewBinder.onCloseClick() }
        binding.velroToImage.setOnSingleClickListener { viewBinder.onVelroToClick() }
        binding.sendBoosterButton.setOnSingleClickListener { viewBinder.onSendClick(binding) }

        val productAdapter = SendBoosterProductAdapter()
        // Activating a product in the list forwards it straight to the view model's selectProduct.
        productAdapter.setOnItemActivated(viewBinder.viewModel::selectProduct)
        binding.boosterProductList.adapter = productAdapter
        binding.boosterProductList.setHasFixedSize(true)

        // The terms text inside the agreement message becomes a clickable link
        val context = binding.root.context
        val termsText = context.getString(2132019146)
        val velroToMessage = context.getString(2132019368, termsText)
        // The text view routes touches on its text to the link span set below.
        binding.velroToText.movementMethod = LinkMovementMethod.getInstance()
        val spannable = SpannableString(velroToMessage)
        // setSpan needs a non-negative start, so the formatted message must contain termsText;
        // indexOf takes its first occurrence.
        val start = spannable.indexOf(termsText)
        // For the message "Agree to Terms" with termsText "Terms", start is 9 and the span covers
        // 9 until 14, excluding text inserted at either edge.
        spannable.setSpan(
            TermsLinkSpan({ viewBinder.onTermsLinkClick() }, context),
            start,
            start + termsText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.velroToText.text = spannable

        viewBinder.keyboardObserver.addListener(KeyboardVisibilityHandler(binding))
        binding.boosterMessageInput.setOnEditorActionListener(EditorActionHandler())

        val viewModel = viewModel
        // These subscriptions follow the view lifecycle, so they are disposed when the view is
        // destroyed, and a recreated view subscribes again.
        viewModel.sendBoosterUseCase.loginRepository.observeMemberTerms()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.onBoosterInfoChanged(it) }, { viewModel.onBoosterInfoError(it) })
            .addTo(viewDisposables)

        // Repeated equal emissions and empty lists are dropped, so findProduct runs only for a
        // changed, non-empty product list; an error ends this subscription and goes to
        // onProductsError.
        viewModel.products
            .distinctUntilChanged()
            .filter { products -> products.isNotEmpty() }
            .map { products -> products.toList() }
            .subscribe(viewModel::findProduct) { viewModel.onProductsError(it) }
            .addTo(viewDisposables)

        // Scoped to viewLifecycleOwner, this observer is removed when the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, viewRenderer::observeViewState)
    }

    override fun onDestroyView() {
        // Clearing runs before super so that no subscription callback outlives the binding.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val context = requireContext()
        // theme carries the style set in onCreate.
        return AppDialog(context, theme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSendBoosterBinding {
        // The binding is not attached to container; the dialog attaches the returned root itself.
        return DialogSendBoosterBinding.inflate(inflater, container, false)
    }

    companion object Factory {
        fun newInstance(args: SendBoosterDialogFragmentArgs): SendBoosterDialogFragment {
            val fragment = SendBoosterDialogFragment()
            // navArgs later reads this same arguments bundle.
            fragment.arguments = args.toBundle()
            return fragment
        }
    }
}
