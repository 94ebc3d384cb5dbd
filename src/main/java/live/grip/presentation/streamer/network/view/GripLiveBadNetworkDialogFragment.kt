/*
 * Shows a frameless dialog with the FrameButtonBinding layout and hands all view setup to a
 * BadNetworkPresenter. The presenter is built lazily on the first initViews call. It receives a
 * reference to the binding property rather than its value, and uses dismissSafely as its close
 * action. The dialog tag is a fixed string.
 */
package live.grip.presentation.streamer.network.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FrameButtonBinding
import app.common2.dismissSafely
import live.grip.presentation.R
import live.grip.presentation.base.view.GripLiveDialogFragment
import app.listener.BadNetworkPresenter

class GripLiveBadNetworkDialogFragment : GripLiveDialogFragment<FrameButtonBinding>() {
    private val tag = "GripLiveBadNetworkDialogFragment"
    private val presenter: BadNetworkPresenter by lazy {
        BadNetworkPresenter(
            binding = ::binding,
            closeDialog = this::dismissSafely,
        )
    }

    override val dialogTag: String get() = tag

    override fun applyStyle() {
        setStyle(STYLE_NO_FRAME, R.style.Theme_Grip_Dialog_SoftInputScrollable)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FrameButtonBinding =
        FrameButtonBinding.inflate(inflater, container, false)

    override fun initViews() = presenter.initView()
}
