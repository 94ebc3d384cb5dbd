/*
 * Author of a recommended item, with value equality over all four properties. A null profileUrl
 * equals only another null.
 */
package recommended.content

class UserData(
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val isMonthlySeller: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserData) return false

        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (profileUrl != other.profileUrl) return false
        if (isMonthlySeller != other.isMonthlySeller) return false

        return true
    }

    /**
     * A null profileUrl adds 0. The Boolean adds 1231 for true or 1237 for false, as JVM Boolean
     * hashing defines.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + (profileUrl?.hashCode() ?: 0)
        result = 31 * result + isMonthlySeller.hashCode()
        return result
    }

    override fun toString(): String =
        "UserData(userId=$userId, userName=$userName, profileUrl=$profileUrl, isMonthlySeller=$isMonthlySeller)"
}
