package observer

import android.view.View
import adapter.ReservationAdapter
import app.binding7.ListScreenBinding
import app.reservation.ReservationSelectionUiState

/**
 * Draws the reservation selection state: the list or, when it is empty, the empty view with its
 * create button; the loading indicator on top of either.
 */
class ReservationBinder(val bindingProvider: () -> ListScreenBinding) {
    fun onChanged(uiState: ReservationSelectionUiState) {
        val items = uiState.reservationListItems
        val binding = bindingProvider()
        binding.touchLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        // An empty list is never submitted, so the adapter keeps its rows while hidden.
        if (items.isNotEmpty()) (binding.recyclerView.adapter as? ReservationAdapter)?.submitList(items)
        binding.contentLoadingProgressBar.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
    }
}
