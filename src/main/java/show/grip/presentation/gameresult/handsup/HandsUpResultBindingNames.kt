/*
 * Extension properties give the hands-up page its own names for parts of the result binding: the
 * header and footer lists, and five binding variables. Each var reads the binding's m-prefixed
 * field and writes through one of the binding's setters.
 */
package show.grip.presentation.gameresult.handsup

import app.ui.binding.GameResultBinding
import app.ui.binding.RecyclerBinding4
import app.ui.binding.RecyclerListBinding
import app.ui.contract.BannerListSetup
import app.ui.contract.ButtonViewModel
import app.ui.contract.GameResultViewModel
import app.ui.contract.HandsUpViewModel
import app.ui.contract.ListSectionViewModel

/** `hands_up_result_view`'s parts and variables under the hands-up page's names. */
val GameResultBinding.consumerGameResultListView: RecyclerListBinding get() = headerView
/**
 * The header view is the consumer list and the footer view, typed as RecyclerBinding4, is the
 * producer list.
 */
val GameResultBinding.producerGameResultListView: RecyclerBinding4 get() = footerView

var GameResultBinding.currentToast: GameResultViewModel?
    get() = mGameResultViewModel
    set(value) = setGameResultViewModel(value)
var GameResultBinding.dialogState: ButtonViewModel?
    get() = mButtonViewModel
    set(value) = setButtonViewModel(value)
var GameResultBinding.player: HandsUpViewModel?
    get() = mHandsUpViewModel
    set(value) = setHandsUpViewModel(value)
var GameResultBinding.headerState: ListSectionViewModel?
    get() = mResultInfoState
    set(value) = setResultInfoState(value)
/**
 * This one reads mBannerListHost but writes through setViewModel, not a setter named after the
 * field.
 */
var GameResultBinding.rankState: BannerListSetup.BannerListHost?
    get() = mBannerListHost
    set(value) = setViewModel(value)
