package app.model4;

import org.jetbrains.annotations.NotNull;

import app.ui.click3.ActionDispatcher;

/**
 * Exposes one ActionDispatcher for binding.
 */
public interface ContentHolderModel {
    @NotNull
    ActionDispatcher getHolder();
}
