/*
 * StringFilter subtype that adds no members; WildcardFilter implements it.
 */
package filter;

public interface ContentFilter extends StringFilter {
}
