/*
 * FilterBase subclass whose getValue returns the public value field, which is null until assigned.
 */
package filter;

import common.FilterBase;

public final class ValueFilter extends FilterBase implements ConfigurableValueFilter {

    public String value;

    @Override
    public final String getValue() {
        return value;
    }

    public ValueFilter(int size) {
        super(size);
    }
}
