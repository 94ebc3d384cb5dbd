/*
 * Implements Fz.l_2 with a single invoke_2 whose behaviour is picked by kind, using target and
 * argument as captured values and p1 as the call argument. Each branch casts these three to the
 * types it expects, so a wrong pairing fails with ClassCastException before any work. Kinds 2, 3,
 * 5, 8 and the else branch configure the Q7.a_2 passed as p1 through setter calls and return
 * rz.I_2.a. The other branches build text, tabs or streams, handle an error, or post an event. Any
 * kind above 9 lands in the else branch.
 */
package app.dispatch2

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import app.main.navigation.q0_2
import app.common2.DensityUtils
import app.common2.SpannableHelper
import show.grip.domain.model.AlertCartAddedWebCallbackData
import show.grip.domain.model.DialogType
import show.grip.presentation.productwish.ProductWishNavDestFragment
import show.grip.presentation.story.product.StoryCartFragment
import show.grip.presentation.story.product.StoryProductFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import Vy.u0_2
import android.webkit.JsResult
import app.usecase.q8_2
import java.util.concurrent.TimeUnit

// kind selects which function body runs; target and argument are its captured values.
class KindedInvokeFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : Fz.l_2<Any, Any> {
    override fun invoke_2(p1: Any): Any {
        return when (kind) {
            0 -> {
                val info = p1 as YF.J
                // The header is a string resource read from target, followed by a newline. start
                // then marks where the first info line begins, so sizeSpan covers only that line.
                val builder = SpannableStringBuilder()
                    .append((target as show.grip.presentation.customerservice.a_2).Rd().getString(2132017784))
                    .append("\n")
                val sizeSpan = l9.g_2(DensityUtils.a(2))
                val start = builder.length
                // A null info.d or info.a is written as an empty string rather than skipped, so
                // both newlines are always present.
                val firstLine = info.d ?: ""
                val application = argument as Application
                SpannableHelper.a(builder, application, 2131101105, firstLine)
                builder.setSpan(sizeSpan, start, builder.length, 17)
                // append returns the same builder, so result is builder itself, now holding the
                // header, the sized first line, a newline and info.a.
                val result = builder.append("\n")
                SpannableHelper.a(result, application, 2131101105, info.a ?: "")
                result
            }
            1 -> {
                // p1 is the cart count and viewModel.O the product count; each is formatted into
                // its own tab title. For example, a cart count of 3 goes into the second tab.
                val cartCount = p1 as Long
                val viewModel = target as StoryProductViewModel
                val application = viewModel.Rd()
                val productCount = viewModel.O
                val productTitle: SpannedString = StoryProductViewModel.c_2.c(application, 2132018407, productCount)
                val productTab = FragmentInfo(1L, productTitle, StoryProductFragment::class.java)
                // Both slots are filled, with ids 1L and 2L, before the array is passed on, so no
                // null entry reaches sz.v_2.j.
                val tabs = arrayOfNulls<FragmentInfo>(2)
                tabs[0] = productTab
                val cartTitle: SpannedString = StoryProductViewModel.c_2.c(application, 2132017353, cartCount)
                tabs[1] = FragmentInfo(2L, cartTitle, StoryCartFragment::class.java)
                sz.v_2.j(tabs)
            }
            2 -> {
                val dialog = p1 as Q7.a_2
                dialog.h(C6.k_2(1))
                dialog.c(A7.B_2(3))
                dialog.g(Jn.b_2(4), false)
                val fragment = target as ProductWishNavDestFragment
                val value = argument as String
                dialog.f(HK.a_2(0, fragment, value))
                rz.I_2.a
            }
            3 -> {
                val dialog = p1 as Q7.a_2
                dialog.h(Nk.b_2(3))
                dialog.a(DL.a_2(4))
                dialog.c(C6.b_2(0))
                dialog.g(C6.g_2(0), false)
                val owner = target as Hk.f_2
                val value = argument as String
                dialog.f(De.x_2(1, owner, value))
                rz.I_2.a
            }
            4 -> {
                // o9.a_2.a runs on viewModel.D before the error is classified, so it happens for
                // every error.
                val error = p1 as Throwable
                val viewModel = target as P6.l_2
                o9.a_2.a(viewModel.D, K6.c_2.e_2.a)
                val isApiError = error is W7.b_2
                val errorMapper = viewModel.e
                val toastEvent = viewModel.B
                // Errors that are not W7.b_2 are logged under the SendBoosterViewModel tag, and
                // the mapped message is sent through toastEvent.
                if (!isApiError) {
                    val tree = kN.a_2.a
                    tree.k("SendBoosterViewModel")
                    tree.c(error)
                    toastEvent.wc(errorMapper.a(error))
                } else {
                    val code = (error as W7.b_2).a
                    // Code 300 puts the mapped message into the state together with argument, with
                    // literal backslash-n pairs turned into real line breaks.
                    if (code == 300) {
                        val state: MutableLiveData<K6.c_2> = viewModel.D
                        val message = errorMapper.a(error).replace("\\n", "\n")
                        val value = argument as String
                        state.setValue(K6.c_2.f_2(message, value))
                    } else if (500 <= code && code < 600) {
                        val tree = kN.a_2.a
                        tree.k("SendBoosterViewModel")
                        tree.c(error)
                        val string = viewModel.Rd().getString(2132017821)
                        toastEvent.wc(string)
                    }
                }
                rz.I_2.a
            }
            5 -> {
                val dialog = p1 as Q7.a_2
                dialog.h(Te.b_2(5))
                dialog.a(A7.A_2(2))
                dialog.c(A7.B_2(3))
                dialog.g(C6.g_2(0), false)
                val owner = target as Pm.a_2
                val value = argument as bm.a_2
                dialog.f(De.v_2(4, owner, value))
                rz.I_2.a
            }
            6 -> {
                val tab = p1 as q0_2
                // Only ordinal drives the branch below; the three Ry.a_2 values are shared by its
                // cases.
                val ordinal = tab.ordinal
                val emptyAction = Ry.a_2.c
                val emptyConsumer = Ry.a_2.d
                val operatorFunction = Ry.a_2.g
                val pager = target as show.grip.presentation.tagcontents.a_2.a_3
                val viewModel = argument as show.grip.presentation.tagcontents.a_2
                // One stream per tab position; an unexpected position throws.
                when (ordinal) {
                    // Positions 0 and 2 request the source with true and pass the result through
                    // Uy.s_2 and Uy.e_2 with pager callbacks. Position 1 passes false and returns
                    // the Uy.r_2 result without that step.
                    0 -> {
                        val pagingUseCase = pager.b
                        val source = q8_2.f(pagingUseCase, true)
                        val mapped = source.j(Cq.c_2(27, GG.q_2(viewModel, 9)))
                        val withOperator = Uy.r_2(mapped, operatorFunction)
                        val observed = Uy.s_2(
                            withOperator,
                            DM.l_2(21, e_2(pager, 11)),
                            emptyConsumer,
                            emptyAction,
                            emptyAction,
                            emptyAction,
                        )
                        Uy.e_2(observed, SH.b_2(pager, 1))
                    }
                    1 -> {
                        val pagingUseCase = pager.b
                        val source = q8_2.f(pagingUseCase, false)
                        val mapped = source.j(Aq.b_2(24, C5.g_2(17)))
                        Uy.r_2(mapped, operatorFunction)
                    }
                    2 -> {
                        val pagingUseCase = pager.b
                        val source = q8_2.f(pagingUseCase, true)
                        val mapped = source.j(k_2(25, DI.p_2(viewModel, 12)))
                        val withOperator = Uy.r_2(mapped, operatorFunction)
                        val observed = Uy.s_2(
                            withOperator,
                            DM.i_2(25, CI.h_2(pager, 10)),
                            emptyConsumer,
                            emptyAction,
                            emptyAction,
                            emptyAction,
                        )
                        Uy.e_2(observed, DI.n_2(pager, 3))
                    }
                    else -> throw rz.p_2(0)
                }
            }
            7 -> {
                // The first value of u is combined through Jy.A_2.w with a 1900 ms timer and
                // jz.m_2.a. That result and source are then wrapped in u0_2 and Vy.O_2, which
                // becomes this branch's value.
                val source = (target as show.grip.presentation.game.b_2).w
                val firstValue = (argument as show.grip.presentation.game.b_2.g_2).u.firstOrError()
                val timer = Jy.A_2.s(1900L, TimeUnit.MILLISECONDS)
                val zipped = Jy.A_2.w(firstValue, timer, jz.m_2.a).t()
                Vy.O_2(u0_2(source, zipped))
            }
            8 -> {
                val dialog = p1 as Q7.a_2
                val message = argument as String
                dialog.i(Ej.e_2(message, 4))
                dialog.c(C6.b_2(0))
                // Here target is the JsResult and its handlers are attached to the dialog; unlike
                // the other dialog kinds, g receives true.
                val jsResult = target as JsResult
                dialog.e(HE.e_2(jsResult, 2))
                dialog.g(C6.g_2(0), true)
                dialog.f(XC.a_2(jsResult, 1))
                // onDismissed is a reference to JsResult.cancel. dialog.a is then replaced by the
                // S7.e_2.a result built from the current dialog.a and that reference.
                val onDismissed = hN.a_2(0, jsResult, JsResult::class.java, "cancel", "cancel()V", 0)
                dialog.a = S7.e_2.a(dialog.a, null, null, onDismissed, 7)
                rz.I_2.a
            }
            9 -> {
                val param = p1 as AlertCartAddedWebCallbackData.Param
                val dialogEvent = (target as show.grip.presentation.contentplayproducts.h_2).Z
                val id = (argument as gN.d_2.b_2).a
                val url = param.url
                val type: DialogType = param.type
                // Unlike the dialog kinds, this result goes out through dialogEvent, with id taken
                // from argument and the scale type derived from param.type.
                val scaleType = DialogScaleType.a_2.a(type)
                val useTopPadding = param.useTopPadding
                dialogEvent.postValue(iN.a_2(id, url, scaleType, useTopPadding, true))
                rz.I_2.a
            }
            else -> {
                val dialog = p1 as Q7.a_2
                // target and argument swap roles compared with kinds 2, 3 and 5: target is the
                // message and argument the owner, and the same message feeds both i and f.
                val message = target as String
                dialog.i(HI.e_2(message, 8))
                dialog.c(C6.b_2(0))
                dialog.g(C6.g_2(0), false)
                val owner = argument as qH.a_2
                dialog.f(HK.a_2(5, owner, message))
                rz.I_2.a
            }
        }
    }
}
