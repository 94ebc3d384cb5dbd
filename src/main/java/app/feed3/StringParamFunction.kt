package app.feed3

import show.grip.data.cache.entity.PersonalInfoCacheEntity
import ui.rx.LiveFirestoreDataSource

/** 캡처한 문자열 파라미터로 동작하는 함수형 wrapper */
class StringParamFunction(private val param: String, private val _kind: Int) : (Any) -> Any {
    /**
     * Kind 0 expects a LiveFirestoreDataSource; any other kind expects a PersonalInfoCacheEntity,
     * and a different type throws ClassCastException.
     */
    override fun invoke(value: Any): Any {
        return when (_kind) {
            0 -> (value as LiveFirestoreDataSource).observeMbulkOnce(param)
            else -> {
                val entity = value as PersonalInfoCacheEntity
                // 두 번째, 세 번째 값만 바꾸고 나머지는 기존 값을 유지한다
                entity.copy(entity.component1(), param, true)
            }
        }
    }
}
