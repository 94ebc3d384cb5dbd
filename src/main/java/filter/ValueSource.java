/*
 * StringFilter that also exposes a string value through getValue.
 */
package filter;

public interface ValueSource extends StringFilter {
    String getValue();
}
