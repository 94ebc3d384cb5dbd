/*
 * Adds spacing and optional drawable dividers between the groups of items in a RecyclerView whose
 * layout manager is a LinearLayoutManager subtype. Items are bucketed by getSpanGroupIndex and
 * getSpanIndex, which by default put one item in each group. getItemOffsets reserves half of a gap
 * on each side of an inner group boundary and the full gap at the outer edges, asking
 * SpacingLookUp for the gap between neighbouring positions. The draw pass walks the attached
 * children, asks the lookup for the same pairs, and places each divider inside the space the
 * offsets reserved.
 */
package app.recycler.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.DensityUtils
import kotlin.math.roundToInt

/**
 * drawOver picks whether dividers are painted above the children in onDrawOver (true) or beneath
 * them in onDraw (false). Every callback casts the attached layout manager to T, so the list's
 * layout manager must be a non-null T.
 */
open class SpacingItemDecoration<T : LinearLayoutManager>(val spacingLookUp: SpacingLookUp, val drawOver: Boolean) : RecyclerView.ItemDecoration() {
  companion object {

    /**
     * Shared default with zero dp of space and dividerResId 0, so it reserves no gap and
     * loadDrawable yields no divider for it.
     */
    @JvmField
    val defaultSpaceInfo = SpaceInfo(DensityUtils.dpToPx(0))

    /**
     * Resource id 0 means "no divider" and returns null, which makes each draw branch skip
     * painting; any other id is loaded anew through ContextCompat on every call.
     */
    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? {
      return if (resId != 0) {
        ContextCompat.getDrawable(context, resId)
      } else {
        null
      }
    }

    /**
     * Callers check the result for NO_POSITION and treat such a child as having no offsets or
     * dividers.
     */
    @JvmStatic
    fun getChildPosition(recyclerView: RecyclerView, view: View): Int {
      val viewHolder = recyclerView.getChildViewHolder(view)
      val position = viewHolder.adapterPosition
      return if (position == RecyclerView.NO_POSITION) {
        // fall back to the old position when the adapter position is unavailable
        viewHolder.oldPosition
      } else position
    }
  }

  /**
   * Describes one gap. _space is the requested size in pixels, dividerResId 0 means no drawable,
   * and gravity places the divider inside the gap along the scroll axis and across it.
   */
  data class SpaceInfo(val _space: Int, val dividerResId: Int = 0, val gravity: Int = Gravity.CENTER) {

    /**
     * Rounds the space up to an even number so it splits into two equal halves between neighbours:
     * _space 5 gives (5 + 1) / 2 * 2 = 6, _space 4 gives 5 / 2 * 2 = 4, and 0 stays 0.
     */
    val evenSpace = (_space + 1) / 2 * 2
  }

  /**
   * Column of a position inside its group. The default 0, together with the default group index,
   * makes every item its own group, as in a plain list; subclasses can override both.
   */
  open fun getSpanIndex(layoutManager: T, position: Int) = 0

  /**
   * Group of a position; by default the position itself. getSpanCount treats the last position's
   * group as the highest one.
   */
  open fun getSpanGroupIndex(layoutManager: T, position: Int) = position


  interface SpacingLookUp {

    /**
     * beforeIndex is NO_POSITION for the leading outer edge of the first group, and whenever no
     * earlier item in an earlier group shares the column. afterIndex is NO_POSITION for the
     * trailing outer edge of the last group, and whenever no later item shares the column.
     */
    fun getSpaceInfo(parent: RecyclerView, beforeIndex: Int, afterIndex: Int): SpaceInfo
  }


