/*
 * Shows a full-width, cancelable modal card filled from a PopUpComponent, with a title, label,
 * image and confirm button, and records a page visit each time it is shown. Dependencies are
 * injected in onCreate, which Dialog runs during the first show(), so show(popUpComponent) must
 * call show() before it touches imageLoader.
 */
package com.zenvitec.booster.internal.feature.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.zenvitec.booster.databinding.BstPopUpDialogBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class PopUpDialog(context: Context) : Dialog(context) {
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Sent as the PAGE_NAME value of the visit event; set it before show(popUpComponent) to report
     * a different page.
     */
    var pageName: String = "pop_up_dialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        WelveVia.welveViaComponent.inject(this)
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

    fun show(popUpComponent: PopUpComponent) {
        // Runs first so that onCreate has injected imageLoader and the window exists before its
        // attributes are copied.
        show()

        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)

        val view = BstPopUpDialogBinding.inflate(layoutInflater)

        setContentView(view.root)

        view.title.text = popUpComponent.title
        view.label.text = popUpComponent.label
        view.confirmButton.text = popUpComponent.buttonText
        imageLoader.loadImageIntoAmbiguousSizeImage(view.imageView, popUpComponent.imageUrl)
        view.confirmButton.setOnClickListener { dismiss() }

        val data = mapOf(UserEventValueKey.PAGE_NAME to pageName)

        UserEventTracker.track(UserEventType.PAGE_VISIT, data)
    }

    companion object {
        const val defaultCode = 0
    }
}
