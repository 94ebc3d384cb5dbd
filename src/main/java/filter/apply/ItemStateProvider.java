/*
 * Contract exposing an item's integer level and whether it is active.
 */
package filter.apply;

public interface ItemStateProvider {
    int getLevel();

    boolean isActive();
}
