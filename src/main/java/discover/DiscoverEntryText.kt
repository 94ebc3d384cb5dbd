package discover

import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.dispatch8.DispatchLambda
import app.model4.ActionTextItem
import listener.adapters.ClickAction
import app.model7.DiscoverTextWithTipEntry

class DiscoverEntryText(
    discoverEntryTextWithTip: DiscoverTextWithTipEntry,
    onInfoIconClick: DispatchLambda
) : ActionTextItem {

    /**
     * Parsed once at construction with legacy HTML mode, so paragraph blocks keep the older
     * line-break spacing.
     */
    override val text: Spanned = HtmlCompat.fromHtml(
        discoverEntryTextWithTip.text,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    /**
     * The entry object travels with the click so the handler knows which tip was tapped.
     */
    override val action: ClickAction = ClickAction(1, onInfoIconClick, discoverEntryTextWithTip)
}
