package notificationsettings.keyword

import app.convert.orZero
import io.reactivex.rxjava3.functions.Consumer
import show.grip.presentation.notificationsettings.keyword.KeywordChipItem

/** A keyword chip's close button: reports the chip's keyword sequence (0 without a keyword). */
class KeywordCloseClick(private val chip: KeywordChipItem) : Consumer<Any?> {
    override fun accept(t: Any?) {
        chip.onCloseIconClick(chip.keyword?.keywordSeq.orZero())
    }
}
