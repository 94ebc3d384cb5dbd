/*
 * Tag set that holds one string value and matches it against comma-separated name lists. contains
 * removes spaces from the name, splits what remains on commas and reports whether any piece equals
 * the value exactly. An empty value matches every name. Equality, hashing and the text form all go
 * through the value alone.
 */
package app.tag;

import java.util.regex.Pattern;

public final class StringTagSet implements TagSet {
    public static final Pattern spacePattern = Pattern.compile(" ");
    public static final Pattern commaPattern = Pattern.compile(",");

    public final String value;

    public StringTagSet() {
        value = "";
    }

    @Override
    public StringTagSet copy() {
        // Builds a fresh instance through the no-argument constructor instead of copying this
        // instance's field.
        return new StringTagSet();
    }

    @Override
    public boolean contains(String name) {
        // An empty value acts as a wildcard and accepts any name without parsing it.
        if ("".equals(value)) {
            return true;
        }
        // Only spaces are removed, not tabs or other whitespace, so "a, b" splits into a and b. A
        // piece must equal the value as a whole, so the single piece of "ab" never matches b.
        String noSpaces = spacePattern.matcher(name).replaceAll("");
        String[] parts = commaPattern.split(noSpaces);
        for (String part : parts) {
            if (value.equals(part)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Compares exact runtime classes rather than using instanceof, so only another
        // StringTagSet with an equal value counts as equal.
        if (other == null || getClass() != other.getClass()) return false;
        StringTagSet that = (StringTagSet) other;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
