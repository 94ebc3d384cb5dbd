/*
 * Lists story images behind an add tile, telling the two kinds of row apart by the view types 0
 * and 1. getItemViewType sorts each item, onCreateViewHolder inflates the matching binding and
 * passes the constructor callbacks to the holder, and onBindViewHolder fills it. The add tile
 * shows a count out of ten and stops responding at ten. Each photo row loads its image with Glide
 * and reports clicks by adapter position. ListAdapter diffs submitted lists with
 * ShortsListViewItem.DIFF_CALLBACK.
 */
package story2

import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RoundedImageTextBinding
import app.ui.binding2.TwoImageBinding
import co.dalleno.story.R
import com.bumptech.glide.Glide
import image.ImageOptions
import app.story.ui3.ShortsListViewItem

class StoryImagesAdapter(
  private val onAddImageClicked: () -> Unit,
  private val onDeleteButtonClicked: (Int) -> Unit,
  private val onImageClicked: (Int) -> Unit
) : ListAdapter<ShortsListViewItem, RecyclerView.ViewHolder>(
  ShortsListViewItem.DIFF_CALLBACK
) {

  /**
   * AddImage maps to 0 and every other item to 1, so the create and bind methods branch only on
   * this number.
   */
  override fun getItemViewType(position: Int) =
    if (getItem(position) is ShortsListViewItem.AddImage) {
      0
    } else {
      1
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ) = if (viewType == 0) {
    val binding = RoundedImageTextBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )
    AddImageViewHolder(binding, onAddImageClicked)
  } else {
    val binding = TwoImageBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )
    ImageViewHolder(binding, onDeleteButtonClicked, onImageClicked)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
  ) {
    // The item is checked again before the cast, so a type-1 item that is not a Photo leaves the
    // holder unbound.
    if (getItemViewType(position) == 0) {
      val item = getItem(position)
      if (item is ShortsListViewItem.AddImage) {
        val viewHolder = holder as AddImageViewHolder
        viewHolder.binding.root.apply {
          // At the limit of ten the listener is cleared so a recycled view keeps no earlier
          // listener.
          if (item.added != 10) {
            setOnClickListener { viewHolder.onAddImageClicked() }
          } else {
            setOnClickListener(null)
          }
        }
        // MULTIPLY tints the icon gray once ten images have been added and blue below that.
        viewHolder.binding.image.setColorFilter(
          if (item.added == 10) {
            ContextCompat.getColor(
              viewHolder.binding.root.context,
              R.color.gray_lighter,
            )
          } else {
            ContextCompat.getColor(
              viewHolder.binding.root.context,
              R.color.blue,
            )
          },
          PorterDuff.Mode.MULTIPLY,
        )

        // title
        val addedColor = ContextCompat.getColor(
          viewHolder.binding.root.context,
          if (item.added == 10) {
            R.color.red
          } else {
            R.color.blue
          },
        )
        val max = 10
        // With added = 3 this gives "3/10" with only the "3" in blue; at 10 it reads "10/10" with
        // the count in red.
        val string = SpannableStringBuilder().apply {
          append(item.added.toString(), ForegroundColorSpan(addedColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          append("/")
          append(max.toString())
        }
        viewHolder.binding.title.text = SpannedString(string)
      }
    } else {
      val item = getItem(position)
      if (item is ShortsListViewItem.Photo) {
        val viewHolder = holder as ImageViewHolder
        viewHolder.binding.run {
          // The photo goes into the right image, whose click reports that item, while clicks on
          // the left image go to the delete callback.
          Glide.with(root)
            .load(item.image.model())
            .apply(ImageOptions.defaultOptions())
            .into(rightImage)

          // The position is read when clicked, so inserts or removes without a rebind still
          // report the current index.
          leftImage.setOnClickListener {
            val current = viewHolder.adapterPosition
            // A click that arrives while the holder has no adapter position is dropped instead of
            // passing NO_POSITION on.
            if (current != RecyclerView.NO_POSITION) {
              viewHolder.onDeleteButtonClicked(
                current,
              )
            }
          }
          rightImage.setOnClickListener {
            val current = viewHolder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
              viewHolder.onImageClicked(
                current,
              )
            }
          }
        }
      }
    }
  }
}
