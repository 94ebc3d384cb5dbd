/*
 * Adapts a keyword chip to a named item with an icon: the name is the chip's keyword text and the
 * icon is a close-click action built around the chip.
 */
package notificationsettings.keyword;

import app.ui.contract.NamedItem;

import show.grip.domain.model.Keyword;
import show.grip.presentation.notificationsettings.keyword.KeywordChipItem;

public final class KeywordItem implements NamedItem {

    public final String keywordText;
    public final KeywordCloseClick keywordClickAction;

    public KeywordItem(KeywordChipItem keywordChipItem) {
        Keyword keyword = keywordChipItem.keyword;
        // A chip with no keyword gives a null name.
        this.keywordText = keyword != null ? keyword.getKeyword() : null;
        // The click action wraps the chip.
        this.keywordClickAction = new KeywordCloseClick(keywordChipItem);
    }

    @Override
    public final String getName() {
        return keywordText;
    }

    @Override
    public final KeywordCloseClick getIcon() {
        return keywordClickAction;
    }
}
