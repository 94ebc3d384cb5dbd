/*
 * Shows one settings row with a switch, inflated from a binding into this frame and styled once in
 * init from its XML attributes: background, start icon, the count text, the comment and
 * description texts and whether the included sub-view shows. The checked state lives only in
 * notificationSwitch, and the Checkable methods read and write it there. The public setters change
 * the same child views afterwards. The comment and description texts also decide whether their
 * views are visible.
 */
package show.grip.presentation.shared.view.settings

import app.ui.binding.SwitchRowBinding
import androidx.core.content.ContextCompat as ContextColors
import show.grip.R.styleable as Styleables

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

class SettingsSwitchItemView constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), Checkable {
  /**
   * Assigned first in init; every other member reads it, so nothing may use it before inflation.
   */
  private lateinit var viewBinding: SwitchRowBinding

  init {
    // Passing true attaches the inflated row to this FrameLayout as its child.
    viewBinding = SwitchRowBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )

    // All attributes are copied into locals before recycle(), because the TypedArray must not be
    // read after it is recycled.
    context.obtainStyledAttributes(attrs, Styleables.SettingsSwitchItemView, 0, 0).let {
      val bgColor = it.getColor(
        0,
        ContextColors.getColor(context, 2131100187)
      )
      val leftIconDrawable = it.getDrawable(8)
      val countText = it.getText(10)
      val countTextColor = it.getColorStateList(11)
      // -1 means the attribute was not set; the sizes and the margin below are applied only when
      // they differ from it, so the layout's own values stay otherwise.
      val countTextSize = it.getDimensionPixelSize(12, -1)
      val countTextBotMargin = it.getDimensionPixelSize(13, -1)
      val commentText = it.getText(1)
      val commentTextColor = it.getColorStateList(2)
      val commentTextSize = it.getDimensionPixelSize(3, -1)
      val descText = it.getText(4)
      val descTextColor = it.getColorStateList(5)
      val descTextSize = it.getDimensionPixelSize(6, -1)
      val showIncluded = it.getBoolean(7, false)
      it.recycle()

      setBackgroundColor(bgColor)

      // The start icon is hidden when no drawable was given.
      viewBinding.toggleInclude.startIconImageView.isVisible = leftIconDrawable != null
      viewBinding.toggleInclude.startIconImageView.setImageDrawable(leftIconDrawable)

      viewBinding.toggleInclude.countText.text = countText
      countTextColor?.let { viewBinding.toggleInclude.countText.setTextColor(it) }
      // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the value to
      // pixels.
      if (countTextSize != -1) viewBinding.toggleInclude.countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize.toFloat())
      if (countTextBotMargin != -1) {
        // The count margin becomes the comment view's top margin, while left, right and bottom
        // keep their current values; for example, 8px gives a top margin of 8.
        viewBinding.toggleInclude.commentTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
          setMargins(
            leftMargin,
            countTextBotMargin,
            rightMargin,
            bottomMargin
          )
        }
      }

      // The comment view is shown only for non-empty text; otherwise it keeps the visibility from
      // the layout.
      if (!commentText.isNullOrEmpty()) {
        setCommentText(commentText)
        viewBinding.toggleInclude.commentTextView.isVisible = true
      }
      commentTextColor?.let { viewBinding.toggleInclude.commentTextView.setTextColor(it) }
      if (commentTextSize != -1) viewBinding.toggleInclude.commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentTextSize.toFloat())

      // Called even when descText is null, so a missing attribute hides the description.
      setDescText(descText)
      descTextColor?.let { viewBinding.toggleInclude.descTextView.setTextColor(it) }
      if (descTextSize != -1) viewBinding.toggleInclude.descTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize.toFloat())

      // Defaults to false, so the included view is hidden unless the attribute is set.
      viewBinding.toggleInclude.includedBinding.root.isVisible = showIncluded
    }
  }

  /**
   * There is no separate checked field; the switch is the single source of state.
   */
  override fun isChecked() = viewBinding.notificationSwitch.isChecked

  override fun setChecked(checked: Boolean) {
    viewBinding.notificationSwitch.isChecked = checked
  }

  override fun toggle() {
    viewBinding.notificationSwitch.isChecked = !viewBinding.notificationSwitch.isChecked
  }

  /**
   * Always makes the comment visible, even for empty text, unlike setDescText.
   */
  fun setCommentText(text: CharSequence) {
    viewBinding.toggleInclude.commentTextView.text = text
    viewBinding.toggleInclude.commentTextView.isVisible = true
  }

  fun setCommentTextColor(@ColorInt color: Int) {
    viewBinding.toggleInclude.commentTextView.setTextColor(color)
  }

  fun setDescText(text: CharSequence?) {
    viewBinding.toggleInclude.descTextView.text = text
    // For example, null or "" hides the view and "Daily" shows it.
    viewBinding.toggleInclude.descTextView.isVisible = text.isNullOrEmpty().not()
  }

  fun setDescTextColor(@ColorInt color: Int) {
    viewBinding.toggleInclude.descTextView.setTextColor(color)
  }

  /**
   * A resId of 0 clears the image and hides the icon.
   */
  fun setStatusIcon(@DrawableRes resId: Int) {
    viewBinding.toggleInclude.statusIconImageView.setImageResource(resId)
    viewBinding.toggleInclude.statusIconImageView.isVisible = resId != 0
  }

  /**
   * The title setters target countText, the same view that the count attributes style.
   */
  fun setTitleText(text: CharSequence) {
    viewBinding.toggleInclude.countText.text = text
  }

  fun setTitleTextColor(@ColorInt color: Int) {
    viewBinding.toggleInclude.countText.setTextColor(color)
  }
}
