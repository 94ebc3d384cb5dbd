/*
 * Defines singleton keys that serve as Destination values, grouped under abstract subclasses of
 * ContentKey2. Each leaf class exposes one shared instance. It compares equal to any instance of
 * its own class, returns a fixed hash constant and prints a short label from toString. Labels
 * repeat across groups: CommentSeq appears under four groups and TagSeq under three. A key is
 * therefore identified by its class, not by the string it prints.
 */
package app.navigation.route;

import org.jetbrains.annotations.NotNull;

/**
 * Root of every key type here; no subclass adds fields, so a key's only state is its class.
 */
public abstract class ContentKey2 implements Destination {

    // 1. ProductKey
    public abstract static class ProductKey2 extends ContentKey2 {
        /**
         * Sole leaf under ProductKey2, printed as ProductId.
         */
        public static final class ProductIdKey extends ProductKey2 {

            /**
             * Shared instance to pass around; the class still has an implicit public constructor,
             * so other instances can exist, and equals below keeps them equal to this one.
             */
            @NotNull
            public static final ProductKey2.ProductIdKey instance = new ProductKey2.ProductIdKey();

            /**
             * Identity is checked first as a shortcut; otherwise any object of this final class
             * counts as equal, and null fails the instanceof test, giving false.
             */
            public boolean equals(Object other) {
                return this == other ? true : other instanceof ProductKey2.ProductIdKey;
            }

            /**
             * Constant hash shared by every instance, consistent with the class-based equals.
             */
            public int hashCode() {
                return 205403321;
            }

            @NotNull
            public String toString() {
                return "ProductId";
            }
        }
    }

    // 2. ShortsKey
    public abstract static class ShortsKey extends ContentKey2 {
        /**
         * Under ShortsKey and printed as CommentSeq, the same label as ReviewCommentSeqKey,
         * CommentSeqKey and StoryCommentSeqKey, yet equals and hashCode keep it distinct from
         * them.
         */
        public static final class ShortsCommentSeqKey extends ShortsKey {
            @NotNull
            public static final ShortsKey.ShortsCommentSeqKey instance = new ShortsKey.ShortsCommentSeqKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof ShortsKey.ShortsCommentSeqKey;
            }

            public int hashCode() {
                return -315657947;
            }

            @NotNull
            public String toString() {
                return "CommentSeq";
            }
        }

        /**
         * Second leaf of ShortsKey, printed as ShortsId; it follows the same singleton,
         * class-equality and fixed-hash pattern as the other keys.
         */
        public static final class ShortsIdKey extends ShortsKey {

            @NotNull
            public static final ShortsKey.ShortsIdKey instance = new ShortsKey.ShortsIdKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof ShortsKey.ShortsIdKey;
            }

            public int hashCode() {
                return 469656535;
            }

