/*
 * Hosts a reservation selection list screen that sends every button click and list item event to
 * the presenter, and renders what the view model publishes. State changes go to the binder and
 * one-off events go to the event handler. Both are collected only while the view is at least
 * STARTED. The binding exists only between onCreateView and onDestroyView. The presenter, binder
 * and handler reach it through requireBinding instead of holding a copy. A stale creation result
 * is cleared in onCreate before its listener is set up, and that listener shows a success toast.
 */
package co.dalleno.reservation.ui.selection.view.fragment

import adapter.ReservationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.reservation.ui.selection.viewmodel.ReservationSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding7.ListScreenBinding
import app.common2.setOnClick
import handler.ReservationSelectionPresenter
import host.getFragmentHost
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import observer.ReservationBinder
import observer.ReservationEventHandler

@AndroidEntryPoint
class ReservationSelectionFragment : Hilt_ReservationSelectionFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws
     * IllegalArgumentException if read while no view exists.
     */
    var binding: ListScreenBinding? = null
    val requireBinding get() = requireNotNull(binding)

    /**
     * Scoped to the activity, so the toast state belongs to the activity and outlives this
     * fragment's view.
     */
    val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    val reservationSelectionViewModel by viewModels<ReservationSelectionViewModel>()
    /**
     * Created lazily on first access and given function references, so each call looks up the
     * current context, host and binding rather than ones captured at creation.
     */
    val presenter by lazy { ReservationSelectionPresenter(::requireContext, this::getFragmentHost, ::requireBinding, reservationSelectionViewModel) }
    val binder by lazy { ReservationBinder(::requireBinding) }
    val eventHandler by lazy { ReservationEventHandler(this::getFragmentHost) }

    companion object {
        const val CREATE_RESERVATION_RESULT_KEY = "createReservationResultKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops any result already stored under this key before the listener set in onViewCreated
        // would receive it as a new creation.
        clearFragmentResult(CREATE_RESERVATION_RESULT_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first read here builds the lazy presenter after the binding exists.
        val viewPresenter = presenter
        val bindingProvider = viewPresenter.bindingProvider
        with(bindingProvider().imageButtonsBinding) {
            previousButton.setOnClick { viewPresenter.onBackClick() }
            nextButton.setOnClick { viewPresenter.onAddClick() }
        }
        with(bindingProvider()) {
            recyclerView.layoutManager = LinearLayoutManager(root.context)
            recyclerView.adapter = ReservationAdapter(viewPresenter::processUiEvent)
        }
        bindingProvider().secondaryButton.setOnClick { viewPresenter.onCreateReservationClick() }
        bindingProvider().primaryButton.setOnClick { viewPresenter.onConfirmClick() }

        // Collection stops below STARTED and resumes on return, and launchIn on the view lifecycle
        // scope cancels it when the view is destroyed.
        reservationSelectionViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(binder::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        reservationSelectionViewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventHandler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Result sent back once a new reservation has been created
        setFragmentResultListener(CREATE_RESERVATION_RESULT_KEY) { _, _ -> commonToastViewModel.showSuccessToast("예약이 등록되었습니다.") }
    }
}
