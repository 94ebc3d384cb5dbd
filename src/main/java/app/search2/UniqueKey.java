/*
 * Binding model with a stable id fixed at construction and a fresh UniqueKeyToken as its model.
 */
package app.search2;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;

public final class UniqueKey implements BindingModelListAdapter.BindingModel
{
    @NotNull
    public final Integer id;
    @NotNull
    public final UniqueKeyToken token;
    
    public UniqueKey() {
        // Identity hash of a throwaway object; it differs per key in practice but is not
        // guaranteed distinct.
        this.id = new Object().hashCode();
        this.token = new UniqueKeyToken();
    }
    
    @Override
    public final Object getModel() {
        return this.token;
    }
    
    @Override
    @NotNull
    public final Object getStableId() {
        return this.id;
    }
}
