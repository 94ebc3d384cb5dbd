/*
 * Names four events as a sealed set: two dialog requests keyed by upload type, navigation to a
 * story by id, and a negative toast with a message. Each event is a class with one field, and its
 * equality, hash and string follow that field. Two events of the same class with equal values
 * therefore compare equal, and a when over ZendeTecEvent can cover all four without an else
 * branch.
 */
package zendetec

public sealed interface ZendeTecEvent
{

    // ShowEditEndDialog and ShowUploadEndDialog both wrap an UploadType but are not equal for the
    // same type, because each equals first checks for its own class.
    public class ShowEditEndDialog(
        public final val uploadType :UploadType
    ):ZendeTecEvent
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is ShowEditEndDialog) return false
            if(uploadType != other.uploadType) return false
            return true
        }

        override final fun hashCode() :Int
        {
            // The hash is just the type's hash, so both dialog events hash alike for the same type
            // while still being unequal. Equal hashes do not require equality.
            return uploadType.hashCode()
        }

        override final fun toString() :String
        {
            return "ShowEditEndDialog(uploadType=$uploadType)"
        }
    }

    public class ShowUploadEndDialog(
        public final val uploadType :UploadType
    ):ZendeTecEvent
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is ShowUploadEndDialog) return false
            if(uploadType != other.uploadType) return false
            return true
        }

        override final fun hashCode() :Int
        {
            return uploadType.hashCode()
        }

        override final fun toString() :String
        {
            return "ShowUploadEndDialog(uploadType=$uploadType)"
        }
    }

    // storyId is passed through as given, and nothing here checks its form.
    public class NavigateToStoryDetail(
        public final val storyId :String
    ):ZendeTecEvent
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is NavigateToStoryDetail) return false
            if(storyId != other.storyId) return false
            return true
        }

        override final fun hashCode() :Int
        {
            return storyId.hashCode()
        }

        override final fun toString() :String
        {
            return "NavigateToStoryDetail(storyId=$storyId)"
        }
    }

    // toString prints the message in full, for example ShowNegativeToast(message=Failed).
    public class ShowNegativeToast(
        public final val message :String
    ):ZendeTecEvent
    {

        override final operator fun equals(other :Any?) :Boolean
        {
            if(this === other) return true
            if(other !is ShowNegativeToast) return false
            if(message != other.message) return false
            return true
        }

        override final fun hashCode() :Int
        {
            return message.hashCode()
        }

        override final fun toString() :String
        {
            return "ShowNegativeToast(message=$message)"
        }
    }
}
