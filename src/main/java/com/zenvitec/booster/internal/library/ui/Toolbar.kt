package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.zenvitec.booster.databinding.BstToolbarBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.library.android.shareContent

/** The SDK screens' title bar: a back icon, the title and, for campaigns that allow it, a share icon. */
internal class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = BstToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.sharingButton.visibility = View.GONE
    }

    fun setTitle(@StringRes titleId: Int) {
        binding.toolbarTitleTextView.setText(titleId)
    }

    fun setTitle(title: String) {
        binding.toolbarTitleTextView.text = title
    }

    fun setIconOnClickListener(listener: View.OnClickListener) {
        binding.toolbarBackButton.setOnClickListener(listener)
    }

    /** Shows the component's text as title, and the share icon only when it carries sharing. */
    fun setToolbarComponent(component: ToolbarComponent) {
        setTitle(component.text)
        val sharing = component.sharing
        if (sharing == null) {
            binding.sharingButton.visibility = View.GONE
            binding.sharingButton.setOnClickListener(null)
        } else {
            binding.sharingButton.visibility = View.VISIBLE
            binding.sharingButton.setOnClickListener { shareContent(context, sharing.type, sharing.content) }
        }
    }
}
