/*
 * Provides a seek bar that can run symmetrically around zero and draws its current value above the
 * thumb. It keeps its own max and progress and pushes them into the base class through
 * refreshLayers with an offset, so the base always works from 0 up to max minus offset.
 * getProgress and the listener report values with the offset added back. In init the progress
 * layer is wrapped so that, in bidirectional mode, the fill is clipped from the centre towards the
 * thumb. onMeasure adds height for the label, and onDraw uses it.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

import app.util.orFalse

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

import app.common2.dp
import app.common2.spToPx

class BidirectionalSeekBar constructor(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(
  context, attrs,
  2130969894
) {

  /**
   * The logical values as callers see them, before the offset is applied.
   */
  private var max = 0

  private var progress = 0

  /**
   * Is -max in bidirectional mode and 0 otherwise; it is added to the base progress to give the
   * logical value.
   */
  private var offset = 0

  /**
   * The caller's listener, stored here because the base listener is the wrapper set in init.
   */
  private var listener: OnSeekBarChangeListener? = null

  private var bidirectionMode = false

  val textPaint: TextPaint = TextPaint().apply {
    color = Color.WHITE
    style = Paint.Style.FILL
    typeface = Typeface.DEFAULT_BOLD
    textSize = spToPx(14).toFloat()
    textAlign = Paint.Align.CENTER
    textAlignment = TEXT_ALIGNMENT_CENTER
  }

  val textBounds = Rect()

  private var textHeight = 0

  init {
    // textHeight is measured from the bounds of "H" and is recomputed on configuration changes.
    textPaint.getTextBounds("H", 0, 1, textBounds)
    textHeight = textBounds.height()

    super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
      override fun onStartTrackingTouch(seekBar: SeekBar) {
        listener?.onStartTrackingTouch(seekBar)
      }

      override fun onStopTrackingTouch(seekBar: SeekBar) {
        listener?.onStopTrackingTouch(seekBar)
      }

      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Converts base progress to the logical value; for example, with max 50 in bidirectional
        // mode, a base progress of 60 is reported as 10.
        listener?.onProgressChanged(seekBar, this@BidirectionalSeekBar.offset + progress, fromUser)
      }
    })

    // Wrap the progress layer so it can be drawn from the center
    progressDrawable.let { drawable ->
      if (drawable is LayerDrawable) {
        // Only the layer with id android.R.id.progress is replaced; other layers are left
        // untouched.
        for (i in 0 until drawable.numberOfLayers) {
          val id = drawable.getId(i)
          val item = drawable.getDrawable(i)!!
          val newLayer: Drawable? = when (id) {
            android.R.id.progress -> {
              BidirectionalProgressDrawable(item)
            }
            else -> null
          }
          if (newLayer != null) {
            drawable.setDrawableByLayerId(id, newLayer)
          }
        }
      }
    }

    refreshLayers()
  }

  fun setBidirectionMode(enable: Boolean) {
    bidirectionMode = enable
    refreshLayers()
  }

  override fun setMax(max: Int) {
    this.max = max
    refreshLayers()
  }

  /**
   * Must run after any change to max, progress or mode, because the base values are derived from
   * all three.
   */
  fun refreshLayers() {
    // In bidirectional mode the range runs from -max to max
    val offset = if (bidirectionMode) (-max) else 0

    this.offset = offset
    // For example, max 50 in bidirectional mode gives an offset of -50, a base max of 100, and a
    // base progress of 60 for a logical progress of 10.
    super.setMax(max - offset)
    super.setProgress(progress - offset)

    progressDrawable.let { drawable ->
      if (drawable is LayerDrawable) {
        for (i in 0 until drawable.numberOfLayers) {
          val (id: Int, layer: Drawable?) = drawable.getId(i) to drawable.getDrawable(i)
          when {
            id == android.R.id.progress && layer is BidirectionalProgressDrawable -> {
              layer.bidirectional = bidirectionMode
              val bidirectional = layer.bidirectional
              // In bidirectional mode the wrapped drawable stays fully filled and clipping decides
              // what is visible; otherwise it takes the wrapper's level again.
              layer.drawable?.level = if (bidirectional) 10000 else layer.level
            }
          }
        }
      }
    }
  }

  override fun setProgress(progress: Int) {
    this.progress = progress
    refreshLayers()
  }

  override fun getProgress(): Int {
    return this.offset + super.getProgress()
  }

  /**
   * Does not call super, so the wrapper installed in init stays attached and forwards to this
   * listener.
   */
  override fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
    this.listener = listener
  }

  override fun onConfigurationChanged(configuration: Configuration) {
    super.onConfigurationChanged(configuration)

    textPaint.getTextBounds("H", 0, 1, textBounds)
    textHeight = textBounds.height()
  }

  private fun getProgressText(): String {
    return if (bidirectionMode) {
      val progress = getProgress()
      (if (progress > 0) "+" else "") + progress
    } else {
      getProgress().toString()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val w = measuredWidth
    // Reserves the text height plus TEXT_MARGIN above the bar for the value label.
    val h = measuredHeight + textHeight + TEXT_MARGIN

    val widthSize = View.resolveSizeAndState(w, widthMeasureSpec, 0)
    val heightSize = View.resolveSizeAndState(h, heightMeasureSpec, 0)

    setMeasuredDimension(widthSize, heightSize)
  }

  override fun onDraw(canvas: Canvas) {
    val restoreCount = canvas.save()

    // Shifts the bar down by half the reserved space, so the label above the thumb has room.
    canvas.translate(
      0f,
      (textHeight + TEXT_MARGIN) / 2f
    )
    super.onDraw(canvas)

    val restoreCount1 = canvas.save()
    // Moves into the thumb's coordinate space, since the thumb bounds are relative to the padded
    // track minus thumbOffset.
    canvas.translate(
      paddingLeft - thumbOffset.toFloat(),
      paddingTop.toFloat()
    )
    // The label is centred on the thumb, with its baseline TEXT_MARGIN above the thumb's top.
    canvas.drawText(
      getProgressText(),
      thumb.bounds.exactCenterX(),
      (thumb.bounds.top - TEXT_MARGIN).toFloat(),
      textPaint
    )
    canvas.restoreToCount(restoreCount1)

    canvas.restoreToCount(restoreCount)
  }

  class BidirectionalProgressDrawable(
    drawable: Drawable
  ) : DrawableWrapperCompat(drawable) {

    private val clipBounds = Rect()

    var bidirectional = false

    override fun draw(canvas: Canvas) {
      if (this.bidirectional) {
        val drawable = this.drawable
        // Draws nothing when the wrapped drawable's level is 0.
        if (drawable != null && drawable.level == 0) return

        val bounds = bounds
        val level = this.level

        clipBounds.top = bounds.top
        clipBounds.bottom = bounds.bottom

        // Clip from the center towards the current level
        val bound = bounds.centerX()
        // The level runs from 0 to 10000, and 5000 is the centre. For example, with a centre of
        // 100, level 2500 clips from 50 to 100, and level 7500 clips from 100 to 150.
        if (level < 5000) {
          clipBounds.right = bound
          clipBounds.left = (bound * level).div(5000)
        } else {
          clipBounds.left = bound
          clipBounds.right = (level.minus(5000) * bound).div(5000) + bound
        }

        // Skips drawing for empty bounds; save and restore keep the clip from affecting later
        // drawing.
        if (bounds.width() > 0 && bounds.height() > 0) {
          canvas.save()
          canvas.clipRect(clipBounds)
          drawable?.draw(canvas)
          canvas.restore()
        }
      } else {
        // Outside bidirectional mode it draws like a plain wrapper, filling according to its
        // level.
        drawable?.bounds = bounds
        super.draw(canvas)
      }
    }

    override fun onLevelChange(level: Int): Boolean {
      // Keeps the wrapped drawable at 10000 in bidirectional mode, so that clipping alone sets the
      // visible part.
      return drawable?.setLevel(if (bidirectional) 10000 else level).orFalse()
    }
  }

  companion object {
    private val TEXT_MARGIN = 5.dp.toInt()
  }
}
