package profile.home.domain

/**
 * 라이브 예약 전시용 도메인
 * String title
 * List<ReservationItem> reservations
 * boolean isMore
 */
data class ProfileHomeLiveReservationDomain(
    val title: String,
    val reservations: MutableList<ReservationItem>,
    val isMore: Boolean
) {
    data class ReservationItem(
        val reservationId: String,
        val title: String,
        val nickname: String,
        val benefits: MutableList<String>,
        val coverUrl: String,
        val text1: String,
        val text2: String
    ) {
        val subtitle: String
            /**
             * text2, text1 중 최종적으로 들어 갈 텍스트
             */
            get() {
                if (text2.isNotEmpty() && text1.isNotEmpty()) return text2 + " " + text1
                else if (text2.isNotEmpty()) return text2
                else if (text1.isNotEmpty()) return text1
                return ""
            }
    }
}
