package analytics

/** A logged user action on a target user; [alarmStatus] is the live alert state it sets. */
enum class Action(val alarmStatus: Int) {
    FOLLOW_LIVE_ALERT(1),
    UNFOLLOW_LIVE_ALERT(0),
}
