/*
 * Sealed base for store entries: each subclass fixes its viewType, so a when over subclasses can
 * be exhaustive.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

/**
 * viewType and viewId sit outside the subclass constructors, so data-class equals, hashCode and
 * toString ignore them.
 */
@Keep
sealed class StoreEntryResponse(val viewType: EntryTopicsHolder, val viewId: String) {
    /**
     * Every subclass shown calls this constructor, so each leaves viewId empty.
     */
    constructor(viewType: EntryTopicsHolder) : this(viewType, "")
}
