/*
 * Describes how tall a web dialog should be, as a Parcelable sealed type that can travel in
 * arguments. fromParam picks Fixed when the param carries a positive height; otherwise it maps the
 * param's DialogType to one of four size objects.
 */
package show.grip.presentation.web.dialog

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.DialogType
import show.grip.domain.model.OpenWebCallbackData

@Keep
sealed class DialogScaleType : Parcelable {

    @Parcelize
    @Keep
    data object Tiny : DialogScaleType()

    @Parcelize
    @Keep
    data object Quarter : DialogScaleType()

    @Parcelize
    @Keep
    data object Half : DialogScaleType()

    @Keep
    @Parcelize
    data object Covered : DialogScaleType()

    /**
     * Carries the height straight from the param, in whatever unit that height uses.
     */
    @Parcelize
    @Keep
    data class Fixed(val height: Int) : DialogScaleType()

    /**
     * Small has no DialogType counterpart, so neither fromDialogType nor fromParam produces it.
     */
    @Parcelize
    @Keep
    data object Small : DialogScaleType()

    companion object {
        fun fromDialogType(type: DialogType): DialogScaleType = when (type) {
            DialogType.TINY -> Tiny
            DialogType.QUARTER -> Quarter
            DialogType.HALF -> Half
            DialogType.COVERED -> Covered
        }

        fun fromParam(param: OpenWebCallbackData.Param): DialogScaleType {
            // A positive height overrides the type: a height of 320 yields Fixed(320), while 0 or
            // a negative value falls through to the type, so HALF gives Half.
            if (param.height > 0) {
                return Fixed(param.height)
            }
            return fromDialogType(param.type)
        }
    }
}
