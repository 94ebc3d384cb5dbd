/*
 * Builds the center-positioned toast fragment and hands it the style chosen for it.
 */
package app.toast

import toast.ToastFragmentBase
import app.toast3.CommonMiddleToastState
import co.dalleno.common.toast.core.view.CommonToastFragment
import co.dalleno.common.toast.middle.view.CommonMiddleToastFragment

/**
 * 가운데로 나오는 토스트 기본형
 */
class MiddleToastFactory : ToastFragmentBase() {
    /**
     * 토스트 스타일
     */
    lateinit var style: CommonMiddleToastState

    /**
     * style must be assigned before this runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    override fun createFragment(): CommonToastFragment<*, *> {
        return CommonMiddleToastFragment().also { it.toastState = style }
    }
}
