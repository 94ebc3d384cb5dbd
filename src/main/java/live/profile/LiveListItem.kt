/*
 * Models the two kinds of row a profile live list can hold: a content entry, which carries a
 * ProfileLiveContentItemDomain and a pinned flag, and a schedule entry, which carries a
 * ProfileLiveScheduleItemDomain. Both tag their payload with an integer code and a view id. Being
 * sealed, the interface keeps its implementations in this module and package, so a when over it
 * can be checked for exhaustiveness.
 */
package live.profile

sealed interface LiveListItem {
    companion object

    class Content(val code: Int, val viewId: String, val content: ProfileLiveContentItemDomain, val isPinned: Boolean) : LiveListItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Schedule never equals a Content, even with the same code and viewId, because this
            // type check fails first.
            if (other !is Content) return false
            if (this.code != other.code) return false
            if (this.viewId != other.viewId) return false
            if (this.content != other.content) return false
            // isPinned takes part in equality, so pinning or unpinning the same content yields an
            // unequal item.
            if (this.isPinned != other.isPinned) return false
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            // code is an Int, so it is added directly instead of through hashCode; for example,
            // code 3 leaves result at 3, and the next step gives 93 plus viewId's hash.
            result = 31 * result + code
            result = 31 * result + viewId.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + isPinned.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(code=$code, viewId=$viewId, content=$content, isPinned=$isPinned)"
        }
    }

    class Schedule(val code: Int, val viewId: String, val schedule: ProfileLiveScheduleItemDomain) : LiveListItem {
        /**
         * Mirrors Content's equality without a pinned flag; the nested schedule is compared
         * through its own equals, so any changed schedule field makes the rows unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Schedule) return false
            if (this.code != other.code) return false
            if (this.viewId != other.viewId) return false
            if (this.schedule != other.schedule) return false
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + code
            result = 31 * result + viewId.hashCode()
            result = 31 * result + schedule.hashCode()
            return result
        }

        override fun toString(): String {
            return "Schedule(code=$code, viewId=$viewId, schedule=$schedule)"
        }
    }
}
