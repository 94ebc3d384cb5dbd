package app.listeners;

import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView;

/**
 * The animation-finished listener a binding hands to an AnimationRecyclerView; it keeps the binding
 * as its owner and the id of the listener slot.
 */
public final class OwnerBinderF implements AnimationRecyclerView.AnimationListener {
    public final OwnerCallbackF owner;
    public final int id;

    /** Implemented by the binding that owns the listener; the list's animation listener declares no methods. */
    public interface OwnerCallbackF {
    }

    public OwnerBinderF(OwnerCallbackF owner, int id) {
        this.owner = owner;
        this.id = id;
    }
}
