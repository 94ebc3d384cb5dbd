package app.binding6

import com.google.android.material.appbar.AppBarLayout
import app.listeners.AppBarOffsetForwarder
import show.grip.R
import tags.replaceTag

object ToolbarBindingAdapter {
    @JvmStatic
    fun bindOffsetChangedListener(appBarLayout: AppBarLayout, onOffsetChangedListener: AppBarOffsetForwarder) {
        // The forwarder itself is stored and registered. Removing before adding keeps exactly one
        // registration, even when the same instance is bound twice.
        val oldListener =
            appBarLayout.replaceTag(
                R.id.view_binding_adapter_offset_changed_listener_tag,
                onOffsetChangedListener
            ) as AppBarLayout.OnOffsetChangedListener?
        oldListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
    }
}
