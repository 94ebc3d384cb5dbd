/*
 * FilterBase subclass that passes 3 to its base constructor and whose pattern starts as "*" and
 * can be reassigned.
 */
package filter;

import common.FilterBase;

public final class WildcardFilter extends FilterBase implements StringFilter, ContentFilter {

    public String pattern = "*";

    public WildcardFilter() {
        super(3);
    }

    public final String getPattern() {
        return pattern;
    }
}
