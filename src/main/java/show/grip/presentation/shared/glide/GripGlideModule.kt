package show.grip.presentation.shared.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 * Registered with Glide as the app-wide module, so these defaults apply to every Glide request in
 * the app.
 */
@GlideModule
class GripGlideModule : AppGlideModule() {

    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) {
        // Only error-level Glide messages are logged.
        builder.setLogLevel(Log.ERROR)

        // Glide takes the timeout in milliseconds, so 30 * 1000 = 30000 ms, which is 30 seconds.
        val requestOptions = RequestOptions()
            .timeout(30 * 1000)

        builder.setDefaultRequestOptions(requestOptions)
    }
}
