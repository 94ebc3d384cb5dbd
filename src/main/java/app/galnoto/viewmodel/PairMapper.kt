/*
 * Maps one input to one output, chosen by kind. Kind 0 turns a Pair of Booleans into
 * FlipEncoderArgs. Any other kind turns the input into a MediaLink built from its DynamicLinkData.
 */
package app.galnoto.viewmodel

import android.net.Uri
import app.flip.FlipEncoderArgs
import app.media.MediaLink
import com.google.firebase.dynamiclinks.internal.DynamicLinkData

class PairMapper(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The casts throw a ClassCastException unless p1 is a Pair of two non-null
                // Booleans.
                val pair = p1 as Pair<*, *>
                val first = pair.first as Boolean
                val second = pair.second as Boolean
                val args = FlipEncoderArgs(first, second)
                return args
            }

            else -> {
                val pending = p1 as Bu.b_2
                val linkData: DynamicLinkData? = pending.a
                // uri is null when either the link data or its b string is null.
                val uri = if (linkData != null) {
                    val deepLink: String? = linkData.b
                    if (deepLink != null) Uri.parse(deepLink) else null
                } else null

                val timestampData: DynamicLinkData? = pending.a
                // Missing link data or a missing d value gives a click timestamp of 0.
                val clickTimestamp: Long = timestampData?.d ?: 0L

                val link = MediaLink(uri, clickTimestamp)
                return link
            }
        }
    }
}
