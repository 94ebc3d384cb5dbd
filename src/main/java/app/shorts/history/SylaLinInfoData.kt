/*
 * Holds a description, cover, duration, tags, product ids and a ShortsReservationData that may be
 * null.
 */
package app.shorts.history

data class SylaLinInfoData(
    val description: String,
    val coverUrl: String,
    val duration: Long,
    val tagList: List<String>,
    val productIdList: List<String>,
    val reservation: ShortsReservationData?
) {

    companion object {

    }

}
