package app.discover.sections

/**
 * A section of the discover following screen; its click handlers log under [sectionName].
 */
sealed class FollowingSection {
    abstract val sectionName: String
}

/** A section of followed users' contents ([ContentAndUser] rows). */
data class ContentSection(override val sectionName: String) : FollowingSection()

/** A section of followed users' stories. */
data class StorySection(override val sectionName: String) : FollowingSection()
