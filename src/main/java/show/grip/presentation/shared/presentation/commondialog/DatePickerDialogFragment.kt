/*
 * Builds a date-picker AlertDialog preloaded with a year, month and day taken from a date string,
 * or from a fallback calendar when that string fails birthday validation. The public fields and
 * the optional onDateSelected callback are reachable from the OK and show listeners, which both
 * receive this fragment.
 */
package show.grip.presentation.shared.presentation.commondialog

import show.grip.R
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.main.navigation.BirthdayInput
import app.main.navigation.BirthdayValidator
import app.common2.dismissSafely
import datepicker.listener.DatePickerOkListener
import datepicker.listener.DatePickerShowListener
import datepicker.listener.NoOpClickListener
import java.util.Calendar

class DatePickerDialogFragment(
    dateText: String = "",
    birthdayParser: BirthdayInput = BirthdayInput(0)
) : AppCompatDialogFragment() {

    @JvmField var year: Int
    @JvmField var month: Int
    @JvmField var day: Int

    /**
     * Each field checks the text separately and, when it is invalid, calls createCalendar again,
     * so the three parts come from separate calendar instances.
     */
    init {
        val inputDateText = dateText
        year = if (BirthdayValidator.isInvalidBirthday(inputDateText))
            birthdayParser.createCalendar().get(Calendar.YEAR)
        else
            inputDateText.substring(BirthdayInput.yearRange).toInt()
        // Month ends up zero-based like Calendar.MONTH: a fallback MONTH of 6 becomes 7 here and
        // then 6 after the decrement, and a parsed 7 likewise becomes 6.
        month = if (BirthdayValidator.isInvalidBirthday(inputDateText))
            birthdayParser.createCalendar().get(Calendar.MONTH) + 1
        else
            inputDateText.substring(BirthdayInput.monthRange).toInt()
        // convert month to native representation
        month -= 1
        day = if (BirthdayValidator.isInvalidBirthday(inputDateText))
            birthdayParser.createCalendar().get(Calendar.DAY_OF_MONTH)
        else
            inputDateText.substring(BirthdayInput.dayRange).toInt()
    }

    override fun onPause() {
        super.onPause()
        dismissSafely()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setView(
            R.layout.birth_datepicker_dialog_alternative
        )

        builder.setPositiveButton(
            getString(R.string.OAuthFBQsFbloginTitleActivityhtml_CL),
            DatePickerOkListener(this)
        )

        // The negative button gets a listener that does nothing, so a click only triggers the
        // AlertDialog's default dismissal.
        builder.setNegativeButton(
            getString(R.string.TabProfileTabActivitycs_LA),
            NoOpClickListener()
        )
        val dialog = builder.create()
        dialog.setOnShowListener(DatePickerShowListener(dialog, this))
        return dialog
    }

    @JvmField var onDateSelected: ((Int, Int, Int) -> Unit)? = null
}
