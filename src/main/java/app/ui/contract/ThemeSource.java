package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import adapter.CallbackAdapter;
import provider.Provider;

/**
 * Theme provider, a theme-change source and a callback adapter.
 */
public interface ThemeSource {

    @NotNull Provider themeProvider();

    @NotNull LiveData themeChanged();

    @NotNull CallbackAdapter callbackAdapter();
}
