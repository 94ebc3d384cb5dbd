/*
 * Contract for filters that test a string and return a transformed string.
 */
package filter;

public interface StringFilter {
    boolean matches(String str);

    String transform(String str);
}
