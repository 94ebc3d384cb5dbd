// Stand-in for the RollingTextView widget library (com.yy.mobile.rollingtextview), which no
// registry serves (see README "Stand-ins"): a plain text view that shows its text at once, without
// the rolling animation. The group-purchase card binding (`app.ui.binding.CardLayoutBinding`) holds it.
package com.yy.mobile.rollingtextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr)
