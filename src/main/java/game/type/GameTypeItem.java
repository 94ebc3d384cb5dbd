/*
 * Models a fixed set of game categories, each a nested subclass that exposes a label string
 * resource ID and an icon drawable resource ID through getLabelRes and getIconRes. The base class
 * holds default IDs in instance fields. UnknownType keeps those defaults, while each other
 * subclass declares static fields of the same names and overrides both getters to return them.
 * Every subclass offers a shared instance, compares equal to any object of its own class, and
 * returns a fixed hash code and a short name from toString.
 */
package game.type;

import org.jetbrains.annotations.NotNull;

/**
 * Game category with its icon and label resources.
 */
public abstract class GameTypeItem {

    /**
     * String resource ID for the display label.
     */
    public int getLabelRes() {
        // Returns the base default. Every subclass except UnknownType overrides this getter, so
        // callers should read the label through it rather than through the field.
        return labelRes;
    }

    /**
     * Drawable resource ID for the type icon.
     */
    public int getIconRes() {
        // Like getLabelRes, this is overridden by every subclass except UnknownType.
        return iconRes;
    }

    // Resources used by types that do not override the getters
    public final int labelRes = 2132018655;

    /**
     * Fields are not polymorphic, so reading labelRes or iconRes through a GameTypeItem reference
     * yields these base values, even for subclasses whose static fields of the same name hide
     * them.
     */
    public final int iconRes = 2131232518;

    /**
     * Carries the base default resources because it overrides neither getter.
     */
    public static final class UnknownType extends GameTypeItem {
        /**
         * This is the shared instance. The constructor stays public, so other instances can exist,
         * but equals treats all of them as the same value.
         */
        @NotNull
        public static final UnknownType instance = new UnknownType();

        public UnknownType() {
        }

        /**
         * Equality depends on class alone: any two UnknownType objects are equal, and an object of
         * another subclass never is.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UnknownType;
        }

        @Override
        public final int hashCode() {
            // A constant hash stays consistent with equals, since all equal objects share it.
            return -1156661513;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Unknown";
        }
    }

    /**
     * Follows the same pattern as UnknownType, plus its own resource IDs.
     */
    public static final class AuctionType extends GameTypeItem {
        @NotNull
        public static final AuctionType instance = new AuctionType();

        public AuctionType() {
        }

        /**
         * These statics hide the inherited instance fields of the same name, and only the
         * overridden getters below return them.
         */
        public static final int labelRes = 2132018654;
        public static final int iconRes = 2131231877;

        @Override
        public final int getLabelRes() {
            return labelRes;
        }

        @Override
        public final int getIconRes() {
            return iconRes;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AuctionType;
        }

        @Override
        public final int hashCode() {
            return -1533677328;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Auction";
        }
    }

    /**
     * Has the same shape as AuctionType, with its own IDs, hash constant and name.
     */
    public static final class DrawType extends GameTypeItem {
        @NotNull
        public static final DrawType instance = new DrawType();

        public DrawType() {
        }

        public static final int labelRes = 2132018660;
        public static final int iconRes = 2131231882;

        @Override
        public final int getLabelRes() {
            return labelRes;
        }

        @Override
        public final int getIconRes() {
            return iconRes;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof DrawType;
        }

        @Override
        public final int hashCode() {
            return -1787960905;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Draw";
        }
    }

    /**
     * Has the same shape as AuctionType.
     */
    public static final class HandsUpType extends GameTypeItem {
        @NotNull
        public static final HandsUpType instance = new HandsUpType();

        public HandsUpType() {
        }

        public static final int labelRes = 2132018657;
        public static final int iconRes = 2131231884;

        @Override
        public final int getLabelRes() {
            return labelRes;
        }

        @Override
        public final int getIconRes() {
            return iconRes;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof HandsUpType;
        }

        @Override
        public final int hashCode() {
            return -179011028;
        }

        @NotNull
        @Override
        public final String toString() {
            // The name is spelled exactly "HandsUP", so any code matching on this string must use
            // that capitalization.
            return "HandsUP";
        }
    }

    /**
     * Has the same shape as AuctionType.
     */
    public static final class DiceType extends GameTypeItem {
        @NotNull
        public static final DiceType instance = new DiceType();

        public DiceType() {
        }

        public static final int labelRes = 2132018656;
        public static final int iconRes = 2131231879;

        @Override
        public final int getLabelRes() {
            return labelRes;
        }

        @Override
        public final int getIconRes() {
            return iconRes;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof DiceType;
        }

        @Override
        public final int hashCode() {
            return -1787969510;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Dice";
        }
    }

    /**
     * Has the same shape as AuctionType.
     */
    public static final class InitialQuizType extends GameTypeItem {
        @NotNull
        public static final InitialQuizType instance = new InitialQuizType();

        public InitialQuizType() {
        }

        public static final int labelRes = 2132018659;
        public static final int iconRes = 2131231887;

        @Override
        public final int getLabelRes() {
            return labelRes;
        }

        @Override
        public final int getIconRes() {
            return iconRes;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof InitialQuizType;
        }

        @Override
        public final int hashCode() {
            return -264724506;
        }

        @NotNull
        @Override
        public final String toString() {
            return "InitialQuiz";
        }
    }

    /**
     * Has the same shape as AuctionType.
     */
    public static final class OxType extends GameTypeItem {
        @NotNull
        public static final OxType instance = new OxType();

        public OxType() {
        }

        public static final int labelRes = 2132018658;
        public static final int iconRes = 2131231886;

        @Override
        public final int getLabelRes() {
            return labelRes;
        }

        @Override
        public final int getIconRes() {
            return iconRes;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OxType;
        }

        /**
         * The hash constants differ across all seven subclasses, so mixed types spread over hash
         * buckets.
         */
        @Override
        public final int hashCode() {
            return 1178026780;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Ox";
        }
    }
}
