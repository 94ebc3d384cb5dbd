/*
 * Models the live-reservation section of the profile home as a title, a list of reservation items
 * and an isMore flag.
 */
package profilehome

data class ProfileHomeLiveReservationData(
    val title: String,
    val reservations: List<ReservationItem>,
    val isMore: Boolean
) {
    /**
     * Each reservation keeps its benefits as a list of strings, plus two free-text fields.
     */
    data class ReservationItem(
        val reservationId: String,
        val title: String,
        val nickname: String,
        val benefits: List<String>,
        val coverUrl: String,
        val text1: String,
        val text2: String
    )
}
