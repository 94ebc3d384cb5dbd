/*
 * Holds two plain ints, read as first and second.
 */
package app.model4;

public interface PairIntState {

    int getFirst();

    int getSecond();
}
