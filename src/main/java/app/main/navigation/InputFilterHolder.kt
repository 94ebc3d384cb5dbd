package app.main.navigation

import android.text.InputFilter

/**
 * Input filters shared by text fields. Only the comment input's set is named by a caller that is
 * written; which filters it held is not known from the code, so it holds none and the field keeps
 * what the layout gives it.
 */
object InputFilterHolder {
    @JvmField
    val inputFilters: Array<InputFilter> = emptyArray()

    /** The join form's birth and nickname fields: as above, which filters they held is not known. */
    @JvmField
    val BirthNumberFilters: Array<InputFilter> = emptyArray()

    @JvmField
    val NicknameFilters: Array<InputFilter> = emptyArray()

    /** The edit-profile form's phone field: as above, which filters it held is not known. */
    @JvmField
    val PhoneNumberFilters: Array<InputFilter> = emptyArray()

    /** The notification keyword field: as above, which filters it held is not known. */
    @JvmField
    val sizeFiveFilter: Array<InputFilter> = emptyArray()
}
