/*
 * Holds the LiveType argument for the streaming-creation screen, rebuilt from a Bundle by
 * fromBundle, and falls back to LiveType.LIVE when no type was given.
 */
package app.streamer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.adapter.NavArgsBundleReader
import show.grip.domain.model.LiveType
import java.io.Serializable

/**
 * GripShowCreateStreamingFragment의 Navigation Safe Args
 */
class CreateStreamingFragmentArgs(
    val type: LiveType = LiveType.LIVE
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateStreamingFragmentArgs {
            // The Bundle is read only if the reader reports a type argument; otherwise the default
            // LIVE is used without touching the Bundle.
            val type = if (NavArgsBundleReader.hasArgument(bundle, "bundle", CreateStreamingFragmentArgs::class.java, "type")) {
                // This check runs before reading, so a LiveType that implements neither interface
                // throws even when a value is present.
                if (!Parcelable::class.java.isAssignableFrom(LiveType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LiveType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        LiveType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A type key holding null throws rather than falling back to LIVE, and a value
                // that is not a LiveType fails the cast.
                bundle.get("type") as LiveType?
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                LiveType.LIVE
            }
            return CreateStreamingFragmentArgs(type)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateStreamingFragmentArgs) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "GripShowCreateStreamingFragmentArgs(type=$type)"
    }
}
