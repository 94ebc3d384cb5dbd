/*
 * Supplies the one list item that stands for an empty state. Both static fields are created once,
 * and getModel returns the shared emptyState object on every call.
 */
package app.deferred;

import adapter.BindingModelListAdapter;
import app.model4.ContentEmptyModel;

import org.jetbrains.annotations.NotNull;

public final class EmptyValueProvider implements BindingModelListAdapter.BindingModel {

    @NotNull
    public static final EmptyValueProvider instance = new EmptyValueProvider();

    @NotNull
    public static final ContentEmptyModel emptyState = new ContentEmptyModel() {
    };

    @Override
    public Object getModel() {
        return emptyState;
    }

    // The single empty-state item always uses the id -1.
    @NotNull
    @Override
    public Object getStableId() {
        return -1;
    }
}
