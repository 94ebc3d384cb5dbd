package app.dispatch5

import app.main.navigation.UserActionViewModel
import io.reactivex.rxjava3.kotlin.addTo
import app.shared.UiEventObserver
import show.grip.domain.model.BlockType

/**
 * kind 0 builds the block dialog title, kind 1 unblocks a user, any other value opens content.
 */
class TextActionRunner : Function0<Any> {
    val kind: Int
    val target: Any?
    val text: String
    val value: Any?

    constructor(kind: Int, target: Any?, text: String, value: String) {
        this.kind = kind
        this.target = target
        this.text = text
        this.value = value
    }

    /**
     * Used for the dialog title: target holds the block type and value holds the BoosterRankingLauncher.
     */
    constructor(blockType: BlockType, s: BoosterRankingLauncher, text: String) {
        kind = 0
        target = blockType
        value = s
        this.text = text
    }

    override fun invoke(): Any = when (kind) {
        // Temporary blocks get one string resource and all other block types another, each
        // formatted with text.
        0 -> { val type = target as BlockType; val id = if (type == BlockType.TEMPORARY_BLOCK) 2132017625 else 2132017630; val streamer = value as BoosterRankingLauncher; val string = streamer.dialogFragment.requireContext().getString(id, text); string }
        1 -> { val viewModel = target as UserActionViewModel; val unblockUser = viewModel.unblockUser; val userId = text
            // text is the user id to unblock; value goes into the toast shown on success
            // (main.navigation.PendingUserAction's case 0, whose other case waits on DiscoverViewModel).
            val disposable = unblockUser.execute(userId)
                .subscribe({ viewModel.commonBrabeLia.showMiddleToast(viewModel.getApplication<android.app.Application>().getString(2132019512, value as String)) }, viewModel::showActionError)
            // Kept in the view model's disposables so the request ends with the view model.
            disposable.addTo(viewModel.disposables); Unit }
        else -> { val observer = target as UiEventObserver; val contentViewModel = observer.contentViewModel; contentViewModel.openContent(text, value as String); Unit }
    }
}
