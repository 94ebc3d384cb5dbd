/*
 * Registers an AppBarOffsetForwarder as the app bar's offset listener and tracks it in a view tag.
 * The previously tracked listener is removed before adding, so rebinding, even with the same
 * instance, leaves exactly one registration.
 */
package app.binding6

import com.google.android.material.appbar.AppBarLayout
import app.listeners.AppBarOffsetForwarder
import show.grip.R
import androidx.databinding.adapters.ListenerUtil

object ToolbarBindingAdapter {
    @JvmStatic
    fun bindOffsetChangedListener(appBarLayout: AppBarLayout, onOffsetChangedListener: AppBarOffsetForwarder) {
        val oldListener =
            ListenerUtil.trackListener(
                appBarLayout,
                onOffsetChangedListener,
                R.id.view_binding_adapter_offset_changed_listener_tag
            ) as AppBarLayout.OnOffsetChangedListener?
        oldListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
    }
}
