/*
 * Scroll view that always reports vertical scrolling as possible, in both directions, whatever its
 * content.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class AlwaysScrollView constructor(
  context: Context,
  attrs: AttributeSet?
) : ScrollView(context, attrs, 0) {
  override fun canScrollVertically(direction: Int) = true
}
