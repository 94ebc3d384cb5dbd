/*
 * Shows a frameless dialog with a seek bar for setting camera zoom, where each zoom unit spans ten
 * seek steps. On view creation it reads the current zoom and whether the front camera is in use,
 * picks the matching range, and sets the seek bar bounds, position and label before a listener
 * takes over later changes. The presenter gets getters, not values, so each read fetches the
 * current binding and context.
 */
package co.dalleno.feature.zoom.slide

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.repository.holder2.zoom
import databinding.ZoomSlideBinding
import show.grip.R
import show.grip.touch.CategorySelectionThemedDialog
import zoomrange.ZoomRangeProvider
import zoomslider.ZoomSeekBarListener
import zoom.slider.ZoomSlideDependencies

// Seek bar steps per zoom unit.
private const val ZOOM_FACTOR = 10

@AndroidEntryPoint
class ZoomSlideDialogFragment : Hilt_ZoomSlideDialogFragment() {
    private var binding: ZoomSlideBinding? = null
    /**
     * Scoped to this fragment rather than its activity, so the view model lives only as long as
     * this dialog.
     */
    private val viewModel: ZoomSlideViewModel by viewModels(ownerProducer = { this })
    var viewDestroyCallback: (() -> Unit)? = null
    /**
     * Lazy because requireContext throws before attachment; the first use is in onViewCreated.
     */
    private val zoomRangeProvider by lazy { ZoomRangeProvider(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_RippleAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ZoomSlideBinding
            .inflate(inflater, container, false)
            .also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, so the callback can still reach the views.
        viewDestroyCallback?.invoke()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.run {
            val binding = binding()
            val isFront = viewModel.camera.isFrontFacing()
            val zoom = viewModel.camera.getZoom.repository.zoom
            val zoomRange =
                zoomRangeProvider.zoomRanges().run { if (isFront) front else back }
            binding.seekBar.run {
                // Example: a range of 1.0 to 8.0 gives min 10 and max 80, and a zoom of 2.55 gives
                // progress 25, since toInt truncates.
                min = (zoomRange.lower * ZOOM_FACTOR).toInt()
                max = (zoomRange.upper * ZOOM_FACTOR).toInt()
                progress = (ZOOM_FACTOR * zoom).toInt()
            }
            binding.label.text = context().getString(R.string.zoom_x, zoom)
            binding.seekBar.setOnSeekBarChangeListener(ZoomSeekBarListener(this, binding))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding: ZoomSlideBinding
        get() = requireNotNull(binding)

    private val presenter by lazy {
        ZoomSlideDependencies(
            this::requireContext,
            this::requireBinding,
            viewModel,
            zoomRangeProvider
        )
    }

}
