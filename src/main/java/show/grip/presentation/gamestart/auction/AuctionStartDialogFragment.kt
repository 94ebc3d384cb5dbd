package show.grip.presentation.gamestart.auction

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import android.util.TypedValue
import androidx.core.widget.doOnTextChanged
import app.ui.binding.PanelBinding
import display.ScreenMetrics
import ui.widget.KeyboardDetector
import ui.widget.KeyboardUtils
import app.auction.AuctionStartDialogArgs as AuctionStartDialogFragmentArgs
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import show.grip.R
import app.common2.hideOnUserStayPauseFragmentManager
import show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogFragment

/**
 * Dialog for entering an auction start price for one content item; the content id comes from the
 * navigation arguments.
 */
class AuctionStartDialogFragment() : Hilt_AuctionStartDialogFragment<PanelBinding>() {

    @Inject
    lateinit var viewModelFactory: AuctionStartViewModel.AuctionStartViewModelFactory

    private lateinit var keyboardObserver: KeyboardDetector

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Scoped to this fragment but built from the activity-scoped toast view model, so error labels
     * go to the activity's shower.
     */
    private val auctionViewModel: AuctionStartViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // Arguments are read only when the factory runs, on first access of the view model.
            val args: AuctionStartDialogFragmentArgs by navArgs()
            viewModelFactory.create(toastViewModel, args.contentId)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_PanelDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The detector is created for each view, so its listeners and window go with the view.
        keyboardObserver.listeners.clear()
        keyboardObserver.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardObserver = KeyboardDetector(view)

        val contentLayout = (requireBinding() as PanelBinding).contentLayout

        // Lifts the dialog content above the keyboard while it is shown
        keyboardObserver.addListener(object : KeyboardDetector.KeyboardListener {
            override fun onKeyboardChanged(height: Int, visible: Boolean) {
                var targetY = 0f

                if (visible) {
                    val top = contentLayout.height
                    val bottom = ScreenMetrics(view.context).getUsableHeight()
                    // Free space between the content's height and the top of the keyboard, in
                    // pixels.
                    val gap = bottom - height - top
                    // Ratio of the free space to the content's height, kept as a fraction; e.g.
                    // gap 900, top 600 gives 1.5.
                    val step = gap.toFloat() / top > 0.7f

                    // With enough room the content moves up a third of the keyboard height,
                    // otherwise half; e.g. a 900 px keyboard gives -300 or -450.
                    val offset = if (step) 3f else 2f
                    targetY = -(height / offset)
                }

                // When the keyboard hides, targetY stays 0 and the content animates back to its
                // resting place.
                val property = View.TRANSLATION_Y
                ObjectAnimator.ofPropertyValuesHolder(
                    contentLayout, PropertyValuesHolder.ofFloat(property, targetY)
                ).apply {
                    duration = 150
                }.start()
            }
        })

        // The auction branch of the R8-merged AuctionStartTextWatcher (kind 1); the watcher stays out
        // with the dormant-account screen its other branch serves.
        (requireBinding() as PanelBinding).inputField.doOnTextChanged { s, _, _, _ -> restyleInput(s ?: "") }
        // Focuses the price field and opens the keyboard at once, which fires the listener above.
        KeyboardUtils.showKeyboard((requireBinding() as PanelBinding).inputField)

        auctionViewModel.toastEvents.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }

        auctionViewModel.dismissEvents.observe(viewLifecycleOwner) { dismiss() }

        // A tap on the price unit row (the panel's start clicks) opens the price unit choice.
        auctionViewModel.streams.screenState.observe(viewLifecycleOwner) {
            AuctionPriceUnitSelectDialogFragment().show(hideOnUserStayPauseFragmentManager(), null)
        }
    }

    // Blank input shows the smaller hint text, otherwise the larger entered text without a hint
    private fun restyleInput(s: CharSequence) {
        val inputText = (requireBinding() as PanelBinding).inputField
        // Whitespace-only input counts as blank, so it shows the 14sp hint rather than the 16sp
        // entered-text style.
        if (s.isBlank()) {
            inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            inputText.hint = getString(2132017927)
        } else {
            inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            // The hint is cleared so it never shows alongside entered text.
            inputText.hint = ""
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PanelBinding {
        val binding = PanelBinding.inflate(inflater, container, false)

        // Uses the view lifecycle so LiveData bindings stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPanelViewModel(auctionViewModel.streams)

        return binding
    }
}
