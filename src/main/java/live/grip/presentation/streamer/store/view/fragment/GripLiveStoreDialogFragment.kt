/*
 * Shows the store web page inside a dialog. The binding is inflated without attaching to the
 * parent. initViews hands the streaming id to a web view binder, and initData renders each state
 * the view model emits. The binder and the renderer are built lazily. Each receives the binding as
 * a function reference and dismissSafely as a callback, so they can read the binding and close the
 * dialog whenever needed.
 */
package live.grip.presentation.streamer.store.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.GripLiveStoreDialogBinding
import app.common2.dismissSafely
import live.grip.presentation.streamer.store.viewmodel.GripLiveStoreViewModel
import live.grip.presentation.web.view.GripLiveWebDialogShower
import storestate.StoreStateRenderer
import storeweb.StoreWebViewBinder

@AndroidEntryPoint
class GripLiveStoreDialogFragment : Hilt_GripLiveStoreDialogFragment<GripLiveStoreDialogBinding>() {

    override val fragmentTag = "GripLiveStoreDialogFragment"

    private val viewModel by viewModels<GripLiveStoreViewModel>()
    private val webDialogShower by lazy { GripLiveWebDialogShower(this) }
    private val storeWebViewBinder by lazy {
        StoreWebViewBinder(this::binding, this, viewModel, webDialogShower, this::dismissSafely)
    }
    private val storeStateRenderer by lazy { StoreStateRenderer(this::binding, this::dismissSafely) }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): GripLiveStoreDialogBinding {
        return GripLiveStoreDialogBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        // A missing arguments bundle or STREAMING_ID key gives an empty id instead of null.
        val streamingId = arguments?.getString("STREAMING_ID").orEmpty()
        storeWebViewBinder.initViews(streamingId)
    }

    override fun initData() {
        // Observing with viewLifecycleOwner stops rendering once the dialog's view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, storeStateRenderer::render)
    }

}
