/*
 * Models the stages of one upload as a sealed set: no upload; uploading, with text, progress and
 * an optional thumbnail URI; a finished-uploading message; done, with a type and content id;
 * failed; and dismissed. Because the interface is sealed, a when over UploadState can cover every
 * case without an else branch. isActive splits the set into UploadNone and all the rest. Each
 * variant writes out its equality, hashing and text by hand, in the way a data class would
 * generate them.
 */
package zendetec

/**
 * States of one upload. Each class variant compares by its fields, and UploadNone is a singleton.
 */
public sealed interface UploadState
{

    // Every state except UploadNone counts as active, including UploadFailed, UploadDone and UploadDismissed.
    public val isActive :Boolean
        get() = this != UploadNone

    public object UploadNone:UploadState
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is UploadNone) return false
            return true
        }

        override final fun hashCode() :Int
        {
            // A fixed hash agrees with equals, because UploadNone is a single object.
            return -841834592
        }

        override final fun toString() :String
        {
            return "UploadNone"
        }
    }


    // Progress is an Int with no range check here. Equality needs all three fields to match, so
    // each new progress value gives a state that is not equal to the previous one.
    public class Uploading(
        public final val text :String,
        public final val progress :Int,
        public final val thumbnailUriString :String?
    ):UploadState
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is Uploading) return false
            if(text != other.text) return false
            if(progress != other.progress) return false
            // A null thumbnail equals only another null thumbnail, because != on nullable strings
            // handles null.
            if(thumbnailUriString != other.thumbnailUriString) return false
            return true
        }

        override final fun hashCode() :Int
        {
            var result = text.hashCode()
            result = 31 * result + progress
            // A null thumbnail adds 0. For example, text "a" with progress 5 and no thumbnail
            // gives 31*(31*97+5) = 93372.
            result = 31 * result + (thumbnailUriString?.hashCode() ?: 0)
            return result
        }

        override final fun toString() :String
        {
            return "Uploading(text=$text, progress=$progress, thumbnailUriString=$thumbnailUriString)"
        }
    }

    // UploadingDone and UploadFailed each hold only text, yet they are never equal to each other,
    // because each equals first checks for its own class.
    public class UploadingDone(
        public final val text :String
    ):UploadState
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is UploadingDone) return false
            if(text != other.text) return false
            return true
        }

        override final fun hashCode() :Int
        {
            return text.hashCode()
        }

        override final fun toString() :String
        {
            return "UploadingDone(text=$text)"
        }
    }

    // Carries the upload type and the content id alongside the text, so a consumer can tell what
    // finished and where it ended up.
    public class UploadDone(
        public final val text :String,
        public final val uploadType :UploadType,
        public final val contentId :String
    ):UploadState
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is UploadDone) return false
            if(text != other.text) return false
            if(uploadType != other.uploadType) return false
            if(contentId != other.contentId) return false
            return true
        }

        override final fun hashCode() :Int
        {
            // Combines all three fields, so two UploadDone states with the same text but different
            // contentId differ.
            var result = text.hashCode()
            result = 31 * result + uploadType.hashCode()
            result = 31 * result + contentId.hashCode()
            return result
        }

        override final fun toString() :String
        {
            return "UploadDone(text=$text, uploadType=$uploadType, contentId=$contentId)"
        }
    }

    // Holds only the text to show. Nothing else about the failure is kept in this state.
    public class UploadFailed(
        public final val text :String
    ):UploadState
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is UploadFailed) return false
            if(text != other.text) return false
            return true
        }

        override final fun hashCode() :Int
        {
            return text.hashCode()
        }

        override final fun toString() :String
        {
            return "UploadFailed(text=$text)"
        }
    }

    // UploadDismissed keeps the upload type, so equality depends on it. Dismissing two different types
    // gives two unequal states.
    public class UploadDismissed(
        public final val uploadType :UploadType
    ):UploadState
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is UploadDismissed) return false
            if(uploadType != other.uploadType) return false
            return true
        }

        override final fun hashCode() :Int
        {
            return uploadType.hashCode()
        }

        override final fun toString() :String
        {
            return "UploadDismissed(uploadType=$uploadType)"
        }
    }
}
