/*
 * Shows a dialog pinned to the bottom of the screen, built from a BottomSheetComponent and
 * coloured with a BrandColorTheme. The caller constructs the dialog and calls show(component,
 * theme). The platform's first show() runs onCreate, which injects imageLoader and
 * activityNavigator before the rest of show uses them. show then inflates the layout and shows
 * either a single confirm button or a list of tappable items; an item tap navigates and dismisses.
 * The show event and item clicks are reported to UserEventTracker.
 */
package com.zenvitec.booster.internal.feature.component

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstBottomSheetDialogBinding
import com.zenvitec.booster.databinding.BstBottomSheetDialogItemBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.DividerView
import com.zenvitec.booster.internal.library.ui.UpperCornerRoundDrawable
import com.zenvitec.booster.internal.library.ui.ViewUtil
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class BottomSheetDialog(private val context: Context) : Dialog(
    context,
    R.style.bst_bottom_sheet_dialog_style
) {
    /**
     * Filled by the injection in onCreate, so reading it before the dialog has been shown once
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens here, so it runs when show() first creates this dialog instance.
        WelveVia.welveViaComponent.inject(this)
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setBackgroundDrawableResource(R.color.bst_dimmer_base)
        window?.setWindowAnimations(R.style.bst_bottom_sheet_dialog_animation) // 아래에서 위로 쓱 올라오는 모션
    }


    fun show(
        bottomSheetComponent: BottomSheetComponent,
        brandColorTheme: BrandColorTheme
    ) {
        // show() comes first because it creates the window and runs onCreate, and the window
        // attributes, content view and injected fields below all depend on that.
        show()
        // Copies the current window attributes and overrides only width and gravity, so the sheet
        // spans the screen width at the bottom while other attributes keep their values.
        val layoutParams = android.view.WindowManager.LayoutParams()
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        window?.attributes = layoutParams
        // A new binding is inflated on every call, so calling show again replaces the whole
        // content rather than appending items to the old list.
        val binding = BstBottomSheetDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.label.text = bottomSheetComponent.label
        binding.title.text = bottomSheetComponent.title
        binding.confirmButton.text = bottomSheetComponent.buttonText
        binding.confirmButton.background = GradientDrawable().apply {
            cornerRadius = 8.toPxFloat(context)
            setColor(brandColorTheme.getPrimaryColor(context))
        }
        binding.bottomSheetLayout.background = UpperCornerRoundDrawable(
            color = ContextCompat.getColor(context, R.color.bst_background_default_container),
            radius = 8.toPxFloat(context)
        )
        imageLoader.loadAnimatedGifWithLoopCount(
            binding.imageView,
            bottomSheetComponent.imageResourceId,
            1
        )

        // 아래 아이템이 있으면 레이아웃을 아이템으로 바꾼다.
        if (bottomSheetComponent.items.isNotEmpty()) {
            // With items, the close button replaces the confirm button; without items, the empty
            // item container is hidden as well.
            binding.closeButton.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.closeButton.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
            binding.itemContainer.visibility = View.GONE
        }

        // item rendering
        bottomSheetComponent.items.forEach { item ->
            if (binding.itemContainer.childCount != 0) {
                // A divider goes before every item except the first, since the container is empty
                // only then; three items give five children: item, divider, item, divider, item.
                val dividerLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.toPxInt(context),
                )
                dividerLayoutParams.leftMargin = 20.toPxInt(context)
                dividerLayoutParams.rightMargin = 20.toPxInt(context)
                dividerLayoutParams.topMargin = 4.toPxInt(context)
                dividerLayoutParams.bottomMargin = 4.toPxInt(context)
                val divider = DividerView(context).apply {
                    this.layoutParams = dividerLayoutParams
                }
                binding.itemContainer.addView(divider)
            }
            val itemBinding = BstBottomSheetDialogItemBinding.inflate(layoutInflater)
            itemBinding.label.text = item.label
            itemBinding.title.text = item.title
            itemBinding.button.text = item.buttonText
            ViewUtil.changeBackgroundTint(
                itemBinding.button,
                brandColorTheme.getPrimaryColor(context)
            )
            imageLoader.loadImage(itemBinding.icon, item.iconUrl)
            (itemBinding.icon.background as LayerDrawable).findDrawableByLayerId(R.id.shape_circle)
                .apply {
                    // The icon's background must be a LayerDrawable whose shape_circle layer is a
                    // GradientDrawable, or these casts throw ClassCastException; that layer's fill
                    // is set to the subtle background colour.
                    this as GradientDrawable
                    setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bst_background_subtle
                        )
                    )
                }


            itemBinding.root.setOnClickListener {
                // The lookup lambda returns null for keys missing from destinationMap; after
                // navigating, the click is tracked and the dialog dismissed.
                activityNavigator.navigate(context, { key: String -> item.destinationMap[key] })
                UserEventTracker.track(UserEventType.BOTTOM_SHEET_ITEM_CLICK)
                this@BottomSheetDialog.dismiss()
            }
            binding.itemContainer.addView(itemBinding.root)
        }
        // An empty label hides its view instead of leaving a blank line; the title has no such
        // check.
        if (bottomSheetComponent.label.isEmpty()) {
            binding.label.visibility = View.GONE
        }

        // Both buttons only dismiss, and unlike item clicks neither tracks an event.
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Tracked once per show call, whatever the number of items.
        UserEventTracker.track(UserEventType.BOTTOM_SHEET_SHOW)
    }

    companion object
}
