/*
 * Holds the user page's navigation arguments, a required user ID and a tab type that defaults to
 * HOME, and converts them to and from a Bundle. fromBundle validates what a caller passed in and
 * fills the default. toBundle writes the same two keys, so its result fed back into fromBundle
 * gives an equal object. Equality and hashing cover both fields.
 */
package app.userpage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.UserPageTabType
import java.io.Serializable

class UserPageNavDestFragmentArgs(
    val userId: String,
    val userPageTabType: UserPageTabType = UserPageTabType.HOME
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserPageNavDestFragmentArgs {
            // Sets the class loader before any read so that unparcelling the tab type can find
            // this app's classes.
            bundle.classLoader =
                UserPageNavDestFragmentArgs::class.java.classLoader
            // userId must be both present and non-null; a missing key and a key mapped to null
            // each throw IllegalArgumentException, with different messages.
            val __userId: String?
            if (bundle.containsKey(
                    "userId"
                )
            ) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __userPageTabType: UserPageTabType?
            if (bundle.containsKey(
                    "userPageTabType"
                )
            ) {
                // This check depends only on the type, never on the value, so in a given build it
                // always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        UserPageTabType::class.java
                    )
                ) {
                    // The cast throws ClassCastException if the key holds a value of some other
                    // type; a stored null is rejected just below.
                    __userPageTabType = bundle["userPageTabType"] as UserPageTabType?
                    if (__userPageTabType == null) {
                        throw IllegalArgumentException("Argument \"userPageTabType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        UserPageTabType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key falls back to HOME, matching the constructor default.
                __userPageTabType = UserPageTabType.HOME
            }
            return UserPageNavDestFragmentArgs(
                __userId,
                __userPageTabType
            )
        }
    }

    /**
     * Gives Java callers a one-argument form, since the default parameter value is not visible to
     * them.
     */
    constructor(userId: String) : this(
        userId,
        UserPageTabType.HOME
    )

    /**
     * Each value goes under the key fromBundle reads it back from.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userId", userId)
        // Parcelable is tested first, so a type implementing both is written as a Parcelable;
        // fromBundle reads with a plain get and accepts either form.
        if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java))
            result.putParcelable("userPageTabType", userPageTabType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java))
            result.putSerializable("userPageTabType", userPageTabType as Serializable)
        else
            throw UnsupportedOperationException(UserPageTabType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that =
            other as UserPageNavDestFragmentArgs
        if (userId != that.userId) {
            return false
        }
        return if (userPageTabType != that.userPageTabType) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userPageTabType.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPageNavDestFragmentArgs(" +
            "userId=" + userId +
            ", userPageTabType=" + userPageTabType +
            ")"
    }
}
