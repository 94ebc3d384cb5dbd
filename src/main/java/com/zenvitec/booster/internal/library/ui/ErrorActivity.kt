package com.zenvitec.booster.internal.library.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.booster.databinding.BstActivityErrorBinding

/** A screen with only a title bar and an error message, for SDK screens that cannot open. */
internal class ErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BstActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(intent.getStringExtra(EXTRA_TITLE) ?: "")
        binding.toolbar.setIconOnClickListener { finish() }
        binding.errorView.setMessage(intent.getStringExtra(EXTRA_MESSAGE) ?: "")
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"

        @JvmStatic
        fun startActivity(activity: Activity, title: String, message: String) {
            activity.startActivity(
                Intent(activity, ErrorActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_MESSAGE, message),
            )
        }
    }
}
