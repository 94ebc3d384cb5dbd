// Stand-in for the Channel Talk chat SDK's text field (no registry serves the SDK): an edit text
// whose hint is a translation key and which tells one listener the text after each change.
package io.channel.plugin.android.view.textfield

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.channel.plugin.android.extension.translate

class ChEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var watcher: TextWatcher? = null

    fun setHintTextKey(key: String?) {
        hint = key?.translate(context)
    }

    fun setWatchedTextChangedListener(listener: (String) -> Unit) {
        watcher?.let { removeTextChangedListener(it) }
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                listener(s?.toString().orEmpty())
            }
        }.also { addTextChangedListener(it) }
    }
}
