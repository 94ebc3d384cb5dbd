/*
 * Builds an edit form dialog. setupWindow makes the window fit system windows and hides several
 * parts of the form. It then sets texts and hints and routes every click and text change to the
 * presenter. observeViewModel passes each state of the fragment-scoped view model to the holder's
 * render. Several members are created lazily by factory objects that get this fragment and a
 * number.
 */
package live.grip.presentation.streamer.update.view.fragment

import app.factory.LazyFactory
import app.lazyinit.LazyInitializer
import app.click.ActionClickListener
import AE.ContinueClickListener
import AE.DescriptionTextWatcher
import AE.IconClickListener
import AE.InputTextWatcher
import AE.LiveUpdateStreamingDeps
import AE.TitleTextWatcher
import BH.EditFormBinding
import app.model4.ClickListener
import app.ui.compose.ConfirmListener
import CE.StreamerUpdateViewModel
import Dk.FragmentValueProvider
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import f2.WindowCompat
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import app.common2.setPaddingBottom

class GripLiveUpdateStreamingDialogFragment : Hilt_GripLiveUpdateStreamingDialogFragment<EditFormBinding>() {

    override val logTag: String = "GripLiveUpdateStreamingDialogFragment"

    private val viewModel: GripLiveUpdateStreamingViewModel by viewModels()

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     * viewModel, by contrast, is scoped to this fragment.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val providedValue by lazy(FragmentValueProvider(this, 15))

    private val presenter: LiveUpdateStreamingDeps by lazy(ConfirmListener(this, 15))

    private val disposables = LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    private val clickHandler by lazy(ClickListener(this, 18))

    private val initializedValue by lazy(LazyInitializer(this, 21))

    private val holder: StreamerUpdateViewModel by lazy(LazyFactory(this, 16))

    /**
     * Passing false keeps the inflated root from being added to container here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): EditFormBinding =
        EditFormBinding.inflate(inflater, container, false)

    override fun setupWindow() {
        // Clears the no-limits flag and lets the decor fit system windows, so content is laid out
        // within the system bars. Then setPaddingBottom is called with 0 on the decor view.
        requireActivity().window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            WindowCompat.setDecorFitsSystemWindows(this, true)
            setPaddingBottom(0, decorView)
        }

        val bindingProvider = presenter.bindingProvider
        bindingProvider().apply {
            // These views are hidden once here and nothing later in this method shows them again.
            primaryButton.isVisible = false
            inputGroup.isVisible = false
            titleText.isVisible = false
            progressIndicator.labelText.isVisible = false
        }

        bindingProvider().apply {
            subtitleText.setText(2132019618)
            // Each listener and watcher gets the presenter, so user input goes to the presenter
            // and not directly to viewModel.
            iconView.setOnClickListener(IconClickListener(presenter, 0))
        }

        // Pairing as written: secondInput gets TitleTextWatcher and firstInput gets
        // DescriptionTextWatcher.
        bindingProvider().secondInput.apply {
            setHint(2132019614)
            addTextChangedListener(TitleTextWatcher(presenter))
        }

        bindingProvider().firstInput.apply {
            setHint(2132019595)
            addTextChangedListener(DescriptionTextWatcher(presenter))
        }

        // The progress indicator's titleText acts as a third text input with its own watcher, even
        // though its label was hidden above.
        bindingProvider().progressIndicator.titleText.apply {
            setHint(2132019612)
            addTextChangedListener(InputTextWatcher(presenter))
        }

        bindingProvider().closeButton.setOnClickListener(ActionClickListener(presenter, 0))

        bindingProvider().secondaryButton.apply {
            setText(2132019709)
            setOnClickListener(ContinueClickListener(presenter, 0))
        }
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops rendering when the view is destroyed. The holder
        // is created lazily, on the first state delivered.
        viewModel.state.observe(viewLifecycleOwner, holder::render)
    }
}
