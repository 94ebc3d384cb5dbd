// Stand-in for the Channel Talk chat SDK's toast helpers (no registry serves the SDK).
package io.channel.plugin.android.util

import android.content.Context
import android.widget.Toast
import com.dordavel.channel.plugin.android.util.ResUtils

/** Tells that a permission the action needs was not granted. */
fun Context.showPermissionDeniedToast() {
    Toast.makeText(this, ResUtils.getString(this, "ch.permission_denied"), Toast.LENGTH_SHORT).show()
}
