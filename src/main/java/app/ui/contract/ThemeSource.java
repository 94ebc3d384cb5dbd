package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;


/**
 * Theme provider, a theme-change source and a callback adapter.
 */
public interface ThemeSource {

    @NotNull Object themeProvider();

    @NotNull LiveData themeChanged();

    @NotNull Object callbackAdapter();

    /** Whether the live page's zoom view should hold focus (read by PlayerScreenBinding). */
    @NotNull LiveData<Boolean> focusRequested();

    /** The action run on a touch of the page's overlay; it answers whether the touch is consumed. */
    @NotNull Object touchAction();

    /** The action run on a key event of the zoom view; it answers whether the key is consumed. */
    @NotNull Object keyAction();
}
