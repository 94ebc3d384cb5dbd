package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import adapter.CallbackAdapter;
import provider.Provider;

/**
 * Theme provider, a theme-change source and a callback adapter.
 */
public interface ThemeSource {

    @NotNull Provider themeProvider();

    @NotNull U_2 themeChanged();

    @NotNull CallbackAdapter callbackAdapter();
}
