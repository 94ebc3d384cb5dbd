/*
 * Abstract ReflectedValue subtype that only forwards its wrapped value upward.
 */
package app.types3;

public abstract class AbstractValueType extends ReflectedValue {
    public AbstractValueType(Object value) {
        super(value);
    }
}
