/*
 * Looks up a RectPositioner by integer id.
 */
package app.layout.rect;

public interface PositionerProvider {
    RectPositioner getPositioner(int id);
}
