/*
 * Shows a frameless dialog built from a themed dialog class and an inflated ImageTextItemBinding,
 * and tells its view model that the dialog was shown as soon as the fragment is created. Once the
 * view exists, one helper sets the image and the button click listener. The fragment then watches
 * the view model's acceptState and asks a second helper to request the notification permission
 * whenever it emits true. Collection is tied to the view lifecycle, so it stops after
 * onDestroyView.
 */
package co.dalleno.notification.ui.dialog.bottom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.notification.ui.dialog.bottom.viewmodel.MarketingPushBottomViewModel

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding7.ImageTextItemBinding

import show.grip.touch.CategorySelectionThemedDialog

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.chat.clicks.MarketingPushDialogDeps

@AndroidEntryPoint
class MarketingPushBottomDialogFragment : Hilt_MarketingPushBottomDialogFragment<ImageTextItemBinding>() {
    private val viewModel: MarketingPushBottomViewModel by viewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Built lazily because requireContext() throws before the fragment is attached. It is first
     * used in onViewCreated.
     */
    private val loveLetterBinder: MarketingPushDialogDeps by lazy {
        MarketingPushDialogDeps(requireContext(), ::binding, viewModel)
    }
    /**
     * A separate instance that gets the fragment itself and a dismiss callback, used only for the
     * permission request.
     */
    private val pushDialogHelper: MarketingPushDialogDeps by lazy {
        MarketingPushDialogDeps(this, { binding }, { dismiss() })
    }

    // The base holds the binding between onCreateView and onDestroyView.
    private val binding: ImageTextItemBinding get() = requireBinding()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_FRAME, 2132082708)
        // The shared view model is obtained through viewModels(), so calling it here also runs
        // when the fragment is recreated, with the same view model instance.
        viewModel.pushNotificationDialogShown()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        loveLetterBinder.setLoveLetterImage()
        loveLetterBinder.setMyButtonClickListener()
        // Collection runs only while the view is at least STARTED, and it restarts each time the
        // view returns to STARTED.
        viewModel.acceptState
            .flowWithLifecycle(getViewLifecycleOwner().lifecycle, Lifecycle.State.STARTED)
            .onEach { accepted ->
                if (accepted) {
                    // Emissions of false are ignored, and each true emission triggers the request
                    // again.
                    pushDialogHelper.requestNotificationPermission()
                }
            }
            .launchIn(getViewLifecycleOwner().lifecycleScope)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ImageTextItemBinding {
        return ImageTextItemBinding.inflate(getLayoutInflater(), viewGroup, false)
    }
}