  /**
   * Finds the first later position that is in a later group and in the same or an earlier column:
   * the item across this item's trailing gap. With the default groups, position 3 of 10 returns 4,
   * and position 9 returns NO_POSITION because it is in the last group.
   */
  private fun findNextGroupStart(parent: RecyclerView, position: Int, itemCount: Int): Int {
    val groupIndex = getSpanGroupIndex(parent.layoutManager as T, position)
    val spanCount = parent.getSpanCount(itemCount)
    val spanIndex = getSpanIndex(parent.layoutManager as T, position)
    // Groups run from 0 to spanCount - 1, so the last group has no next group.
    if (groupIndex >= spanCount - 1) return RecyclerView.NO_POSITION
    for (i in position + 1..itemCount - 1) {
      if (getSpanGroupIndex(parent.layoutManager as T, i) > groupIndex && getSpanIndex(parent.layoutManager as T, i) <= spanIndex) {
        return i
      }
    }
    return RecyclerView.NO_POSITION
  }

  /**
   * Despite the name, this is the number of groups. For a GridLayoutManager it is the group of the
   * last item plus one; otherwise each item counts as one group. Example: 7 items in rows of 3 put
   * the last item in group 2, giving 3 groups.
   */
  private fun RecyclerView.getSpanCount(itemCount: Int): Int {
    if (layoutManager is GridLayoutManager) {
      val spanGroupIndex = getSpanGroupIndex(layoutManager as T, itemCount - 1)
      return spanGroupIndex + 1
    } else {
      return itemCount
    }
  }

  /**
   * Scratch rect reused for every child in both draw passes, so no Rect is allocated per frame;
   * each child overwrites its contents.
   */
  private val itemRect = Rect()

