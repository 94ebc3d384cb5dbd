/*
 * Keeps a ConstraintLayout from measuring shorter than the height it had when its state was last
 * saved. onSaveInstanceState stores the current measured height in a SavedState parcel, and
 * onRestoreInstanceState reads it back into savedHeight. Each later onMeasure raises a smaller
 * height up to that value, still bounded by the parent's spec. savedHeight starts at 0, so until a
 * restore the layout measures like a plain ConstraintLayout.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class RestoreHeightConstraintLayout(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
	/**
	 * Minimum height in pixels for onMeasure; 0 means no floor. It is public, so callers can also
	 * set it directly.
	 */
	var savedHeight: Int = 0

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		val width = measuredWidth
		val height = measuredHeight
		// E.g. content measures 300 px with savedHeight 500, which requests 500; content of 600 px
		// requests 600.
		val outPutHeight = if (height < savedHeight) savedHeight else height
		// With an EXACTLY spec of 400 the result is 400 whatever outPutHeight is; with AT_MOST 400
		// a request of 500 is clamped to 400 and flagged too small.
		setMeasuredDimension(
			resolveSizeAndState(width, widthMeasureSpec, 0),
			resolveSizeAndState(outPutHeight, heightMeasureSpec, 0)
		)
	}

	override fun onRestoreInstanceState(state: android.os.Parcelable?) {
		// Null or foreign state goes to the superclass unchanged and leaves savedHeight as it was.
		if (state !is SavedState) {
			super.onRestoreInstanceState(state)
			return
		}

		// Unwraps superState so the superclass gets back exactly what it saved.
		super.onRestoreInstanceState(state.superState)
		savedHeight = state.savedHeight
	}

	override fun onSaveInstanceState(): android.os.Parcelable {
		val superState = super.onSaveInstanceState()
		return SavedState(superState).apply {
			// This height may already be raised by an earlier restored floor, so the floor carries
			// over repeated save and restore cycles.
			savedHeight = measuredHeight
		}
	}

	/**
	 * Parcel layout is the superclass state followed by one int; writeToParcel and
	 * createFromParcel must keep that order.
	 */
	class SavedState : View.BaseSavedState {
		var savedHeight: Int = 0

		constructor(p: Parcel) : super(p)

		constructor(p: android.os.Parcelable?) : super(p)

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			super.writeToParcel(dest, flags)
			dest.writeInt(savedHeight)
		}

		companion object {
			@JvmField
			val CREATOR: SavedStateCreator = SavedStateCreator()
		}

		class SavedStateCreator : android.os.Parcelable.Creator<SavedState> {
			override fun createFromParcel(source: Parcel): SavedState? {
				return SavedState(source).apply {
					savedHeight = source?.readInt() ?: 0
				}
			}

			override fun newArray(size: Int): Array<SavedState?> {
				return arrayOfNulls(size)
			}
		}
	}
}
