/*
 * A data-binding adapter for the number attribute on NumberTextView; a null value leaves the
 * current text untouched.
 */
@file:JvmName("NumberTextViewKt")

package common.number.binding

import androidx.databinding.BindingAdapter
import co.dalleno.common.number.text.ui.NumberTextView

@BindingAdapter("number")
fun bindNumberText(view: NumberTextView, text: String?) {
    if (text != null) {
        view.setNumberText(text)
    }
}