  //内部的itemView之间增加分割线
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    val orientation = (parent.layoutManager as T).orientation
    val position = getChildPosition(parent, view)
    // The pair is (leading, trailing) along the scroll axis. A child without a position gets (0,
    // 0); otherwise each side comes from the lookup's gap toward the neighbouring group.
    val offset = if (position == RecyclerView.NO_POSITION) Pair(0, 0) else {
      val groupIndex = getSpanGroupIndex(parent.layoutManager as T, position)
      val itemCount = parent.layoutManager?.itemCount ?: 0
      val spanCount = parent.getSpanCount(itemCount)

      val groupIndexCheck = getSpanGroupIndex(parent.layoutManager as T, position)
      val spanIndex = getSpanIndex(parent.layoutManager as T, position)
      var beforeIndex = RecyclerView.NO_POSITION
      // Only groups after the first can have a previous neighbour; for group 0, beforeIndex stays
      // NO_POSITION and the lookup is asked for the outer leading edge.
      if (groupIndexCheck > 0) {
        // Look for previous item
        for (i in position - 1 downTo 0) {
          if (getSpanGroupIndex(parent.layoutManager as T, i) < groupIndexCheck && getSpanIndex(parent.layoutManager as T, i) <= spanIndex) {
            beforeIndex = i
            break
          }
        }
      }

      val afterIndex = findNextGroupStart(parent, position, itemCount)
      val beforeSpaceInfo = spacingLookUp.getSpaceInfo(parent, beforeIndex, position)
      val afterSpaceInfo = spacingLookUp.getSpaceInfo(parent, position, afterIndex)
      // Outer edges take the whole gap and inner edges take half, so two neighbours together
      // reserve one evenSpace. Example, a vertical list of 3 items with every gap 6: item 0 gets
      // top 6 and bottom 3, item 1 gets 3 and 3, item 2 gets 3 and 6.
      val min = if (groupIndex <= 0) beforeSpaceInfo.evenSpace else beforeSpaceInfo.evenSpace / 2
      val max = if (groupIndex >= spanCount - 1) afterSpaceInfo.evenSpace else afterSpaceInfo.evenSpace / 2
      // With reverseLayout the first group sits at the bottom or right, so the pair is swapped.
      if ((parent.layoutManager as T).reverseLayout) {
        Pair(max, min)
      } else {
        Pair(min, max)
      }
    }
    // Only the scroll-axis sides are set; the cross-axis sides keep the zero that super wrote into
    // outRect.
    if (orientation == RecyclerView.HORIZONTAL) {
      outRect.left = offset.first
      outRect.right = offset.second
    } else {
      outRect.top = offset.first
      outRect.bottom = offset.second
    }
  }


  /**
   * For each attached child, draws up to three dividers: the leading one if the child is in the
   * first group, the one toward the next group if another group follows, and the trailing one if
   * the child is in the last group. Dividers go on the x axis inside the reserved gap and on the y
   * axis between the clip edges.
   */
  private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
    canvas.save()
    val left: Int
    val right: Int
    val bottom: Int
    val top: Int
    // Mind the names: bottom holds the upper y edge and top holds the lower y edge, and the
    // cross-axis placement below uses them that way. With clipToPadding, the canvas is clipped so
    // dividers stay out of the padding.
    if (parent.clipToPadding) {
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      bottom = parent.paddingTop
      top = parent.height - parent.paddingBottom
      canvas.clipRect(left, bottom, right, top)
    } else {
      left = 0
      right = parent.width
      bottom = 0
      top = parent.height
    }
    val childCount = parent.childCount
    val itemCount = parent.layoutManager?.itemCount ?: 0
    // With reverseLayout the groups run right to left, so the pass is drawn mirrored.
    val reverse = (parent.layoutManager as T).reverseLayout
    if (reverse) canvas.scale(-1f, 1f, parent.width / 2f, 0f)
    for (it in 0 until childCount) {
      val child = parent.getChildAt(it)
      val itemRect = itemRect
      parent.getDecoratedBoundsWithMargins(child, itemRect)
      // The bounds are mirrored to match the flipped canvas, so after scaling each divider lands
      // at the child's real position.
      if (reverse) itemRect.set(parent.width - itemRect.right, itemRect.top, parent.width - itemRect.left, itemRect.bottom)
      // Child translation, such as from item animations, moves the dividers with the child; it is
      // negated because the canvas is mirrored.
      val dx = if (reverse) -child.translationX else child.translationX
      val position = getChildPosition(parent, child)
      // A child without a position is skipped; later children in this frame still get dividers.
      if (position == RecyclerView.NO_POSITION) continue

      val groupIndex = getSpanGroupIndex(parent.layoutManager as T, position)
      val spacingLookUp = spacingLookUp
      // Leading edge of the first group: the full evenSpace gap runs from itemRect.left to
      // itemRect.left + evenSpace.
      if (groupIndex == 0) {
        //头部
        val spaceInfo = spacingLookUp.getSpaceInfo(parent, RecyclerView.NO_POSITION, position)
        val drawable = loadDrawable(parent.context, spaceInfo.dividerResId)
        if (drawable != null) {
          var left1 = itemRect.left + dx.roundToInt()
          // START keeps the divider at the gap's start, END moves it to the gap's end, and
          // anything else centres it; evenSpace 8 with a 2 px wide drawable centres it at left +
          // 3. START and END include the relative-direction bit, so Gravity.LEFT or RIGHT alone
          // matches neither and the divider is centred.
          if (spaceInfo.gravity and Gravity.START == Gravity.START) {

          } else if (spaceInfo.gravity and Gravity.END == Gravity.END) {
            left1 += spaceInfo.evenSpace - drawable.intrinsicWidth
          } else {
            val centerOffset = spaceInfo.evenSpace
            left1 += centerOffset / 2 - drawable.intrinsicWidth / 2
          }
          val right1 = left1 + drawable.intrinsicWidth
          var top1 = 0
          val bottom1: Int
          // Across the scroll axis, a drawable with no intrinsic height (-1) stretches from the
          // upper to the lower clip edge; otherwise TOP, BOTTOM or centring places it.
          if (drawable.intrinsicHeight == -1 || spaceInfo.gravity and Gravity.TOP == Gravity.TOP) {
            top1 = bottom
          } else if (spaceInfo.gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            top1 = top - drawable.intrinsicHeight
          } else {
            top1 = (top - bottom - drawable.intrinsicHeight) / 2 + bottom
          }
          bottom1 = if (drawable.intrinsicHeight == -1) {
            top
          } else {
            top1 + drawable.intrinsicHeight
          }
          drawable.setBounds(left1, top1, right1, bottom1)
          drawable.draw(canvas)
        }
      }
      val spanCount = parent.getSpanCount(itemCount)
      // Inner boundary: itemRect.right is where this child's half of the gap ends and the next
      // group's half begins, so it marks the middle of the gap.
      if (groupIndex < spanCount - 1) {
        //中间
        val nextGroupStartIndex = findNextGroupStart(parent, position, itemCount)
        val spaceInfo = spacingLookUp.getSpaceInfo(parent, position, nextGroupStartIndex)
        val drawable = loadDrawable(parent.context, spaceInfo.dividerResId)
        if (drawable != null) {
          // Measured from the middle, START moves back half a gap and END ends the drawable half a
          // gap ahead. With evenSpace 8 and width 2, END gives right + 2 and the default gives
          // right - 1.
          var left1 = itemRect.right + dx.roundToInt()
          if (spaceInfo.gravity and Gravity.START == Gravity.START) {
            left1 -= spaceInfo.evenSpace / 2
          } else if (spaceInfo.gravity and Gravity.END == Gravity.END) {
            left1 += spaceInfo.evenSpace / 2 - drawable.intrinsicWidth
          } else {
            val centerOffset = drawable.intrinsicWidth / 2
            left1 -= centerOffset
          }
          val right1 = left1 + drawable.intrinsicWidth
          var top1 = 0
          val bottom1: Int
          if (drawable.intrinsicHeight == -1 || spaceInfo.gravity and Gravity.TOP == Gravity.TOP) {
            top1 = bottom
          } else if (spaceInfo.gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            top1 = top - drawable.intrinsicHeight
          } else {
            top1 = (top - bottom - drawable.intrinsicHeight) / 2 + bottom
          }
          bottom1 = if (drawable.intrinsicHeight == -1) {
            top
          } else {
            top1 + drawable.intrinsicHeight
          }
          drawable.setBounds(left1, top1, right1, bottom1)
          drawable.draw(canvas)
        }
      }
      // Trailing edge of the last group: the full gap ends at itemRect.right, so positions are
      // measured backwards from it. With a single group, this branch runs together with the
      // leading branch and the middle branch is skipped.
      if (groupIndex == spanCount - 1) {
        //尾部
        val spaceInfo = spacingLookUp.getSpaceInfo(parent, position, RecyclerView.NO_POSITION)
        val drawable = loadDrawable(parent.context, spaceInfo.dividerResId)
        if (drawable != null) {
          // With evenSpace 8 and width 2, START gives right - 8, END gives right - 2, and centring
          // gives right - 5.
          var left1 = itemRect.right + dx.roundToInt()
          if (spaceInfo.gravity and Gravity.START == Gravity.START) {
            left1 -= spaceInfo.evenSpace
          } else if (spaceInfo.gravity and Gravity.END == Gravity.END) {
            left1 -= drawable.intrinsicWidth
          } else {
            val centerOffset = spaceInfo.evenSpace / 2
            left1 -= centerOffset + drawable.intrinsicWidth / 2
          }
          val right1 = left1 + drawable.intrinsicWidth
          var top1 = 0
          val bottom1: Int
          if (drawable.intrinsicHeight == -1 || spaceInfo.gravity and Gravity.TOP == Gravity.TOP) {
            top1 = bottom
          } else if (spaceInfo.gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            top1 = top - drawable.intrinsicHeight
          } else {
            top1 = (top - bottom - drawable.intrinsicHeight) / 2 + bottom
          }
          bottom1 = if (drawable.intrinsicHeight == -1) {
            top
          } else {
            top1 + drawable.intrinsicHeight
          }
          drawable.setBounds(left1, top1, right1, bottom1)
          drawable.draw(canvas)
        }
      }
    }
    // Undoes the clip and the mirror so later drawing uses an unchanged canvas.
    canvas.restore()
  }

  /**
   * Same three cases per child as drawHorizontal. TOP and BOTTOM place the divider within the gap
   * on the y axis, and START, END or centring place it between left and right.
   */
  private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
    canvas.save()
    val left: Int
    val right: Int
    val bottom: Int
    val top: Int
    // Here bottom and top only feed the clip rect; across the axis, dividers use left and right.
    if (parent.clipToPadding) {
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      bottom = parent.paddingTop
      top = parent.height - parent.paddingBottom
      canvas.clipRect(left, bottom, right, top)
    } else {
      left = 0
      right = parent.width
      bottom = 0
      top = parent.height
    }
    val childCount = parent.childCount
    val itemCount = parent.layoutManager?.itemCount ?: 0
    // With reverseLayout the groups run bottom to top, so the pass is drawn mirrored.
    val reverse = (parent.layoutManager as T).reverseLayout
    if (reverse) canvas.scale(1f, -1f, 0f, parent.height / 2f)
    for (it in 0 until childCount) {
      val child = parent.getChildAt(it)
      val itemRect = itemRect
      parent.getDecoratedBoundsWithMargins(child, itemRect)
      // Mirrors the bounds vertically to match the flipped canvas; dy is negated for the same
      // reason.
      if (reverse) itemRect.set(itemRect.left, parent.height - itemRect.bottom, itemRect.right, parent.height - itemRect.top)
      val dy = if (reverse) -child.translationY else child.translationY
      val position = getChildPosition(parent, child)
      if (position == RecyclerView.NO_POSITION) continue
      val groupIndex = getSpanGroupIndex(parent.layoutManager as T, position)
      val spacingLookUp = spacingLookUp
      if (groupIndex == 0) {
        //头部
        val spaceInfo = spacingLookUp.getSpaceInfo(parent, RecyclerView.NO_POSITION, position)
        val drawable = loadDrawable(parent.context, spaceInfo.dividerResId)
        if (drawable != null) {
          // The first group's full leading gap runs from itemRect.top to itemRect.top + evenSpace.
          // BOTTOM ends the drawable at the gap's end, and centring evenSpace 10 with a 4 px tall
          // drawable gives top + 3.
          var top1 = itemRect.top + dy.roundToInt()
          if (spaceInfo.gravity and Gravity.TOP == Gravity.TOP) {

          } else if (spaceInfo.gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            top1 += spaceInfo.evenSpace - drawable.intrinsicHeight
          } else {
            val centerOffset = spaceInfo.evenSpace
            top1 += centerOffset / 2 - drawable.intrinsicHeight / 2
          }
          val bottom1 = top1 + drawable.intrinsicHeight
          var left1 = 0
          val right1: Int
          // A drawable with no intrinsic width (-1) spans the whole width between the clip edges.
          if (drawable.intrinsicWidth == -1 || spaceInfo.gravity and Gravity.START == Gravity.START) {
            left1 = left
          } else if (spaceInfo.gravity and Gravity.END == Gravity.END) {
            left1 = right - drawable.intrinsicWidth
          } else {
            left1 = (right - left - drawable.intrinsicWidth) / 2 + left
          }
          right1 = if (drawable.intrinsicWidth == -1) {
            right
          } else {
            drawable.intrinsicWidth + left1
          }
          drawable.setBounds(left1, top1, right1, bottom1)
          drawable.draw(canvas)
        }
      }
      val spanCount = parent.getSpanCount(itemCount)
      if (groupIndex < spanCount - 1) {
        //中间
        val nextGroupStartIndex = findNextGroupStart(parent, position, itemCount)
        val spaceInfo = spacingLookUp.getSpaceInfo(parent, position, nextGroupStartIndex)
        val drawable = loadDrawable(parent.context, spaceInfo.dividerResId)
        if (drawable != null) {
          // itemRect.bottom is the middle of the inner gap, since each side reserved half of
          // evenSpace there.
          var top1 = itemRect.bottom + dy.roundToInt()
          if (spaceInfo.gravity and Gravity.TOP == Gravity.TOP) {
            top1 -= spaceInfo.evenSpace / 2
          } else if (spaceInfo.gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            top1 += spaceInfo.evenSpace / 2 - drawable.intrinsicHeight
          } else {
            val centerOffset = drawable.intrinsicHeight / 2
            top1 -= centerOffset
          }
          val bottom1 = top1 + drawable.intrinsicHeight
          var left1 = 0
          val right1: Int
          if (drawable.intrinsicWidth == -1 || spaceInfo.gravity and Gravity.START == Gravity.START) {
            left1 = left
          } else if (spaceInfo.gravity and Gravity.END == Gravity.END) {
            left1 = right - drawable.intrinsicWidth
          } else {
            left1 = (right - left - drawable.intrinsicWidth) / 2 + left
          }
          right1 = if (drawable.intrinsicWidth == -1) {
            right
          } else {
            drawable.intrinsicWidth + left1
          }
          drawable.setBounds(left1, top1, right1, bottom1)
          drawable.draw(canvas)
        }
      }
      if (groupIndex == spanCount - 1) {
        //尾部
        val spaceInfo = spacingLookUp.getSpaceInfo(parent, position, RecyclerView.NO_POSITION)
        val drawable = loadDrawable(parent.context, spaceInfo.dividerResId)
        if (drawable != null) {
          // The last group's full trailing gap ends at itemRect.bottom, so TOP moves up a whole
          // evenSpace and BOTTOM rests the drawable on that edge.
          var top1 = itemRect.bottom + dy.roundToInt()
          if (spaceInfo.gravity and Gravity.TOP == Gravity.TOP) {
            top1 -= spaceInfo.evenSpace
          } else if (spaceInfo.gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            top1 -= drawable.intrinsicHeight
          } else {
            val centerOffset = spaceInfo.evenSpace / 2
            top1 -= centerOffset + drawable.intrinsicHeight / 2
          }
          val bottom1 = top1 + drawable.intrinsicHeight
          var left1 = 0
          val right1: Int
          if (drawable.intrinsicWidth == -1 || spaceInfo.gravity and Gravity.START == Gravity.START) {
            left1 = left
          } else if (spaceInfo.gravity and Gravity.END == Gravity.END) {
            left1 = right - drawable.intrinsicWidth
          } else {
            left1 = (right - left - drawable.intrinsicWidth) / 2 + left
          }
          right1 = if (drawable.intrinsicWidth == -1) {
            right
          } else {
            drawable.intrinsicWidth + left1
          }
          drawable.setBounds(left1, top1, right1, bottom1)
          drawable.draw(canvas)
        }
      }
    }
    canvas.restore()
  }

  /**
   * Paints beneath the children only when drawOver is false; vertical lists use drawVertical and
   * any other orientation uses drawHorizontal.
   */
  final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(canvas, parent, state)
    if (!drawOver) {
      val orientation = (parent.layoutManager as T).orientation
      if (orientation == RecyclerView.VERTICAL) {
        drawVertical(canvas, parent)
      } else {
        drawHorizontal(canvas, parent)
      }
    }
  }

  /**
   * Paints above the children only when drawOver is true, so exactly one of the two passes draws
   * the dividers in each frame.
   */
  final override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(canvas, parent, state)
    if (drawOver) {
      val orientation = (parent.layoutManager as T).orientation
      if (orientation == RecyclerView.VERTICAL) {
        drawVertical(canvas, parent)
      } else {
        drawHorizontal(canvas, parent)
      }
    }
  }

  private val paint = Paint().apply { style = Paint.Style.FILL }


}
