/*
 * A LinearLayoutCompat that inflates its own button; a tap runs onBeforeClicked and then starts an
 * ACTION_VIEW intent for the URI parsed from host.
 */
package co.dalleno.profile.ui.seller.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import databinding.OpenSellerCenterButtonBinding

class OpenSellerCenterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = OpenSellerCenterButtonBinding
        .inflate(LayoutInflater.from(context), this, true)
        .apply {
            button.setOnClickListener {
                // Both properties are read when the tap happens, not when the listener is created,
                // so values set by callers after construction take effect.
                onBeforeClicked.invoke()
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(host)))
            }
        }

    var onBeforeClicked: () -> Unit = {}
    var host: String = ""
}
