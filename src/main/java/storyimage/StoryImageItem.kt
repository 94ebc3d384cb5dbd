/*
 * Wraps one image URL as a value: two items are equal, hash alike and print alike exactly when
 * their url strings match.
 */
package storyimage

public final class StoryImageItem(
    public val url :String
)
{

    override final operator fun equals(other :Any?) :Boolean
    {
        if(this === other) return true
        if(other !is StoryImageItem) return false
        if(url != other.url) return false
        return true
    }

    override final fun hashCode() :Int
    {
        return url.hashCode()
    }

    override final fun toString() :String
    {
        return "StoryImageItem(url=$url)"
    }
}
