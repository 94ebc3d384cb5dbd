/*
 * Holds two mutable indices and two fixed bounds; the constructor starts every field at -1.
 */
package app.nav.args2;

public final class IndexState {
    public int currentIndex = -1;
    public int previousIndex = -1;
    public final int startIndex;
    public final int endIndex;

    public IndexState() {
        this.startIndex = -1;
        this.endIndex = -1;
    }
}
