// Stand-in for the Channel Talk chat SDK's themed linear layout (no registry serves the SDK): a plain linear layout.
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ChLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
