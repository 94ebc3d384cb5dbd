package app.handlers

import android.content.Context
import androidx.fragment.app.FragmentManager

class FragmentHost(
    val parentContext: Context,
    val manager: FragmentManager,
)
