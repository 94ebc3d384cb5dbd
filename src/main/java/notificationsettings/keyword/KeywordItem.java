package notificationsettings.keyword;

import app.handlers.CallbackAdapter;

import app.ui.contract.NamedItem;

import show.grip.domain.model.Keyword;
import show.grip.presentation.notificationsettings.keyword.KeywordChipItem;

/**
 * A keyword chip shown as a named item. Its name and icon callback come from the chip.
 */
public final class KeywordItem implements NamedItem {

    public final String keywordText;
    public final CallbackAdapter keywordClickAction;

    public KeywordItem(KeywordChipItem keywordChipItem) {
        Keyword keyword = keywordChipItem.keyword;
        // The name is null when the chip has no keyword.
        this.keywordText = keyword != null ? keyword.getKeyword() : null;
        // The click action wraps the chip. The 8 is passed through unchanged.
        this.keywordClickAction = new CallbackAdapter(keywordChipItem, 8);
    }

    @Override
    public final String getName() {
        return keywordText;
    }

    @Override
    public final CallbackAdapter getIcon() {
        return keywordClickAction;
    }
}
