/*
 * Two line-limit variants: MultiLine, compared by its min and max line counts, and SingleLine,
 * shared through one static instance.
 */
package textfield;

import org.jetbrains.annotations.NotNull;

public interface TextFieldLines {

    public final class MultiLine implements TextFieldLines {
        public final int minHeightInLines;
        public final int maxHeightInLines;

        public MultiLine() {
            // The defaults allow from 1 to Integer.MAX_VALUE lines, and no constructor changes
            // them.
            this.minHeightInLines = 1;
            this.maxHeightInLines = Integer.MAX_VALUE;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Uses an exact class check, so null or any other type is unequal.
            if (obj == null || MultiLine.class != obj.getClass()) {
                return false;
            }
            MultiLine multiLine = (MultiLine) obj;
            if (this.minHeightInLines == multiLine.minHeightInLines) {
                return this.maxHeightInLines == multiLine.maxHeightInLines;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Kept consistent with equals, and the defaults give 31 + Integer.MAX_VALUE, which
            // overflows to Integer.MIN_VALUE + 30.
            return Integer.hashCode(this.maxHeightInLines) + (Integer.hashCode(this.minHeightInLines) * 31);
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder builder = new StringBuilder("MultiLine(minHeightInLines=");
            builder.append(this.minHeightInLines);
            builder.append(", maxHeightInLines=");
            return builder.append(this.maxHeightInLines).append(')').toString();
        }
    }

    public final class SingleLine implements TextFieldLines {
        @NotNull
        public static final SingleLine instance = new SingleLine();

        @Override
        @NotNull
        public final String toString() {
            return "TextFieldLineLimits.SingleLine";
        }
    }
}
