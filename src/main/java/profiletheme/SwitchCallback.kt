/*
 * Acts as one listener object for seven interfaces, with target as the object each callback acts
 * on. The inset, result and call overrides ignore tag. accept and invoke switch on tag, and each
 * falls back to an else branch. Which tag to pass therefore depends on the interface the instance
 * is handed to. Every branch casts target, and often the argument, to the type it needs.
 */
package profiletheme

import K2.A_2

import N2.p_2

import R3.H_2
import R3.c0_2

import U2.h0_2

import Vq.n_2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import app.ui.contract.ClickableItem
import com.facebook.internal.FacebookDialogFragment
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.global.Action
import com.dordavel.channel.plugin.android.network.RestSubscriber
import com.annimon.stream.function.Consumer
import rx.functions.Action1

import contentdata.PhoneNumberState

import f2.s0_2
import f2.w_2

import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenPresenter
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView

import mr.K_2

import show.grip.presentation.editprofle.background.BackgroundEditViewModel
import show.grip.presentation.beltefen.enroll.BelteFenEnrollViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.personalinfo.PersonalInfoViewModel
import show.grip.presentation.shared.view.TitleBar

import x.o_2

/** Shared callback whose behaviour is selected by [tag]; [target] is the object it acts on. */
class SwitchCallback(val target: Any?, val tag: Int) :
    Py.g_2<Any?>, w_2, p_2.a_2<Any?>, Consumer<Any?>, Action1<Any?>, K_2.c_2, o_2.b_2<Any?> {

    /**
     * Stores the holder as target with tag 2, the branch that invoke reserves for it; config is
     * not kept.
     */
    constructor(holder: H_2, config: c0_2) : this(holder, 2)

    /**
     * Sets the value from insets.d() as the title container's top margin and zeroes the other
     * three margins. Reassigning layoutParams makes the change take effect.
     */
    override fun a(view: View, insets: s0_2): s0_2 {
        val topInset = insets.d()
        val titleContainer = (target as TitleBar).findViewById<View>(2131365135)
        val params = titleContainer.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, topInset, 0, 0)
        titleContainer.layoutParams = params
        val insetsImpl = insets.a
        return if (!insetsImpl.n()) insetsImpl.c() else insets
    }

    override fun accept(value: Any?) {
        when (tag) {
            0 -> {
                (target as BackgroundEditViewModel).completeEvent.fire()
            }
            4 -> {
                val viewModel = target as MyShoppingViewModel
                // Logs the notice click before opening the notice list.
                viewModel.sendClickLog("list", "notice", null)
                viewModel.noticeNavigator.openNoticeList()
            }
            5 -> {
                val viewModel = target as BelteFenEnrollViewModel
                // Posts the view model's current enrollForm as the event value; the accepted value
                // is ignored.
                viewModel.enrollEvent.postValue(viewModel.enrollForm)
            }
            6 -> {
                Action.a(target as RestSubscriber<*>, value as ActionType)
            }
            9 -> {
                val state = value as PhoneNumberState
                (target as PersonalInfoViewModel).personalInfoView.showPhoneNumber(state.phoneNumber, state.phoneNumberVerified)
            }
            else -> {
                // Any unlisted tag, such as 1 or 3, treats target as a clickable item and passes
                // it its own data.
                val item = target as ClickableItem
                item.onClick(item.data)
            }
        }
    }

    /**
     * Acts only while the fragment has an activity. It finishes that activity with result -1
     * (Activity.RESULT_OK) and attaches the bundle's extras, or an empty Bundle when the bundle is
     * null. The error argument is unused.
     */
    override fun b(bundle: Bundle?, error: n_2?) {
        val fragment = target as FacebookDialogFragment
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent()
            intent.putExtras(bundle ?: Bundle())
            activity.setResult(-1, intent)
            activity.finish()
        }
    }

    override fun call(value: Any?) {
        SettingsScreenPresenter.c(target as SettingsScreenPresenter, value as SettingsScreenView.State)
    }

    override fun invoke(value: Any?) {
        when (tag) {
            2 -> {
                val tracks = (target as H_2).a
                tracks.a[0].a[0].a
            }
            else -> {
                // Any tag other than 2 passes two fields of target to the listener's
                // onPlayerStateChanged.
                val playbackInfo = target as h0_2
                (value as A_2.c_2).onPlayerStateChanged(playbackInfo.l, playbackInfo.e)
            }
        }
    }
}
