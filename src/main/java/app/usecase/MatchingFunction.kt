package app.usecase

import ui.rx.LiveFirestoreDataSource

// kind 0: 입력 문자열이 argument와 같은지 비교, 그 외: argument로 조회
class MatchingFunction(val argument: String?, val kind: Int) : Function1<Any, Any> {


    override fun invoke(p1: Any): Any {
        return when (kind) {

            0 -> {
                (p1 as String) == argument
            }


            else -> {
                (p1 as LiveFirestoreDataSource).observeBoosters(argument!!)
            }

        }
    }
}
