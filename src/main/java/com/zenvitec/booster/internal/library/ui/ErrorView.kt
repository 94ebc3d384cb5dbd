package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.zenvitec.booster.databinding.BstErrorViewBinding

/** The error image with a message under it, shown in place of content that failed to load. */
internal class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = BstErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMessage(@StringRes messageId: Int) {
        binding.errorMessageTextView.setText(messageId)
    }

    fun setMessage(message: String) {
        binding.errorMessageTextView.text = message
    }
}
