/*
 * Interface with no members; implementing it only adds the type.
 */
package app.auction.observer;

public interface PriceUnitListener {
}
