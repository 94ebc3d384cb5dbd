/*
 * A one-method contract that receives a CreateReservationNavDestFragment; each implementer decides
 * what handling it does.
 */
package app.reservation2;

import show.grip.presentation.createreservation.CreateReservationNavDestFragment;

// CreateReservationNavDestFragment 를 처리하는 핸들러 인터페이스.
public interface CreateReservationNavDestHandler {

    void handleReservation(CreateReservationNavDestFragment fragment);
}
