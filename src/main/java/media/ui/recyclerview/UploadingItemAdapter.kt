/*
 * Binds MyShortsListItem entries into StatsItemBinding rows held by CommentViewHolder. The item's
 * upload state and flags decide what each row shows and which listeners it has. Each bind first
 * hides every status view, then fills the view count and cover. It then takes exactly one branch:
 * processing, error, punished, not published or normal. Every branch except the last dims the
 * cover.
 */
package media.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment.ui.ItemActionClickListener
import app.comment.ui.ItemClickListener
import app.comment.ui.ItemSecondaryClickListener
import app.comment.ui.CommentClickListener
import app.comment.ui.CommentViewHolder
import zendetec.UploadState
import app.shorts.list.MyShortsListItem
import app.shorts.list.CalviRaListItemActions
import app.ui.binding5.StatsItemBinding
import app.ui.callbacks.ClickActionListener
import app.ui.listeners.ButtonClickListener
import app.ui.listeners.ButtonClickListener2
import app.ui.binding.EditTextBindingBase
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide

class UploadingItemAdapter(private val actions: CalviRaListItemActions) :
    EditTextBindingBase<MyShortsListItem>(MyShortsListItem.DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StatsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return CommentViewHolder(binding, actions)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommentViewHolder).run {
            // A null item stops the bind before the reset below, so the row keeps what the
            // previous item left on it.
            val item = getItem(position) ?: return

            with(binding) {
                // Rows are recycled, so all four status views are hidden first. Each branch below
                // then shows at most one of them, and the normal branch shows none.
                uploadingText.visibility = View.GONE
                transcodingFailedText.visibility = View.GONE
                punishedGroup.visibility = View.GONE
                privateGroup.visibility = View.GONE

                numberValue.setNumberText(item.viewCount.toString())
                val postfix = ImageType.F_W360_H540.postfix
                Glide.with(root.context).load(item.coverUrl + postfix)
                    .into(iconLeft)
                // The state is checked before the flags, so a PROCESSING or ERROR item shows its
                // state text even when punished or unpublished. Only other states look at punished
                // and then published.
                when (item.resourceState) {
                    UploadState.PROCESSING -> {
                        uploadingText.visibility = View.VISIBLE
                        iconLeft.alpha = 0.5f
                        // Both listeners are cleared so a recycled row does not keep handlers
                        // bound to an earlier item, and a processing row takes no taps.
                        root.setOnClickListener(null)
                        iconRight.setOnClickListener(null)
                    }
                    UploadState.ERROR -> {
                        transcodingFailedText.visibility = View.VISIBLE
                        iconLeft.alpha = 0.5f
                        // A failed item keeps only the right icon active, through
                        // ClickActionListener with 1 as its first argument.
                        root.setOnClickListener(null)
                        iconRight.setOnClickListener(
                            ClickActionListener(
                                1,
                                this@run,
                                item
                            )
                        )
                    }
                    else -> if (item.punished) {
                        // punished is tested before published, so an item that is both punished
                        // and unpublished shows only the punished group.
                        punishedGroup.visibility = View.VISIBLE
                        iconLeft.alpha = 0.5f
                        root.setOnClickListener(
                            ButtonClickListener(
                                1,
                                this@run,
                                item
                            )
                        )
                        iconRight.setOnClickListener(
                            ButtonClickListener2(
                                1,
                                this@run,
                                item
                            )
                        )
                    } else if (!item.published) {
                        // Reached only when the item is neither punished nor published.
                        // CommentClickListener gets 0 here, where the other numbered listeners get
                        // 1.
                        privateGroup.visibility = View.VISIBLE
                        iconLeft.alpha = 0.5f
                        root.setOnClickListener(
                            ItemSecondaryClickListener(
                                this@run,
                                item
                            )
                        )
                        iconRight.setOnClickListener(
                            CommentClickListener(
                                0,
                                this@run,
                                item
                            )
                        )
                    } else {
                        // Alpha must be set back to full here, because a recycled row may still
                        // carry the 0.5 from a dimmed branch.
                        iconLeft.alpha = 1f
                        iconRight.setOnClickListener(
                            ItemClickListener(
                                this@run,
                                item
                            )
                        )
                        root.setOnClickListener(
                            ItemActionClickListener(
                                this@run,
                                item
                            )
                        )
                    }
                }
            }
        }
    }
}
