package app.model4;

/**
 * Holds three plain ints.
 */
public interface TripleIntState {

    int getSecond();

    int getThird();

    int getFirst();
}
