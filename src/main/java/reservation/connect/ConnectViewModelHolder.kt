/*
 * Holds one ConnectLiveReservationViewModel in a read-only property and adds no behavior.
 */
package reservation.connect

import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel

class ConnectViewModelHolder(
    val viewModel: ConnectLiveReservationViewModel
)
