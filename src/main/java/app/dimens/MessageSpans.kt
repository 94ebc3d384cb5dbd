/*
 * Builds chat-message text as a SpannableStringBuilder that combines a colored, clickable
 * nickname, an optional inline badge image and the message body. buildMessage first works out the
 * nickname and message colors from the ChatMessage and then picks one of two layouts. When a
 * booster resource is given, it places nickname, image span and message at offsets it computes
 * itself. Otherwise it may add a drawn bonus bitmap or a clickable user badge at the front, then
 * hands off to appendClickable and appendSegment. buildNormalMessage reuses those two helpers with
 * listeners that do nothing, and because each helper appends at the current end and spans only
 * what it added, calls must run in display order.
 */
package app.dimens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.resource2.BannerResource
import booster.domain.BoosterBadge
import booster.BoosterGrade
import app.model7.ChatMessage
import app.common2.DensityUtils
import app.ui.span.CachedDrawableSpan
import kotlin.math.roundToInt
import show.grip.R
import show.grip.domain.model.MessageType

object MessageSpans {


    /**
     * 스킴 메세지는 HTML로, 그 외에는 클릭 가능한 색 텍스트로 추가
     */
    private fun appendSegment(
        builder: SpannableStringBuilder,
        message: String,
        schemeMessage: String,
        type: MessageType,
        fallbackColor: Int,
        messageClick: View.OnClickListener,
    ) {
        // Scheme messages show schemeMessage parsed as legacy-mode HTML, keeping whatever spans
        // the HTML yields; message is ignored and no click or color span is added for this type.
        if ( type == MessageType.SCHEME) {
            builder.append(HtmlCompat.fromHtml(schemeMessage, HtmlCompat.FROM_HTML_MODE_LEGACY))
        } else {
            // Offsets are read before appending: with builder length 5 and message "hi", both
            // spans cover [5, 7), and exclusive flags keep text inserted at either edge outside
            // them.
            val start = builder.length
            val end = start + message.length

            builder.append(message)
            builder.setSpan(ListenerClickSpan(messageClick), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(fallbackColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 텍스트가 있으면 클릭 가능한 색 텍스트와 공백 두 칸을 추가
     */

    fun appendClickable(
        builder: SpannableStringBuilder,
        text: String?,
        fallbackColor: Int,
        messageClick: View.OnClickListener,
    ) {
        // Null or empty text appends nothing, not even the trailing spaces, and no zero-length
        // span is set.
        if (text.isNullOrEmpty())
            return

        val start = builder.length
        val end = start + text.length

        builder.append(text)
        // This anonymous ClickSpanBase hands each click and its view to messageClick.
        builder.setSpan(
            object : ClickSpanBase() {

                override fun onClick(widget: View) {
                    messageClick.onClick(widget)
                }
            },
            start,
            end,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(ForegroundColorSpan(fallbackColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)

        // The two spaces separate this text from whatever the caller appends next, and they carry
        // no span.
        val space = "  "
        builder.append(space)
    }



    /**
     * Returns a new builder on every call; the colors are worked out once for both layouts,
     * boosterRes picks the layout, and the booster layout ignores schemeMessage, boosterBadge and
     * onBadgeClicked.
     */
    fun buildMessage(
        context: Context,
        message: ChatMessage,
        isBeforeUpdate: Boolean,
        userBadgeDrawable: Drawable?,
        boosterRes: Int?,
        onNicknameClicked: (View) -> Unit,
        onNormalMessageClicked: (View) -> Unit,
        onBadgeClicked: () -> Unit,
    ): SpannableStringBuilder {
        val nickColor = message.nameColor
        // useBadge only changes how nameColor's alpha is treated below; it is true whenever a
        // drawable is passed, even in the booster layout where that drawable is not shown.
        val useBadge = userBadgeDrawable != null

        // Priority: isBeforeUpdate forces the history color whatever nameColor is, then a
        // non-empty nameColor is used, and otherwise the gray resource; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        val nicknameFallbackColor = when {
            isBeforeUpdate -> ContextCompat.getColor(context, R.color.history_list_msg_text)
            !nickColor.isNullOrEmpty() -> {
                val colorOriginal = if (useBadge) {
                    Color.parseColor(nickColor)
                } else {
                    // Without a badge, a 7-character value such as "#FF0000" is rebuilt with alpha
                    // 178, giving argb(178, 255, 0, 0); other forms, such as the 9-character
                    // "#80FF0000" or a color name, keep their own alpha.
                    if (nickColor.length != 7) {
                        Color.parseColor(nickColor)
                    } else {
                        val nickColorParsed = Color.parseColor(nickColor)
                        Color.argb(
                            178,
                            Color.red(nickColorParsed),
                            Color.green(nickColorParsed),
                            Color.blue(nickColorParsed)
                        )
                    }
                }
                colorOriginal
            }

            else -> ContextCompat.getColor(context, R.color.gray)
        }

        val msgColor = message.msgColor
        // A null or empty msgColor falls back to the white resource, while a non-empty one must
        // parse or this throws.
        val msgFallbackColor =
            if (!msgColor.isNullOrEmpty()) {
                Color.parseColor(msgColor)
            } else {
                ContextCompat.getColor(context, R.color.white)
            }

        val nickname = message.nickname

        // Booster layout: nickname, two spaces, one space that carries the booster image, then the
        // message, all at offsets computed here.
        return if (boosterRes != null) {
            /** 부스터 오른쪽 사양 메세지 */


            val nicknameClickListener = View.OnClickListener { onNicknameClicked(it) }
            val messageClickListener = View.OnClickListener { onNormalMessageClicked(it) }

            val msg = message.message

            val ssb = SpannableStringBuilder()

            // imageStart stays 0 when there is no nickname, so the image span covers the first
            // character.
            var imageStart = 0
            if (nickname.isNullOrEmpty().not()) {
                val nicknameText = nickname.orEmpty()

                val nickEnd = nicknameText.length

                ssb.append(nicknameText)
                ssb.setSpan(
                    NicknameClickSpan(nicknameClickListener),
                    0,
                    nickEnd,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(nicknameFallbackColor),
                    0,
                    nickEnd,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Example: nickname "abc" ends at 3 and the two spaces fill 3 and 4, so imageStart
                // is 5 and the image covers [5, 6) once the next space is appended.
                imageStart = nickEnd + 2
                ssb.append("  ")
            }

            val imageEnd = imageStart + 1

            val imageDrawable = boosterRes

            // This space is the placeholder character the image span draws over, and it must be
            // appended before setSpan so the range exists.
            ssb.append(" ")
            val spanImageDrawable = CachedDrawableSpan(context, imageDrawable)
            spanImageDrawable.mode = -12

            ssb.setSpan(spanImageDrawable, imageStart, imageEnd, SPAN_EXCLUSIVE_EXCLUSIVE)


            // The message range starts right after the placeholder, so with imageEnd 6 and message
            // "hi" it covers [6, 8).
            val messageEnd = imageEnd + msg.length
            ssb.append(msg)
            ssb.setSpan(
                MessageClickSpan(messageClickListener),
                imageEnd,
                messageEnd,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(msgFallbackColor),
                imageEnd,
                messageEnd,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb
        } else {
            /**
             * 부스터 리소스가 없을 때의 메세지
             */

            val msg = message.message


            // A null scheme message becomes empty; it is read only when the message type is
            // SCHEME.
            val schemeMessage = message.schemeMessage?.message.orEmpty()

            val boosterBadge = message.boosterBadge

            // bounus is null when the message has no booster badge; otherwise it is rebuilt with
            // the grade looked up from the badge's bonus code.
            val bounus =
                boosterBadge?.let {
                    BoosterBadge(BoosterGrade.fromCode(it.bonusCount.code), it.bonusPrice)
                }

            /**
             * 메세지에 삽입될 이미지 처리
             */
            return SpannableStringBuilder().apply {
                // A bonus badge comes first: when one exists, userBadgeDrawable is not drawn and
                // onBadgeClicked is never attached.
                if (bounus != null) {
                    val bonus = bounus

                    val margin = DimenConstants.marginLarge
                    val imageHeight = margin
                    val againTop = DimenConstants.strokeWidth
                    // When no banner resource is found, the let below yields null and no bitmap,
                    // placeholder or spaces are appended.
                    val imageResource = BannerResource.from(bonus.bonusCount)

                    val boosterBackgroundBitmap = imageResource?.let {
                        val boosterBackgroundColor = ContextCompat.getColor(context, it.colorRes)
                        val boosterTextPaint = Paint().apply {
                            textSize = DensityUtils.dp(9).toFloat()
                            color = ContextCompat.getColor(context, R.color.white)
                            typeface = Typeface.DEFAULT_BOLD
                        }

                        val boosterCountString = bonus.bonusPrice.toString()
                        // The bitmap's width grows with the measured price text, so the rounded
                        // background fits the number.
                        val boosterTextWidth =
                            boosterTextPaint.measureText(boosterCountString).roundToInt()


                        // Inside this block, margin means gapTotal and shadows the outer margin;
                        // it adds to the bitmap width and sets the base of the text's x position.
                        val margin = DimenConstants.gapTotal
                        // The height is the background height plus strokeWidth, and the translate
                        // below leaves those top strokeWidth rows transparent.
                        val bitmapNew = Bitmap.createBitmap(
                            boosterTextWidth + margin + DimenConstants.insetStart,
                            imageHeight + againTop,
                            Bitmap.Config.ARGB_8888
                        )

                        val canvas = Canvas(bitmapNew)
                        // Shifting down by strokeWidth means every later draw call, including the
                        // text baseline, is measured from below the transparent strip.
                        canvas.translate(0F, againTop.toFloat())

                        ShapeDrawable(
                            RoundRectShape(
                                DimenConstants.cornerRadii,
                                null,
                                null
                            )
                        ).apply {
                            setTint(boosterBackgroundColor)
                            // The background spans the full bitmap width but only imageHeight
                            // rows, which after the translate ends exactly at the bitmap's bottom
                            // edge.
                            setBounds(0, 0, canvas.width, imageHeight)
                        }.draw(canvas)

                        // The icon is a marginMedium square inset by iconInset on both axes; if
                        // the drawable cannot be loaded, the badge is drawn without it.
                        val boosterIcon =
                            ContextCompat.getDrawable(context, R.drawable.ic_booster_badge)?.apply {
                                setBounds(
                                    DimenConstants.iconInset,
                                    DimenConstants.iconInset,
                                    DimenConstants.iconInset + DimenConstants.marginMedium,
                                    DimenConstants.iconInset + DimenConstants.marginMedium
                                )
                            }

                        boosterIcon?.draw(canvas)

                        // x is gapTotal plus borderWidth, and y is the baseline at textSizeSmall
                        // below the translated origin.
                        canvas.drawText(
                            boosterCountString,
                            margin + DimenConstants.borderWidth.toFloat(),
                            DimenConstants.textSizeSmall.toFloat(),
                            boosterTextPaint
                        )
                        bitmapNew
                    }

                    // The placeholder space goes in before the span is set, and a second plain
                    // space follows so the nickname does not touch the image.
                    boosterBackgroundBitmap?.let {
                        val customSpan = CachedDrawableSpan(context, it)
                        customSpan.mode = -12

                        val start = length
                        val end = length + 1

                        append(" ")
                        setSpan(customSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(" ")
                    }
                } else if (userBadgeDrawable != null) {
                    // The image span and a LambdaClickSpan share the same one-character range, so
                    // tapping the badge calls onBadgeClicked.
                    val customSpan = CachedDrawableSpan(userBadgeDrawable)
                    val onUserBadgeClickSpan = LambdaClickSpan(onBadgeClicked)

                    val start = length
                    val end = length + 1

                    append(" ")
                    setSpan(customSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(onUserBadgeClickSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(" ")
                }


                // These wrap the lambdas so the helpers can pass the clicked view through.
                val nicknameClickListener = View.OnClickListener { onNicknameClicked(it) }
                val messageClickListener = View.OnClickListener { onNormalMessageClicked(it) }
                // Order matters: any badge is already at the start, then comes the nickname with
                // two spaces, then the message segment.
                appendClickable(this, nickname, nicknameFallbackColor, nicknameClickListener)
                appendSegment(
                    builder = this,
                    message = msg,
                    schemeMessage = schemeMessage,
                    type = message.type,
                    fallbackColor = msgFallbackColor,
                    messageClickListener
                )
            }
        }
    }

    /**
     *
     * 일반 메세지 용
     */
    fun buildNormalMessage(
        nicknameFallbackColor: Int,
        msgFallbackColor: Int,
        nickname: String?,
        message: String,
    ): SpannableStringBuilder {
        // Both listeners are empty, so tapping the nickname or message runs no action.
        val nicknameClickListener = View.OnClickListener { }
        val messageListener = View.OnClickListener { }

        return SpannableStringBuilder().apply {

            // With NORMAL type, appendSegment always takes the colored-text path and never reads
            // the empty schemeMessage.
            appendClickable(this, nickname, nicknameFallbackColor, nicknameClickListener)
            appendSegment(
                builder = this,
                message = message,
                schemeMessage = "",
                type = MessageType.NORMAL,
                fallbackColor = msgFallbackColor,
                messageClick = messageListener
            )
        }
    }
}
