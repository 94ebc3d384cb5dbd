package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ContentSubTagResponse(
	// 속성 ID.
	val tagSeq:Long,
	// 속성 명.
	val tagName:String,
	// 강조표시.
	val strong:Boolean,
	// 선택상태.
	val selected:Boolean,
) {
	/**
	 * No-arg constructor gives zero ID, empty name and both flags false.
	 */
	constructor() : this(0L, "", false, false)
}
