/*
 * Reports a Throwable for the LiveRouletteCouponViewModel held as receiver: it logs the Throwable,
 * turns it into a message with errorMessageConverter, and shows that message as a toast through
 * commonBrabeLia.
 */
package show.grip.presentation.contentplay.roulette

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

class ErrorHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Any argument that is not a Throwable makes this cast throw.
        p0 as Throwable
        (receiver as LiveRouletteCouponViewModel).run {
            // 발생한 에러 로그를 찍습니다.
            Timber.tag("LiveRouletteCouponVM")
            Timber.e(p0)
            // 에러 객체를 메시지로 변형해줍니다.
            val message = errorMessageConverter.toMessage(p0)
            // 실패했음을 알리는 토스트를 표시합니다.
            commonBrabeLia.showTopPrimaryToast(message)
        }
        return Unit
    }
}
