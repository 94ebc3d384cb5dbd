/*
 * Caps a phone-number field by digit count. beforeTextChanged saves each acceptable text and its
 * cursor before an edit. onTextChanged counts digits with PhoneNumbers and then either restores
 * that snapshot with a toast or passes the text to the callback. Ten digits that end in a digit
 * are rejected, while ten digits followed by a non-digit are accepted.
 */
package app.phone.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.convert.PhoneNumbers
import show.grip.R
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class PhoneNumberWatcher(
    brabeLia: CommonBrabeLiaViewModel,
    val editText: EditText,
    val onTextChanged: (String) -> Unit
) : TextWatcher {
    val brabeLia: CallbackSink = brabeLia
    var previousText = ""
    var cursorPosition = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val digits = PhoneNumbers.digits(s)

        // Remember the last accepted text so an over-long input can be reverted
        if (digits.size <= 10 && (digits.size != 10 || !s.last().isDigit())) {
            previousText = s.toString()
            cursorPosition = editText.selectionStart
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val digits = PhoneNumbers.digits(s)

        // This test is the exact negation of the snapshot test, so a restored snapshot always
        // passes it. s.last() only runs once ten digits exist, so it is never called on empty
        // text.
        if (digits.size >= 10 && (digits.size != 10 || s.last().isDigit())) {
            // setText fires this watcher again, and the restored text passes the test and goes to
            // the callback.
            editText.setText(previousText)
            editText.setSelection(cursorPosition)
            brabeLia.showTopPrimaryToast(editText.context.getString(R.string.phone_number_max))
        } else {
            onTextChanged.invoke(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
