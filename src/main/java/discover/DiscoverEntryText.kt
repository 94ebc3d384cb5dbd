/*
 * Adapts a discover entry into an action text item. Its HTML text is parsed once into styled text,
 * and its action calls the info icon callback with the original entry.
 */
package discover

import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.model4.ActionTextItem
import app.model7.DiscoverTextWithTipEntry

class DiscoverEntryText(
    discoverEntryTextWithTip: DiscoverTextWithTipEntry,
    onInfoIconClick: (DiscoverTextWithTipEntry) -> Unit
) : ActionTextItem {

    private val text: Spanned = HtmlCompat.fromHtml(
        discoverEntryTextWithTip.text,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    override fun getText(): Spanned = text

    private val action: () -> Unit = { onInfoIconClick(discoverEntryTextWithTip) }

    override fun getAction(): Any = action
}
