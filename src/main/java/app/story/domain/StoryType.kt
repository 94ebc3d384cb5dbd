package app.story.domain

/**
 * Which story list a screen shows. [value] is the list's code as the story list's `type` carries it
 * (deep link `type`, navigation argument `storyTypeCode`, the stories API's `type` query).
 */
enum class StoryType(val value: Int) {
    Popular(0),
    Followee(1),
    RecentlyLoggedIn(2),
    CurrentUser(3),
    OtherUser(4),
    TaggedUser(5);

    companion object {
        /** An unknown code reads as the popular list, as the missing argument (0) does. */
        @JvmStatic
        fun fromValue(value: Int): StoryType = entries.firstOrNull { it.value == value } ?: Popular
    }
}
