/*
 * Splits a review between the ordinary TextView text and a tail painted by hand beneath it.
 * onMeasure wraps the review at the view's own text size. When that exceeds maxLines, the leading
 * paragraphs, up to maxLines minus reviewMaxLines lines, become the TextView text. The rest is
 * re-wrapped at reviewTextSize, and the bottom padding grows to leave room for it. onDraw then
 * paints up to reviewMaxLines of those lines into that padding. setReview only stores the text and
 * requests layout, so all splitting happens during measure.
 */
package show.grip.presentation.shared.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.common2.DensityUtils
import show.grip.R.styleable as Styleables
import kotlin.math.max
import kotlin.math.min

class ReviewView : AppCompatTextView {

    companion object{
        /**
         * Packs pieces greedily into lines joined by single spaces. Pieces are the text split at
         * newlines, so short paragraphs may share a line. A piece at least as wide as width is
         * first cut into character chunks by splitToFit.
         */
        fun wrapLines(
            text: String,
            width: Float,
            paint: TextPaint
        ): ArrayList<String> {
            val lines = ArrayList<String>()
            val words = ArrayList<String>()
            for (word in text.split("\n")) {
                if (paint.measureText(word) < width) {
                    addWordToLine(width, paint, lines, words, word)
                } else {
                    val splitWords = splitToFit(word,width,paint)
                    for (subWord in splitWords) {
                        addWordToLine(width,paint, lines, words, subWord)
                    }
                }
            }

            if (words.isNotEmpty()) {
                lines.add(TextUtils.join(" ", words))
            }

            return lines
        }

        private fun splitToFit(
            word: String,
            width: Float,
            paint: TextPaint
        ): List<String> {
            // An empty or fitting word is returned whole.
            if (TextUtils.isEmpty(word) || (paint.measureText(word) <= width)) {
                return listOf(word)
            }

            val temp = ArrayList<String>()
            var start = 0
            // Grows the chunk one character at a time. When the chunk reaches width, everything
            // but its last character is emitted and the next chunk starts at that character. With
            // 10 px characters and width 35, abcdefg gives abc, def and g.
            for (end in 1..word.length) {
                val sub = word.substring(start, end)
                if (paint.measureText(sub) >= width) {
                    temp.add(word.substring(start, end - 1))
                    start = end - 1
                }
                if (end == word.length) {
                    temp.add(word.substring(start, end))
                    break
                }
            }

            return temp
        }

        /**
         * Adds word to the open line. If the joined line reaches width, word is taken back, the
         * line is flushed to lines, and word opens the next line.
         */
        private fun addWordToLine(width:Float,paint: TextPaint, lines: ArrayList<String>, words: ArrayList<String>, word: String) {
            words.add(word)
            val ww = paint.measureText(TextUtils.join(" ", words))
            if (ww >= width) {
                words.removeAt(words.size - 1)
                lines.add(TextUtils.join(" ", words))
                words.clear()

                words.add(word)
            }
        }

    }
    private val reviewTextSize: Float
    private val textColor: Int
    private val alignment:Int
    private val reviewMaxLines:Int
    /**
     * The attribute offset plus a third of the TextView text size. It is added to each drawn
     * line's baseline and to the reserved padding.
     */
    private val baselineOffset:Int
    private val reviewLineSpacing:Float
    private val reviewPaint: TextPaint
    /**
     * Bottom padding as it was before onMeasure enlarges it. The else branch restores it, and
     * onDraw positions lines relative to it.
     */
    private val bottomPaddingOriginal:Int
    var reviewText:String = ""
    var displayLineCount:Int = 0
    var truncated:Boolean = false
    var lineStep:Float = 0f
    private val textBounds: Rect = Rect()
    private var remainingText:String = ""
    private var lines = emptyList<String>()
    /**
     * The last wrap result seen by onMeasure, compared by content so unchanged text skips the
     * work.
     */
    private var lastLines = emptyList<String>()
    constructor(context: Context, attributeSet: AttributeSet?) : super (context, attributeSet, 0) {
        // Attributes are read by index into the ATTRS array.
        val typedArray = context.obtainStyledAttributes(attributeSet, Styleables.ATTRS)
        reviewTextSize = typedArray.getDimension(5,DensityUtils.spToPx(12).toFloat())
        textColor = typedArray.getColor(1,Color.BLACK)
        alignment = typedArray.getInt(0,Paint.Align.LEFT.ordinal)
        reviewMaxLines = typedArray.getInt(3,0)
        baselineOffset = typedArray.getDimensionPixelSize(4,0)+(this.textSize/3).toInt()
        reviewLineSpacing = typedArray.getDimension(2,0.0f)
        reviewPaint = TextPaint(this.paint)
        bottomPaddingOriginal = this.paddingBottom
        typedArray.recycle()
        lines = emptyList()
        lastLines = lines
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the truncated state has a tail to paint.
        if(displayLineCount>0&&truncated) {
                val hasMore = lines.size > reviewMaxLines
                reviewPaint.textSize = reviewTextSize
                reviewPaint.color = textColor
                var index = 0
                lines.take(reviewMaxLines).forEach{ line->
                    var line = line
                    // When there are more lines than fit, the last drawn line loses its final four
                    // characters to two dots, so abcdefgh becomes abcd..
                    if(hasMore&&index == reviewMaxLines-1&&line.length>4) {
                       line = line.replaceRange((line.length-4)..<line.length, "..")
                    }
                    reviewPaint.getTextBounds(line,0,line.length-1,textBounds)
                    val x = when(alignment) {
                        // Alignment 0 anchors at x = 0 and 2 at the right edge. Any other value anchors
                        // at the horizontal centre, using the textAlign set in onMeasure.
                        0 -> 0f
                        2 -> canvas.width.toFloat()
                        else -> canvas.width.toFloat()/2
                    }
                    // Lines stack upward from the bottom: line index sits (displayLineCount -
                    // index) steps above the canvas bottom, shifted by the spacing and the
                    // original padding. For example, height 400, two lines, lineStep 40, spacing 4
                    // and padding 10 put them at 334 and 374 before baselineOffset is added.
                    val y = canvas.height-(displayLineCount-index)*lineStep+reviewLineSpacing+bottomPaddingOriginal
                    canvas.drawText(line,0,line.length,x,y+baselineOffset,reviewPaint)
                    index++
                }


        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        reviewPaint.textSize = textSize
        // Usable width: the measured or current width, capped by maxWidth, minus the horizontal
        // padding.
        val requiredWidth:Float = min(maxWidth.toFloat(),max(width, measuredWidth).toFloat())-paddingLeft-paddingRight

        val lines = wrapLines(this.reviewText,requiredWidth,reviewPaint).filter {
            !it.isBlank()
        }
        // Setting the text and padding below triggers another layout. When the wrap result is
        // unchanged, this check stops the cycle and the first super.onMeasure result stands.
        if(lines!=this.lastLines) {
            this.lastLines = lines
            if(lines.size>maxLines) {
                truncated = true
                val linesPart1 = mutableListOf<String>()
                // Lines left for the TextView after reserving reviewMaxLines for the painted tail.
                val headLineCount = maxLines - reviewMaxLines
                // offset in the review text where the part drawn below the text view begins
                var start = -1
                paragraphs@ for (paragraph in this.reviewText.split("\n")) {
                    // Starting at -1 puts the first paragraph at offset 0.
                    start += 1
                    // Unlike wrapLines, each fitting paragraph takes a whole line of its own here,
                    // and start advances by the characters taken. With ab\ncd\nef and
                    // headLineCount 2, start goes -1, 2, 5 and the tail is \nef.
                    if (reviewPaint.measureText(paragraph) < requiredWidth) {
                        linesPart1.add(paragraph)
                        start+=paragraph.length
                        if (linesPart1.size == headLineCount) {
                            break@paragraphs
                        }
                    } else {
                        val splitWords = splitToFit(paragraph,requiredWidth,reviewPaint)
                        for (part in splitWords) {
                            linesPart1.add(part)
                            start+=part.length

                            if (linesPart1.size == headLineCount) {
                                break@paragraphs
                            }
                        }
                    }
                }

                val linesPart2 = this.reviewText.substring(start,this.reviewText.length)
                this.remainingText = linesPart2
                this.text = linesPart1.joinToString("\n")
                val baseTextSize = reviewTextSize
                reviewPaint.textSize = baseTextSize
                // alignment indexes the Paint.Align entries, so only 0, 1 and 2 are accepted.
                reviewPaint.textAlign = Paint.Align.entries[alignment]
                // The tail is wrapped at reviewTextSize, the size onDraw paints with.
                val _lines = wrapLines(this.remainingText,requiredWidth,reviewPaint).filter {
                    it.length > 0
                }
                this.lines = _lines
                val lastLines = _lines.size.coerceAtMost(reviewMaxLines)
                this.displayLineCount = lastLines
                lineStep = baseTextSize+reviewLineSpacing
                // Reserves bottom padding for the painted lines so the TextView's own text stays
                // above them.
                setPadding(paddingLeft,paddingTop,paddingRight,bottomPaddingOriginal+baselineOffset+(lastLines*lineStep).toInt())
            } else {
                truncated = false
                // Not truncated: the wrapped lines become the text and the original bottom padding
                // returns.
                this.text = lastLines.joinToString("\n")
                setPadding(paddingLeft,paddingTop,paddingRight,bottomPaddingOriginal)
            }
            // Measures again with the new text and padding.
            super.onMeasure(widthMeasureSpec,heightMeasureSpec)
        }
    }

    /**
     * Stores the text and requests layout, and onMeasure then sets the displayed text.
     */
    fun setReview(text:CharSequence) {
        this.reviewText = text.toString()
        requestLayout()
    }

}
