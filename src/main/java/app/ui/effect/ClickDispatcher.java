/*
 * Routes one View click to one of three handlers chosen by the kind given at construction, casting
 * target and payload to the types that branch expects.
 */
package app.ui.effect;

import android.view.View;

import co.dalleno.common.ui.widget.ExpandableTextView;

import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramPreviewItemView;
import com.dordavel.channel.plugin.android.view.integrations.instagram.OnInstagramThumbnailClickListener;

import adapter.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared click listener; {@code kind} selects how target and payload are used.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Kind 0 forwards the stored ExpandableTextView, not the clicked view v, to the target
            // listener.
            case 0:
                ExpandableTextView tv = (ExpandableTextView) payload;
                ((View.OnClickListener) target).onClick(tv);
                break;
            // Kind 1 passes the listener, the Instagram data and the clicked view to
            // InstagramPreviewItemView.a.
            case 1:
                InstagramPreviewItemView.a(
                    (OnInstagramThumbnailClickListener) target,
                    (InstagramData) payload,
                    v);
                break;
            // Any other kind invokes target with the holder's absolute adapter position, read at
            // click time. A target or payload of the wrong type for the kind throws
            // ClassCastException.
            default:
                ((Function1<Integer, Unit>) target).invoke(((BaseViewHolder) payload).getAbsoluteAdapterPosition());
                break;
        }
    }
}
