/*
 * Dialog variants, each carrying a lowercase string code, with an empty companion object.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class DialogType(val code: String) {
   COVERED("covered"),
   HALF("half"),
   QUARTER("quarter"),
   TINY("tiny");

   companion object
}
