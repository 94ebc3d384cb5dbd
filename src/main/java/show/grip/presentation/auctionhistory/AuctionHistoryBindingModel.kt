package show.grip.presentation.auctionhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import show.grip.R

/** The auction history list's row binding (auction_history_item_view, an AvatarItemBinding over a bid's ItemState). */
internal fun AuctionHistoryBindingModel(parent: ViewGroup): ViewDataBinding =
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.auction_history_item_view, parent, false)
