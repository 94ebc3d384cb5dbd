/*
 * Carries the navigation arguments for a detail-image screen: an array of BelteFenImage and the
 * position to start at. fromBundle rebuilds them from a Bundle and throws IllegalArgumentException
 * if either key is absent or the image array is null. The equals, hashCode and toString overrides
 * handle the array by its contents, not by reference.
 */
package beltefen.detail2

import android.os.Bundle
import androidx.navigation.NavArgs
import show.grip.presentation.beltefen.model.BelteFenImage

data class DetailImagesBelteFenFragmentArgs(
	val detailImages: Array<BelteFenImage>,
	val currentPosition: Int
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DetailImagesBelteFenFragmentArgs {
			// Setting the class loader lets the bundle unmarshal the BelteFenImage
			// parcelables.
			bundle.classLoader = DetailImagesBelteFenFragmentArgs::class.java.classLoader
			if (!bundle.containsKey("detailImages")) {
				throw IllegalArgumentException("Required argument \"detailImages\" is missing and does not have an android:defaultValue")
			} else {
				val detailImages = bundle.getParcelableArray("detailImages")
				if (detailImages != null) {
					var `__detailImages` =
						detailImages.map {
							// Any element that is not a BelteFenImage throws
							// ClassCastException here.
							it as BelteFenImage
						}
					val `__currentPosition`: Int
					// The containsKey check comes first because getInt would quietly return 0 for
					// a missing key.
					if (bundle.containsKey("currentPosition")) {
						`__currentPosition` = bundle.getInt("currentPosition")
						// map and toTypedArray build a new array, so these args do not share the
						// bundle's own array.
						return DetailImagesBelteFenFragmentArgs(
							`__detailImages`.toTypedArray(),
							`__currentPosition`
						)
					} else {
						throw IllegalArgumentException("Required argument \"currentPosition\" is missing and does not have an android:defaultValue")
					}
				} else {
					throw IllegalArgumentException("Argument \"detailImages\" is marked as non-null but was passed a null value.")
				}
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is DetailImagesBelteFenFragmentArgs) {
			return false
		} else {
			// Arrays compare by contents. Two args holding equal images in different
			// arrays are therefore equal, matching hashCode below, which hashes their contents.
			if (!java.util.Arrays.equals(this.detailImages, other.detailImages)) {
				return false
			} else {
				return this.currentPosition == other.currentPosition
			}
		}
	}

	override fun hashCode(): Int {
		var result = java.util.Arrays.hashCode(this.detailImages)
		result =
			result * 31 + Integer.valueOf(this.currentPosition).hashCode()
		return result
	}

	override fun toString(): String {
		val builder =
			java.lang.StringBuilder("DetailImagesBelteFenFragmentArgs(detailImages=")
		// Arrays.toString lists each image's own toString inside brackets, for example [a, b].
		builder.append(java.util.Arrays.toString(this.detailImages))
		builder.append(", currentPosition=")
		builder.append(this.currentPosition)
		builder.append(')')
		return builder.toString()
	}
}
