package store.dialog.binding

import databinding.DialogGripLiveStoreBinding

/**
 * 라이브 스토어 다이얼로그의 바인딩 조회와 닫기 동작 묶음
 */
class StoreDialogBindings(
    val getBinding: () -> DialogGripLiveStoreBinding,
    val dismissDialog: () -> Unit
)
