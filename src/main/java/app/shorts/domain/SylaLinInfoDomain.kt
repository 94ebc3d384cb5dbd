package app.shorts.domain

/**
 * 숏폼 수정 정보 도메인 (Domain Layer)
 */
data class SylaLinInfoDomain(
    val description: String,
    val coverUrl: String,
    val duration: Long,
    val tagList: List<String>,
    val productIdList: List<String>,
    val reservation: ShortsReservationDomain?
) {
    companion object
}