            @NotNull
            public String toString() {
                return "ShortsId";
            }
        }
    }

    // 3. Chat
    public abstract static class ChatKey extends ContentKey2 {
        /**
         * Only leaf of ChatKey, printed as ChatId.
         */
        public static final class ChatIdKey extends ChatKey {

            @NotNull
            public static final ChatKey.ChatIdKey instance = new ChatKey.ChatIdKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof ChatKey.ChatIdKey;
            }

            public int hashCode() {
                return 949841940;
            }

            @NotNull
            public String toString() {
                return "ChatId";
            }
        }
    }

    // 4. Hashtag
    public abstract static class HashtagKey extends ContentKey2 {
        /**
         * Only leaf of HashtagKey; its label is Hashtag, without the Value suffix of the class
         * name.
         */
        public static final class HashtagValueKey extends HashtagKey {

            @NotNull
            public static final HashtagKey.HashtagValueKey instance = new HashtagKey.HashtagValueKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof HashtagKey.HashtagValueKey;
            }

            public int hashCode() {
                return -1885099721;
            }

            @NotNull
            public String toString() {
                return "Hashtag";
            }
        }
    }

    // 5. ReservationKey
    public abstract static class ReservationKey extends ContentKey2 {
        /**
         * Only leaf of ReservationKey, printed as ReservationId.
         */
        public static final class ReservationIdKey extends ReservationKey {

            @NotNull
            public static final ReservationKey.ReservationIdKey instance = new ReservationKey.ReservationIdKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof ReservationKey.ReservationIdKey;
            }

            public int hashCode() {
                return -1941999241;
            }

            @NotNull
            public String toString() {
                return "ReservationId";
            }
        }
    }

    // 6. TagSeq
    public abstract static class TagKey extends ContentKey2 {
        /**
         * Only leaf of TagKey; it prints TagSeq, which TagSeqRootValueKey and ExhibitionTagSeqKey
         * also print, so compare keys with equals rather than by label.
         */
        public static final class TagSeqKey extends TagKey {

            @NotNull
            public static final TagKey.TagSeqKey instance = new TagKey.TagSeqKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof TagKey.TagSeqKey;
            }

            public int hashCode() {
                return 953108568;
            }

            @NotNull
            public String toString() {
                return "TagSeq";
            }
        }
    }

    // 7. TagSeqRoot
    public abstract static class TagSeqRootKey extends ContentKey2 {
        /**
         * Only leaf of TagSeqRootKey; it has a different class and hash constant from
         * TagKey.TagSeqKey despite the shared TagSeq label.
         */
        public static final class TagSeqRootValueKey extends TagSeqRootKey {
            @NotNull
            public static final TagSeqRootKey.TagSeqRootValueKey instance = new TagSeqRootKey.TagSeqRootValueKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof TagSeqRootKey.TagSeqRootValueKey;
            }

            public int hashCode() {
                return 164265273;
            }

            @NotNull
            public String toString() {
                return "TagSeq";
            }
        }
    }

    // 8. TagReviewKey
    public abstract static class TagReviewKey extends ContentKey2 {
        /**
         * Leaf of TagReviewKey printing CommentSeq; it is kept apart from the other CommentSeq
         * keys by its own class and hash constant.
         */
        public static final class ReviewCommentSeqKey extends TagReviewKey {
            @NotNull public static final ReviewCommentSeqKey instance = new ReviewCommentSeqKey();
            public boolean equals(Object other) {
                return this == other ? true : other instanceof ReviewCommentSeqKey;
            }
            public int hashCode() { return -1591935324; }
            @NotNull public String toString() { return "CommentSeq"; }
        }

        /**
         * Leaf of TagReviewKey whose label is ReviewSeq rather than its class name.
         */
        public  static final class TagReviewValueKey extends TagReviewKey {
            @NotNull public static final TagReviewValueKey instance = new TagReviewValueKey();
            public boolean equals(Object other) {
                return this == other ? true : other instanceof TagReviewValueKey;
            }
            public int hashCode() { return -1249902525; }
            @NotNull public String toString() { return "ReviewSeq"; }
        }
    }

    // 9. UserId
    public abstract static class UserScopeKey extends ContentKey2 {
        /**
         * Leaf of UserScopeKey printed as UserId, the same label as UserKey2.UserIdKey, yet never
         * equal to it since equals tests this class only.
         */
        public static final class UserScopeIdKey extends UserScopeKey {

            @NotNull
            public static final UserScopeIdKey instance = new UserScopeIdKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof UserScopeIdKey;
            }

            public int hashCode() {
                return 926966039;
            }

            @NotNull
            public String toString() {
                return "UserId";
            }
        }
        /**
         * Second leaf of UserScopeKey, printed as UserTag.
         */
        public static final class UserTagKey extends UserScopeKey {
            @NotNull
            public static final UserTagKey instance = new UserTagKey();
            public boolean equals(Object other) {
                return this == other ? true : other instanceof UserTagKey;
            }
            public int hashCode() {
                return -1328813282;
            }
            @NotNull
            public String toString() {
                return "UserTag";
            }
        }
    }

    // 10. ExhibitionKey
    public abstract static class ExhibitionKey extends ContentKey2 {
        /**
         * Leaf of ExhibitionKey, printed as ExhibitionSeq.
         */
        public static final class ExhibitionSeqKey extends ExhibitionKey {
            @NotNull
            public static final ExhibitionSeqKey instance = new ExhibitionSeqKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof ExhibitionSeqKey;
            }

            public int hashCode() {
                return 3421905;
            }

            @NotNull
            public String toString() {
                return "ExhibitionSeq";
            }
        }
        /**
         * Leaf of ExhibitionKey printing TagSeq, a third key with that label besides
         * TagKey.TagSeqKey and TagSeqRootKey.TagSeqRootValueKey.
         */
        public static final class ExhibitionTagSeqKey extends ExhibitionKey {
            @NotNull
            public static final ExhibitionTagSeqKey instance = new ExhibitionTagSeqKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof ExhibitionTagSeqKey;
            }

            public int hashCode() {
                return -833241404;
            }

            @NotNull
            public String toString() {
                return "TagSeq";
            }
        }
    }

    // 11. CategoryKey
    public abstract static class CategoryKey extends ContentKey2 {
        /**
         * Only leaf of CategoryKey, printed as CategorySeq.
         */
        public static final class CategorySeqKey extends CategoryKey {
            @NotNull
            public static final CategorySeqKey instance = new CategorySeqKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof CategorySeqKey;
            }

            public int hashCode() {
                return 1340271107;
            }

            @NotNull
            public String toString() {
                return "CategorySeq";
            }
        }
    }

    // 12. CommentKey
    public abstract static class CommentKey2 extends ContentKey2 {
        /**
         * Leaf of CommentKey2 printing CommentSeq; it is one of four keys sharing that label, told
         * apart only by class.
         */
        public static final class CommentSeqKey extends CommentKey2 {
            @NotNull public static final CommentSeqKey instance = new CommentSeqKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof CommentSeqKey;
            }
            public int hashCode() { return 958861127; }
            @NotNull public String toString() { return "CommentSeq"; }
        }

        /**
         * Leaf of CommentKey2, printed as ContentId.
         */
        public static final class ContentIdKey extends CommentKey2 {
            @NotNull public static final ContentIdKey instance = new ContentIdKey();
            public boolean equals(Object other) {
                return this == other ? true : other instanceof ContentIdKey;
            }
            public int hashCode() { return -1513560883; }
            @NotNull public String toString() { return "ContentId"; }
        }
    }

    // 13. UserKey
    public abstract static class UserKey2 extends ContentKey2 {
        /**
         * Only leaf of UserKey2; its equals names the nested type in full, which resolves to this
         * same class.
         */
        public static final class UserIdKey extends UserKey2 {
            @NotNull public static final UserIdKey instance = new UserIdKey();
            public boolean equals(Object other) {
                return this == other ? true : other instanceof UserKey2.UserIdKey;
            }
            public int hashCode() { return -1127715087; }
            @NotNull public String toString() { return "UserId"; }
        }
    }

    // 14. StoryKey
    public abstract static class StoryKey extends ContentKey2 {
        /**
         * Only leaf of StoryKey, printed as StoryId, a label that StoryStoryIdKey also uses.
         */
        public static final class StoryIdKey extends StoryKey {
            @NotNull
            public static final StoryIdKey instance = new StoryIdKey();

            public boolean equals(Object other) {
                return this == other ? true : other instanceof StoryIdKey;
            }

            public int hashCode() {
                return 2109716613;
            }

            @NotNull
            public String toString() {
                return "StoryId";
            }
        }
    }

    // 15. StoryComment
    public abstract static class StoryCommentKey extends ContentKey2 {
        /**
         * Leaf of StoryCommentKey printing CommentSeq, the fourth key with that label.
         */
        public static final class StoryCommentSeqKey extends StoryCommentKey {
            @NotNull
            public static final StoryCommentSeqKey instance = new StoryCommentSeqKey();
            public boolean equals(Object other) {
                return this == other ? true : other instanceof StoryCommentSeqKey;
            }
            public int hashCode() { return 1094759570; }
            @NotNull
            public String toString() { return "CommentSeq";}
        }

        /**
         * Leaf of StoryCommentKey printing StoryId like StoryKey.StoryIdKey; the two are separate
         * classes and never equal.
         */
        public static final class StoryStoryIdKey extends StoryCommentKey {
            @NotNull
            public static final StoryStoryIdKey instance = new StoryStoryIdKey();
            public boolean equals(Object other) {
                return this == other ? true : other instanceof StoryStoryIdKey;
            }
            public int hashCode() {
                return -1911925986;
            }
            @NotNull
            public String toString() {
                return "StoryId";
            }
        }
    }
}
