package app.profile

/**
 * One scheduled broadcast of a profile, as the repository returns it from the schedules response.
 */
data class ScheduleData(
    val benefits: List<String>,
    val featured: Boolean,
    val imageUrl: String,
    val profileUrl: String?,
    val reservationId: String,
    val scheduleSeq: Long,
    val scheduledAt: Long,
    val text1: String,
    val text2: String,
    val title: String,
    val userId: String,
    val userName: String
)
