/*
 * Immutable int wrapper whose equality and hash come only from value, so two instances built from
 * the same int are interchangeable as keys.
 */
package textfield;

public final class TextHighlightType {

    public final int value;

    public TextHighlightType(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextHighlightType) && this.value == ((TextHighlightType) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return new StringBuilder("TextHighlightType(value=").append(this.value).append(')').toString();
    }
}
