package app.model4;

import org.jetbrains.annotations.NotNull;

import profiletheme.ThemeCallback;

/**
 * Binding contract for a name with a theme callback.
 */
public interface ContentSourceInfoModel {
    @NotNull
    ThemeCallback getThemeCallback();

    @NotNull
    String getName();
}
