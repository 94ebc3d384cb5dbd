package show.grip.data.api.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills imageUrl from the JSON key imagePath.
 */
@Keep
data class ContentTagResponse(
	// 속성 ID.
	val tagSeq:Long,
	// 속성 명.
	val tagName:String,
	// 속성 확장 정보.
	val scheme:String?,
	// 아이콘 URL.
	@SerializedName(value = "imagePath")
	val imageUrl:String? = null,
	val imageWidth:Int? = null,
	val imageHeight:Int? = null,
	// 자식 속성 리스트.
	val children:List<ContentSubTagResponse>,
) {
	/**
	 * Empty placeholder: zero ID, empty name, nulls, and no children.
	 */
	constructor() : this(0L, "", null, null, null, null, emptyList())

	companion object {
		// Shared empty instance, so a missing tag can be a non-null value compared against.
		val INVALID = ContentTagResponse()
	}
}
