package navigation.destination

import live.viewmodel.ViewModelMarker

/**
 * 네비게이션 이벤트 상태.
 */
sealed class NavEvent : ViewModelMarker {

    /** 블로킹 중인 상태. */
    object Idle : NavEvent() {
        override val isBlocking = true
    }

    /** 블로킹하지 않는 상태. */
    object Ready : NavEvent()

    /** 네이티브 인자와 이벤트, 뒤로 가기 여부를 담는 상태. */
    data class Content(
        private var _nativeArgs: String? = null,
        private var _nativeEvent: String? = null,
        private var _navigateUp: Boolean = false
    ) : NavEvent()

    open val isBlocking = false
}
