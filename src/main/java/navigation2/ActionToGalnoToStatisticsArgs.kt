/*
 * Builds the navigation request to the statistics destination, carrying a content id, a content
 * type and two flags. The arguments getter fills a new Bundle on each read and picks how to store
 * the content type from the interfaces its class implements. equals, hashCode and toString cover
 * all four fields.
 */
package navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.R
import show.grip.domain.model.ContentType

public class ActionToGalnoToStatisticsArgs(
  public val contentId: String,
  public val contentType: ContentType,
  public val fromGalnoTo: Boolean,
  public val isBroadcastRecorded: Boolean
) : NavDirections {
  public override val actionId: Int get() = R.id.action_toGalnoToStatistics

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("contentId", this.contentId)
    // The check is made on the class, not on the value. Parcelable wins when both apply, and an
    // enum, being Serializable, takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.putParcelable("contentType", this.contentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.putSerializable("contentType", this.contentType as Serializable)
    } else {
      // If the type implements neither interface, this is thrown on every read of arguments, not
      // at construction.
      throw UnsupportedOperationException(ContentType::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("fromGalnoTo", this.fromGalnoTo)
    result.putBoolean("isBroadcastRecorded", this.isBroadcastRecorded)
    return result
  }
  
  public override fun equals(other: Any?): Boolean {
  
  	// For an object of another type the first comparison is already false, because a String never
  	// equals false.
  	return contentId == ((((other as? ActionToGalnoToStatisticsArgs)?.contentId ?: false) as? String ?: false)) && contentType == (((other as? ActionToGalnoToStatisticsArgs)?.contentType ?: false) as? ContentType ?: false) && fromGalnoTo == (((other as? ActionToGalnoToStatisticsArgs)?.fromGalnoTo ?: false) as? Boolean ?: false) && isBroadcastRecorded == (((other as? ActionToGalnoToStatisticsArgs)?.isBroadcastRecorded ?: false) as? Boolean ?: false)
  }
  
  public override fun hashCode(): Int { var result = contentId.hashCode()
  	// Folds the fields in order as ((h1*31+h2)*31+h3)*31+h4, where a Boolean hashes to 1231 for
  	// true and 1237 for false.
  	result = 31 * result + contentType.hashCode()
  	result = 31 * result + fromGalnoTo.hashCode()
  	result = 31 * result + isBroadcastRecorded.hashCode()
  	return result }
  
  public override fun toString(): String  {
  	val sb = StringBuilder()
  	sb.append("ActionToGalnoToStatisticsFragment(")
  	sb.append("contentId=").append(contentId).append(", ")
  	sb.append("contentType=").append(contentType).append(", ")
  	sb.append("fromGalnoTo=").append(fromGalnoTo).append(", ")
  	sb.append("isBroadcastRecorded=").append(isBroadcastRecorded).append("")
  	sb.append(")")
  	return sb.toString()
  }
}
