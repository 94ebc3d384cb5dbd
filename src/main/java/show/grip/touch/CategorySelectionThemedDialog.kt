/*
 * A title-less AppCompat dialog that fills the window and wraps any content it is given in a
 * container layout. The constructor turns theme 0 into the context's dialogTheme attribute, or a
 * light AppCompat dialog style if that is missing. Every setContentView overload goes through
 * wrapInContainer, which inflates the container, places the content, and wires a root click
 * listener, an accessibility delegate and a touch listener. The cancel flags kept here are read by
 * the accessibility delegate and by shouldCancelOnTouchOutside.
 */
package show.grip.touch

import show.grip.R
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import app.storydetail.callbacks.ClickDispatcher

class CategorySelectionThemedDialog(
    context: Context,
    theme: Int,
) : AppCompatDialog(
    context,
    when (theme) {
        /**
         * Theme 0 means no explicit theme: resolve R.attr.dialogTheme in the context theme,
         * following references, and use its resource id.
         */
        DEFAULT_THEME -> {
            val outValue = TypedValue()
            if (context.theme.resolveAttribute(
                    R.attr.dialogTheme,
                    outValue,
                    true,
                )
            ) {
                outValue.resourceId
            } else {
                // Used only when the context theme does not define dialogTheme.
                R.style.Theme_AppCompat_Light_Dialog
            }
        }
        else -> {
            // Any nonzero theme id is passed through unchanged.
            theme
        }
    },
) {
    companion object {
        internal const val DEFAULT_THEME = 0
    }

    // Copy of the platform flag, since Dialog has no getter for it;
    // DismissibleAccessibilityDelegate reads it to decide whether dismiss is offered.
    internal var cancelable = true
    private var canceledOnTouchOutside = true
    // Stays false until the touch-outside value is set explicitly or read once from the theme.
    private var cancelableRequested = false

    init {
        // Must run before any content is set, because window features cannot be requested after
        // the decor is installed.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun setContentView(
        @LayoutRes layoutResID: Int,
    ) {
        super.setContentView(wrapInContainer(layoutResID, null, null))
    }

    override fun setContentView(view: View) {
        // Layout id 0 makes wrapInContainer use the given view instead of inflating one.
        super.setContentView(wrapInContainer(0, view, null))
    }

    override fun setContentView(
        view: View,
        params: ViewGroup.LayoutParams?,
    ) {
        super.setContentView(wrapInContainer(0, view, params))
    }

    private fun wrapInContainer(
        @LayoutRes layoutResID: Int,
        viewResolved: View?,
        params: ViewGroup.LayoutParams?,
    ): FrameLayout {
        val containerView = View.inflate(context, R.layout.dialog_container, null) as FrameLayout
        val contentContainer = containerView.findViewById<ViewGroup>(R.id.category_selection_dialog_container)

        // A layout is inflated only when no view was passed; contentContainer supplies layout
        // params without attaching, and addView below attaches it.
        val view: View? =
            if (layoutResID != 0 && viewResolved == null) {
                layoutInflater.inflate(
                    layoutResID,
                    contentContainer,
                    false,
                )
            } else {
                viewResolved
            }

        if (params == null) {
            contentContainer.addView(view)
        } else {
            contentContainer.addView(view, params)
        }

        containerView.findViewById<View>(R.id.root_view).setOnClickListener(ClickDispatcher(this, 1))

        ViewCompat.setAccessibilityDelegate(
            contentContainer,
            DismissibleAccessibilityDelegate(this),
        )

        contentContainer.setOnTouchListener(TouchBlocker())

        return containerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // window may be null, so the flags are applied only when it exists; MATCH_PARENT on both
        // axes makes the dialog window cover the whole screen.
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Keeps the local copy in step with the value just passed to Dialog.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Matches Dialog's own rule: turning on cancel-on-touch-outside also makes the dialog
        // cancelable.
        if (cancel && !cancelable) {
            cancelable = true
        }
        canceledOnTouchOutside = cancel
        // Marks the value as explicit, so shouldCancelOnTouchOutside never overwrites it from the
        // theme.
        cancelableRequested = true
    }

    /** Until setCanceledOnTouchOutside is called, the theme's windowCloseOnTouchOutside decides. */
    internal fun shouldCancelOnTouchOutside(): Boolean {
        if (!cancelableRequested) {
            // The attribute is read once, defaulting to true when unset; setting
            // cancelableRequested afterward caches the result for later calls.
            val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
            canceledOnTouchOutside = a.getBoolean(0, true)
            a.recycle()
            cancelableRequested = true
        }
        return canceledOnTouchOutside
    }
}
