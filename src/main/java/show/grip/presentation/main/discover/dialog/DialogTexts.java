package show.grip.presentation.main.discover.dialog;

import app.ui.contract.StyleSource;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the shared Default instance and the contract for dialog texts.
 */
public final class DialogTexts {

    @NotNull
    public static final Default defaultInstance = new Default();

    /**
     * Supplies the two texts shown by a dialog.
     */
    public interface TextProvider extends StyleSource {
        /**
         * Neither text may be null. Both are read together to fill one dialog.
         */
        @NotNull CharSequence getTitle();

        @NotNull CharSequence getDescription();
    }

    public static final class Default {
    }
}
