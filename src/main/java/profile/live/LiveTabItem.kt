package profile.live

sealed interface LiveTabItem {
    val viewId: String

    data class LiveTabSchedule(
        val code: Int,
        override val viewId: String,
        val schedule: ProfileLiveScheduleItem
    ) : LiveTabItem

    data class LiveTabContent(
        val code: Int,
        override val viewId: String,
        val content: ProfileLiveContentItem,
        val isPinned: Boolean,
    ): LiveTabItem

    companion object
}
