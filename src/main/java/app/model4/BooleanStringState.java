/*
 * Pairs a string key with an enabled flag; the key has no non-null marker.
 */
package app.model4;

public interface BooleanStringState {

    String getKey();

    boolean isEnabled();
}
