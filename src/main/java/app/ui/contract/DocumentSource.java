package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import observe.BindingLifecycle2;

/**
 * The input-enabled state plus a binding lifecycle for the document.
 */
public interface DocumentSource {

    @NotNull U_2 inputEnabled();

    @NotNull BindingLifecycle2 documentBinding();
}
