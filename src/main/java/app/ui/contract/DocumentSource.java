package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import observe.BindingLifecycle2;

/**
 * The input-enabled state plus a binding lifecycle for the document.
 */
public interface DocumentSource {

    @NotNull LiveData inputEnabled();

    @NotNull BindingLifecycle2 documentBinding();
}
