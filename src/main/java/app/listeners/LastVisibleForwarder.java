package app.listeners;

/**
 * Holds the binding whose view model a list's last-visible-item reports go to.
 */
public final class LastVisibleForwarder {
    public final Listener owner;

    public LastVisibleForwarder(Listener owner) {
        this.owner = owner;
    }

    public interface Listener {
    }
}
