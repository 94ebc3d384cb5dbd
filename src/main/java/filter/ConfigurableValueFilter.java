/*
 * Combines StringFilter with ValueSource and adds no members of its own.
 */
package filter;

public interface ConfigurableValueFilter extends StringFilter, ValueSource {
}
