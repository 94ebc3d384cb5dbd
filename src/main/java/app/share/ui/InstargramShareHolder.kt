/*
 * Keeps the screen's binding getter and the view model, which is exposed only as its
 * InstargramShareEventReceiver type.
 */
package app.share.ui

import co.dalleno.share.ui.instargram.viewmodel.InstargramShareViewModel
import sharebinding.InstargramShareBinding
import shareevent.InstargramShareEventReceiver

/**
 * 인스타그램 공유 화면의 바인딩 공급자와 이벤트 수신자를 보관한다.
 */
class InstargramShareHolder(
    getBinding: () -> InstargramShareBinding,
    eventReceiver: InstargramShareViewModel,
) {
    val binding: () -> InstargramShareBinding = getBinding
    val eventReceiver: InstargramShareEventReceiver = eventReceiver
}
