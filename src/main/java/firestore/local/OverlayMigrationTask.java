/*
 * Runs the overlay-building migration in a transaction named "build overlays" by wrapping this
 * task in a kind 0 ViewRunnable, which reads persistence back from it.
 */
package firestore.local;

public final class OverlayMigrationTask
implements ShortsEntryDao {
    public final Persistence persistence;

    public OverlayMigrationTask(Persistence persistence) {
        this.persistence = persistence;
    }

    @Override
    public final void run() {
        ViewRunnable migration = new ViewRunnable(this, 0);
        this.persistence.runTransaction("build overlays", migration);
    }
}
