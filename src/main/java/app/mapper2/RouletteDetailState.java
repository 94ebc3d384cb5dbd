/*
 * Empty final class with no fields or methods, so its instances carry no state.
 */
package app.mapper2;

public final class RouletteDetailState {
}
