package textfield;

@Ez.b_2
public final class TextHighlightType {

    /**
     * Value wrapper: equality and hash depend only on value.
     */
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
        return A6.f_2.d(new StringBuilder("TextHighlightType(value="), this.value, ')');
    }
}
