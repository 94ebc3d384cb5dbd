/*
 * Configures Glide app-wide by cutting its logging down to errors and starting every request from
 * the shared default request options.
 */
package show.grip.presentation.shared.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import app.image.defaultRequestOptions

@GlideModule
class GripGlideModule : AppGlideModule() {

    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) {
        builder.setLogLevel(Log.ERROR)

        // Individual requests can still override these defaults.
        builder.setDefaultRequestOptions(defaultRequestOptions())
    }
}
