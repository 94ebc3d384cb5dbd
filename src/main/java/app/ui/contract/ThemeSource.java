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
}
