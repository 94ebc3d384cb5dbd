/*
 * Models share destinations as seven final nested subclasses, each with a shared INSTANCE and a
 * static string key returned by getValue. equals accepts any object of the same subclass and
 * hashCode returns a per-subclass constant, so the two agree even if a second instance is built.
 * toString gives a name that is separate from the key.
 */
package app.model7;

import org.jetbrains.annotations.NotNull;

public abstract class SocialShareTarget {

    /**
     * Each subclass returns its own static value; callers holding only the base type read the key
     * through this method.
     */
    @NotNull
    public abstract String getValue();

    public static final class FaceBook extends SocialShareTarget {
        @NotNull
        public static final FaceBook INSTANCE = new FaceBook();
        @NotNull
        public static final String value = "facebook";

        @Override
        @NotNull
        public final String getValue() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            // True for the same reference or any FaceBook, so every FaceBook equals every other.
            return this == o || o instanceof FaceBook;
        }

        @Override
        public final int hashCode() {
            // A fixed constant, so all equal FaceBook objects share one hash, as the hashCode
            // contract requires.
            return -174418881;
        }

        @Override
        @NotNull
        public final String toString() {
            // The display name differs from the key in case, so string forms are not
            // interchangeable with getValue.
            return "FaceBook";
        }
    }

    public static final class Instagram2 extends SocialShareTarget {
        @NotNull
        public static final Instagram2 INSTANCE = new Instagram2();
        @NotNull
        public static final String value = "instagram";

        @Override
        @NotNull
        public final String getValue() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof Instagram2;
        }

        @Override
        public final int hashCode() {
            return 715271545;
        }

        @Override
        @NotNull
        public final String toString() {
            // Returns the class name without its 2 suffix, so parsing toString back to a class
            // name would not match.
            return "Instagram";
        }
    }

    public static final class InviteCode extends SocialShareTarget {
        @NotNull
        public static final InviteCode INSTANCE = new InviteCode();
        /**
         * Camel-case key, returned exactly as written; this code does no case folding.
         */
        @NotNull
        public static final String value = "inviteCode";

        @Override
        @NotNull
        public final String getValue() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof InviteCode;
        }

        @Override
        public final int hashCode() {
            // Constant per subclass, so equal objects hash alike.
            return 1000159151;
        }

        @Override
        @NotNull
        public final String toString() {
            return "InviteCode";
        }
    }

    public static final class KakaoTalk extends SocialShareTarget {
        @NotNull
        public static final KakaoTalk INSTANCE = new KakaoTalk();
        @NotNull
        public static final String value = "kakaotalk";

        @Override
        @NotNull
        public final String getValue() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            // Matches by type like the other subclasses.
            return this == o || o instanceof KakaoTalk;
        }

        @Override
        public final int hashCode() {
            return 1171930582;
        }

        @Override
        @NotNull
        public final String toString() {
            return "KakaoTalk";
        }
    }

    public static final class Line extends SocialShareTarget {
        @NotNull
        public static final Line INSTANCE = new Line();
        @NotNull
        public static final String value = "line";

        @Override
        @NotNull
        public final String getValue() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            // Type check only; Line has no fields to compare.
            return this == o || o instanceof Line;
        }

        @Override
        public final int hashCode() {
            return -520304179;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Line";
        }
    }

    public static final class More extends SocialShareTarget {
        @NotNull
        public static final More INSTANCE = new More();
        /**
         * Read through getValue like any other key.
         */
        @NotNull
        public static final String value = "more";

        @Override
        @NotNull
        public final String getValue() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof More;
        }

        @Override
        public final int hashCode() {
            return -520268498;
        }

        @Override
        @NotNull
        public final String toString() {
            return "More";
        }
    }

    public static final class UrlCopy extends SocialShareTarget {
        @NotNull
        public static final UrlCopy INSTANCE = new UrlCopy();
        /**
         * Camel-case key, like InviteCode.
         */
        @NotNull
        public static final String value = "urlCopy";

        @Override
        @NotNull
        public final String getValue() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            // Any UrlCopy equals any other.
            return this == o || o instanceof UrlCopy;
        }

        @Override
        public final int hashCode() {
            return -192314101;
        }

        @Override
        @NotNull
        public final String toString() {
            return "UrlCopy";
        }
    }
}
