package com.zenvitec.booster.internal.library.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.zenvitec.booster.databinding.BstToastBinding

/** A short toast in the SDK's snack bar look, shown over the screen that holds anchor. */
internal class CustomToast(private val anchor: View) {
    fun show(message: String) {
        val binding = BstToastBinding.inflate(LayoutInflater.from(anchor.context))
        binding.snackBarText.text = message
        @Suppress("DEPRECATION")
        Toast(anchor.context).apply {
            duration = Toast.LENGTH_SHORT
            view = binding.root
        }.show()
    }

    fun show(@StringRes messageId: Int) {
        show(anchor.context.getString(messageId))
    }
}
