/*
 * Shows a bottom sheet dialog listing timeline entries. Tapping an entry closes the sheet and
 * passes its id and address to onItemSelected. onViewCreated uses the holder to attach the shared
 * adapter to a vertical list and to make the close image dismiss the sheet. setupObservers then
 * sends view model state to the renderer and events to the activity-scoped toast view model.
 */
package co.dalleno.timeline.ui.timelinelist.view.fragment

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
import androidx.recyclerview.widget.LinearLayoutManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.timeline.ui.timelinelist.viewmodel.TimelineListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.TimelineListBottomSheetBinding
import app.common2.setOnClick
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import renderer.TimelineListRenderer
import app.timeline.sheet.TimelineSheetHolder

@AndroidEntryPoint
class TimelineListBottomSheetFragment : Hilt_TimelineListBottomSheetFragment() {
    private val timelineListViewModel: TimelineListViewModel by viewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Data Adapter
     */
    private val dataSource by lazy {
        // The sheet is dismissed before the callback runs. If onItemSelected is null, a tap only
        // closes the sheet.
        TimelineListAdapter(
            onItemClick = { id, address ->
                dismiss()
                onItemSelected?.invoke(id, address)
            }
        )
    }
    /**
     * The renderer and the holder share the same adapter instance, so rendered state reaches the
     * list the holder attaches.
     */
    private val eventAdapterSource by lazy {
        TimelineListRenderer(
            fragment = this@TimelineListBottomSheetFragment,
            dataSource = dataSource
        )
    }

    /**
     * Presenter
     */
    private val presenter by lazy {
        // The binding is passed as a function reference, so each call reads the current view's
        // binding rather than one captured when the lazy holder was built.
        TimelineSheetHolder(
            binding = ::requiredBinding,
            adapter = dataSource,
            onCloseRequest = { dismiss() }
        )
    }

    /**
     * Callbacks
     */
    var onItemSelected: ((id: Long, address: String) -> Unit)? = null

    /**
     * Non-null only between onCreateView and onDestroyView. requiredBinding throws outside that
     * window.
     */
    var binding: TimelineListBottomSheetBinding? = null

    private val requiredBinding: TimelineListBottomSheetBinding
        get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        TimelineListBottomSheetBinding.inflate(inflater, container, false)
            .also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val holder = presenter
        val bindingProvider = holder.binding
        holder.device.applyTo(bindingProvider().root)
        val recyclerView = bindingProvider().recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(bindingProvider().root.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = holder.adapter
        bindingProvider().closeImage.setOnClick { holder.onCloseRequest() }
        setupObservers()
    }

    /**
     * The same style id is used here and in onCreateDialog, so the two must change together.
     */
    override fun getTheme(): Int = 2132083191

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), 2132083191)

    /**
     * Must run after the view exists, because viewLifecycleOwner is read here. Collection pauses
     * below STARTED and is cancelled when the view is destroyed.
     */
    private fun setupObservers() {
        timelineListViewModel.uiState.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(eventAdapterSource::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        timelineListViewModel.events.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(toastViewModel::showTopPrimaryToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
