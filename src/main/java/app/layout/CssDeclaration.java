/*
 * Models CSS declarations that write themselves as text through toCss. SafeAreaTop holds a pixel
 * count and writes it as a custom property. For example, value 24 gives "--sat: 24px;".
 */
package app.layout;

import org.jetbrains.annotations.NotNull;

public abstract class CssDeclaration {

    public static final class SafeAreaTop extends CssDeclaration {

        @NotNull
        public final String prefix;
        public final int value;

        @NotNull
        public final String suffix;

        public SafeAreaTop(int value) {
            this.value = value;
            this.prefix = "--sat";
            this.suffix = "px";
        }

        /**
         * Only value is compared, because the constructor fixes prefix and suffix to the same
         * strings in every instance.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SafeAreaTop)) {
                return false;
            }
            SafeAreaTop safeAreaTop = (SafeAreaTop) other;
            return this.value == safeAreaTop.value;
        }

        @Override
        public int hashCode() {
            // Hashes the same single field that equals compares, so equal instances give equal
            // hashes.
            return Integer.hashCode(this.value);
        }

        @Override
        @NotNull
        public String toCss() {
            Integer boxed = this.value;
            return this.prefix + ": " + boxed + this.suffix + ";";
        }

        @Override
        @NotNull
        public String toString() {
            // Shows only value, the single field that varies between instances.
            return "SafeAreaTop(value=" + this.value + ")";
        }
    }

    @NotNull
    public abstract String toCss();
}
