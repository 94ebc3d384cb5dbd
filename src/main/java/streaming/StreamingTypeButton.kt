package streaming

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import show.grip.R
import show.grip.domain.model.LiveType

/**
 * The create screen's streaming type choice (live, test or record) and what its type buttons and
 * type guide show for it.
 */
enum class StreamingTypeButton(val liveType: LiveType) {
    LIVE(LiveType.LIVE),
    TEST(LiveType.TEST),
    RECORD(LiveType.RECORD),
    ;

    /** The type guide (warning and description rows) belongs to the test and record types only. */
    fun isTypeGuideVisible(): Boolean = this != LIVE

    fun isTypeGuideDividerVisible(): Boolean = this != LIVE

    fun isAttachChecked(): Boolean = this == LIVE

    fun isRecordTypeChecked(): Boolean = this == RECORD

    fun isTestTypeChecked(): Boolean = this == TEST

    /** The guide row's end icon: up while its description is open, down while it is closed. */
    fun getTypeIcon(context: Context, isDescriptionVisible: Boolean): Drawable? =
        ContextCompat.getDrawable(
            context,
            if (isDescriptionVisible) R.drawable.ic_type_guide_up else R.drawable.ic_type_guide_down,
        )
}
