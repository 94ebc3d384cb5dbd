/*
 * A search text field that forwards every text change to a replaceable callback. When XML
 * attributes are given, it also applies a hint key and resizes the start icon.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView

class ChSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {
    override fun initBinding() = ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The watcher reads this property on each change, so a reassigned listener applies from the
     * next change; until then changes are ignored.
     */
    var onTextChangeListener: (text: String) -> Unit = { _ -> }

    val text: String? get() = binding.chTextFieldViewSearchKeyword.text?.toString()

    init {
        with(binding) {
            chTextFieldViewSearchKeyword.setWatchedTextChangedListener { onTextChangeListener.invoke(it) }
        }

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChSearchView)
            try {
                binding.chTextFieldViewSearchKeyword
                    .setHintTextKey(typedArray.getString(R.styleable.ChSearchView_ch_search_hintKey))

                // Falls back to 20dp converted to pixels when the attribute is absent.
                val iconSize = typedArray.getDimensionPixelSize(
                    R.styleable.ChSearchView_ch_search_iconSize, Utils.dpToPx(context, 20f).toInt()
                )

                // Index 0 is the start drawable; mutate keeps the new bounds off other users of
                // the shared drawable state, and a missing icon stays null.
                val searchIcon = binding.chTextFieldViewSearchKeyword.compoundDrawablesRelative[0]?.apply {
                    mutate().setBounds(0, 0, iconSize, iconSize)
                }

                binding.chTextFieldViewSearchKeyword.setCompoundDrawablesRelative(
                    searchIcon, null, null, null
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }
}
