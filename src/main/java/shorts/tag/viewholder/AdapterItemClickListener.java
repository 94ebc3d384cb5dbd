/*
 * Click listener that holds a view holder and three strings. On each click it calls the holder's
 * onClickShorts function with the holder's current absolute adapter position and the three
 * strings.
 */
package shorts.tag.viewholder;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final TagShortsListViewHolder adapter;
    public final String text;
    public final String detail;
    public final String extra;

    public AdapterItemClickListener(TagShortsListViewHolder tagShortsViewHolder, String text, String detail, String extra) {
        this.adapter = tagShortsViewHolder;
        this.text = text;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        TagShortsListViewHolder tagShortsViewHolder = this.adapter;
        // The position is read when the click happens, not when the listener is built, so it
        // follows any moves of the item since then.
        tagShortsViewHolder.getOnClickShorts().invoke(Integer.valueOf(tagShortsViewHolder.getAbsoluteAdapterPosition()), this.text, this.detail, this.extra);
    }
}
