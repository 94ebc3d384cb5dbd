/*
 * Holds two no-argument callbacks that each forward to one view model method; one reports that the
 * shorts upload dismiss animation has ended, and the other starts a record-file check on the
 * profile.
 */
package uploadprogress

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel

/** ショート動画アップロード進捗の閉じるアニメーション終了時のコールバック */
class ShortsUploadCallback(
    private val viewModel: ShortsUploadProgressViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onDismissAnimationEnded()
}

/** 録画ファイルの確認を行うコールバック */
class ReloadProfileCallback(
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onCheckRecordFile()
}
