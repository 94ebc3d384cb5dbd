package com.zenvitec.booster.internal.feature.campaign.presentation.scratch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zenvitec.booster.internal.library.ui.toPxFloat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A grey cover over the lottery result that the finger scratches away. While scratchable, every
 * stroke reports the share of the cover already cleared (0..1) through revealedPercent().
 */
internal class ScratchOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    var scratchable: Boolean = false

    private val percentSubject = PublishSubject.create<Float>()
    private val path = Path()
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 32.toPxFloat(context)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private var revealed = false

    fun revealedPercent(): Observable<Float> = percentSubject

    /** Removes the whole cover, e.g. once enough of it is scratched. */
    fun reveal() {
        revealed = true
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            coverCanvas = Canvas(it).apply { drawColor(Color.LTGRAY) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (revealed) return
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scratchable || revealed) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                coverCanvas?.drawPath(path, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                path.reset()
                percentSubject.onNext(clearedShare())
            }
        }
        return true
    }

    /** Share of the cover's pixels already cleared, sampled on a coarse grid. */
    private fun clearedShare(): Float {
        val bitmap = cover ?: return 0f
        val step = 8
        var total = 0
        var cleared = 0
        for (x in 0 until bitmap.width step step) {
            for (y in 0 until bitmap.height step step) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
            }
        }
        return if (total == 0) 0f else cleared.toFloat() / total
    }
}
