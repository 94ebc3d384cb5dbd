package show.grip.presentation.customerservice

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the dialer with [number]. */
fun Fragment.dial(number: String) {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)), null))
}

/** Offers the mail apps, with the address and, when given, the subject and text filled in. */
fun Fragment.sendEmail(address: String, subject: String? = null, text: String? = null) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        text?.let { putExtra(Intent.EXTRA_TEXT, it) }
        selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    }
    startActivity(Intent.createChooser(intent, null))
}
