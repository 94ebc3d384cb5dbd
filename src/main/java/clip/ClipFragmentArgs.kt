/*
 * Carries the single required ContentParam navigation argument for the clip screen. toBundle
 * writes it under the key contentParam. fromBundle reads that key back and rejects bundles where
 * the key is absent or the value is null.
 */
package clip

import app.adapter.NavArgsBundleReader
import androidx.navigation.NavArgs as NavArguments
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import show.grip.presentation.contentplay.ContentParam

public data class ClipFragmentArgs(
	public val contentParam: ContentParam,
) : NavArguments {
	public fun toBundle(): Bundle {
		val result = Bundle()
		// The key contentParam must match the one fromBundle looks up.
		result.putParcelable("contentParam", this.contentParam)
		return result
	}

	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): ClipFragmentArgs {
			val `__contentParam` : ContentParam?
			if (NavArgsBundleReader.hasArgument(bundle, "bundle", ClipFragmentArgs::class.java, "contentParam")) {
				// This runtime check throws UnsupportedOperationException when ContentParam is
				// neither Parcelable nor Serializable, before any value is read.
				if (Parcelable::class.java.isAssignableFrom(ContentParam::class.java) ||
				    Serializable::class.java.isAssignableFrom(ContentParam::class.java)) {
					`__contentParam` = bundle.get("contentParam") as ContentParam?
				} else {
					throw UnsupportedOperationException(
							"${ContentParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected, because contentParam is
				// non-null.
				if (`__contentParam` == null) {
					throw IllegalArgumentException("""Argument "contentParam" is marked as non-null but was passed a null value.""")
				}
			} else {
				// A bundle without the argument fails here, because no default value exists.
				throw IllegalArgumentException("""Required argument "contentParam" is missing and does not have an android:defaultValue""")
			}
			return ClipFragmentArgs(`__contentParam`)
		}
	}
}
