/*
 * Builds a settings row: inflates a row layout, looks up eight child views by id, wraps them in a
 * CardItemBinding4, then styles them from the arrowItem attributes given in XML. Texts, colours
 * and sizes keep the layout's own values when an attribute is absent, and blank title or
 * description text hides its view. After construction, the public setters and descText work
 * through the same binding, which init fills before anything else can touch it.
 */
package show.grip.presentation.shared.view.settings

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.CardItemBinding4
import app.ui.binding.SimpleBinding
import androidx.core.content.ContextCompat as ContextColors
import show.grip.R.styleable as Styleables
import androidx.viewbinding.ViewBindings

class SettingsArrowItemView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    lateinit var binding : CardItemBinding4

    private fun bindViews(attrs: AttributeSet?) {

        // Inflated without attaching so the root can be checked and cast below; addView then puts
        // it under this FrameLayout.
        val view = LayoutInflater.from(context).inflate(2131559220, this, false)
        addView(view)
        val arrowImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362045)
        val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362965)
        val descTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363120)
        val space = ViewBindings.findChildViewById<Space>(view, 2131363913)
        val badgeView = ViewBindings.findChildViewById<View>(view, 2131364028)
        val rightIconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131364855)
        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131364879)
        val footerTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131365147)
        // Every child is required; the nested branches pick the first missing id in declaration
        // order so the exception names that one.
        if (arrowImageView == null || titleTextView == null || descTextView == null || space == null || badgeView == null || rightIconView == null || iconView == null || footerTextView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        if (arrowImageView == null) {
                            2131362045
                        } else {
                            if (titleTextView == null) {
                                2131362965
                            } else {
                                if (descTextView == null) {
                                    2131363120
                                } else {
                                    if (space == null) {
                                        2131363913
                                    } else {
                                        if (badgeView == null) {
                                            2131364028
                                        } else {
                                            if (rightIconView == null) {
                                                2131364855
                                            } else {
                                                if (iconView == null) {
                                                    2131364879
                                                } else {
                                                    if (footerTextView == null) {
                                                        2131365147
                                                    } else {
                                                        2131365147
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                )
            )
        }
        val badge = SimpleBinding.bind(badgeView)
        binding = CardItemBinding4(
            view as ConstraintLayout,
            arrowImageView,
            titleTextView,
            descTextView,
            badge,
            rightIconView,
            iconView,
            footerTextView
        )

        // The indices passed to the getters below are positions in the arrowItem styleable; the
        // array is recycled only after the last read at the end of this method.
        val ta = context.obtainStyledAttributes(attrs, Styleables.arrowItem, 0, 0)

        val lIcon = ta.getDrawable(8)

        val footerText = ta.getText(10)
        val footerTextColor = ta.getColorStateList(11)
        // -1 means the attribute was not set; a real size arrives already converted to pixels, so
        // it is applied with COMPLEX_UNIT_PX to avoid scaling twice, e.g. 14sp at density 2 and
        // font scale 1 arrives as 28.
        val footerTextSize = ta.getDimensionPixelSize(12, -1)

        val titletext = ta.getText(0)
        val titletextColor = ta.getColorStateList(1)
        val titletextSize = ta.getDimensionPixelSize(2, -1)

        val subtitletext = ta.getText(3)
        val subtitletextColor = ta.getColorStateList(4)
        val subtitletextSize = ta.getDimensionPixelSize(5, -1)

        // badgeLeft drives the badge's visibility and isBadgeCenter the arrow image's; both
        // default to hidden.
        val badgeLeft = ta.getBoolean(6, false)
        val isBadgeCenter = ta.getBoolean(7, false)

        // The footer's visibility is left as the layout defines it; only its text, colour and size
        // are set here.
        binding.footerText.apply {
            this.text = footerText
            footerTextColor?.let {
                setTextColor(it)
            }
            if (footerTextSize != -1) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize.toFloat())
            }
        }

        binding.titleText.apply {
            // Null, empty or whitespace-only text gives GONE, so the row collapses instead of
            // leaving a blank line.
            visibility = if (titletext.isNullOrBlank()) View.GONE else View.VISIBLE
            this.text = titletext
            titletextColor?.let {
                setTextColor(it)
            }
            if (titletextSize != -1) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, titletextSize.toFloat())
            }
        }

        binding.descTextView.apply {
            visibility = if (subtitletext.isNullOrBlank()) View.GONE else View.VISIBLE
            this.text = subtitletext
            // Shown for any non-empty description, blank ones included
            binding.descTextView.isVisible = !subtitletext.isNullOrEmpty()
            subtitletextColor?.let {
                setTextColor(it)
            }

            if (subtitletextSize != -1) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitletextSize.toFloat())
            }
        }

        binding.badge.root.isVisible = badgeLeft
        // The colour is looked up from its resource each time backgroundColor is read.
        setBackgroundColor(backgroundColor)

        binding.arrowImageView.isVisible = isBadgeCenter

        // The drawable read from attribute 8 goes to rightIcon, which is shown only when one was
        // supplied.
        binding.rightIcon.apply {
            isVisible = lIcon != null
            setImageDrawable(lIcon)
        }
        ta.recycle()
    }

    private val backgroundColor: Int
        get() = ContextColors.getColor(context, 2131100187)

    /**
     * Returns whatever descTextView currently shows, including text set later by setDescText.
     */
    val descText: CharSequence
        get() = binding.descTextView.text

    /**
     * Writes to titleText with the same blank-hides rule as the XML title.
     */
    fun setCommentText(text: CharSequence?) {
        binding.titleText.apply {
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            this.text = text
        }
    }

    fun setDescText(text: CharSequence?) {
        binding.descTextView.apply {
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            this.text = text
        }
    }

    /**
     * A resId of 0 hides the icon and clears its image; any other id shows it.
     */
    fun setStatusIcon(resId: Int) {
        binding.icon.apply {
            isVisible = resId != 0
            setImageResource(resId)
        }
    }

    /**
     * Writes to footerText and leaves its visibility unchanged.
     */
    fun setTitleText(text: CharSequence?) {
        binding.footerText.text = text
    }

    /**
     * Runs after the property initializers; binding must be set here because every setter and
     * descText dereference the lateinit binding.
     */
    init {
        bindViews(attrs)
    }
}
