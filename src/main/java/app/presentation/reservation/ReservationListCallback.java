package app.presentation.reservation;

import show.grip.presentation.reservationlist.ReservationListFragment;

public interface ReservationListCallback {
    void onReservationListAction(ReservationListFragment reservationListFragment);
}
