/*
 * A single titled text field with a length limit, a "current / max" counter and a clear button.
 * Its title, hint and max length come from styled attributes read once in init. A fixed
 * TextWatcher updates the counter and the clear button after each edit. setOnChangedListener adds
 * one more watcher that can be replaced and calls back on every text change.
 */
package co.dalleno.common.ui.widget.streamer.notice.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.dalleno.common.R
import databinding.NoticeInputBinding

class NoticeInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Taken from attribute position 1 with a default of 0; LengthFilter(0) then rejects all
     * typing.
     */
    private val maxLength: Int
    private var watcher: ChangeListenerWatcher? = null
    lateinit var binding: NoticeInputBinding

    var inputText: String
        get() = binding.editText.text.toString()
        set(text) {
            // Writes only when the text differs, so setting the same text leaves the cursor alone
            // and fires no watchers.
            if (binding.editText.text.toString() != text) {
                binding.editText.setText(text)
            }
        }

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.notice_input, this, false)
        addView(rootView)
        binding = NoticeInputBinding.bind(rootView)
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.NoticeInputView
        )
        // Attributes are read by position: 0 is the hint, 1 the max length, 2 the title.
        maxLength = attributes.getInt(1, 0)

        binding.title.text = attributes.getString(2)

        val hintTxt = attributes.getString(0)
        val editText = binding.editText
        editText.hint = hintTxt
        editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLength)
        )
        // Keeps the counter and the clear button in step with the text
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                updateCount(length, maxLength)
                setCloseButtonVisible(length > 0)
            }
        })
        // Shows the starting counter, for example "0 / 40" for a max of 40, since the watcher only
        // runs on later edits.
        updateCount(
            0,
            maxLength
        )
        // Clearing goes through setText, so both watchers fire and the counter drops to 0.
        binding.clearButton.setOnClickListener { binding.editText.setText("") }

        attributes.recycle()
    }

    private fun setCloseButtonVisible(isVisible: Boolean) {
        binding.clearButton.visibility =
            if (isVisible) VISIBLE else GONE
    }

    fun setOnChangedListener(onChangedListener: () -> Unit) {
        // Removes the earlier watcher first, so only one change callback is active at a time.
        watcher?.also {
            binding.editText.removeTextChangedListener(it)
        }
        watcher = ChangeListenerWatcher(onChangedListener).also {
            binding.editText.addTextChangedListener(it)
        }
    }

    fun updateCount(currentLength: Int, maxLength: Int) {
        // For example, 12 characters with a max of 40 shows "12 / 40".
        binding.counter.text = "%s / %s".format(currentLength, maxLength)
    }

    /**
     * Calls back from onTextChanged, before afterTextChanged runs, on every edit, including text
     * set from code.
     */
    class ChangeListenerWatcher(val onChangedListener: () -> Unit) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChangedListener.invoke()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}
