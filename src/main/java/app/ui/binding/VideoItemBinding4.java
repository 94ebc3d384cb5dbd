/*
 * Abstract data-binding holder for a video item. It keeps references to a player view, a thumbnail
 * image, three text views, a rounded progress layout with its text and the content layout, plus a
 * ContentPlayerModel view model for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import app.model4.ContentPlayerModel;

// Binding class для видео item
public abstract class VideoItemBinding4 extends ViewDataBinding {
    
    public static final int defaultIndex = 0;
    
    // Поля (соответствуют android:id в XML)
    @NonNull
    public final GlideImageView thumbnailImage;
    @NonNull
    public final CoveredVideoPlayerView playerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RoundedFrameLayout progressLayout;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ConstraintLayout contentLayout;
    
    // ViewModel
    public ContentPlayerModel viewModel;
    
    /**
     * Parameters come in a different order from the fields: the player view is first, the
     * thumbnail second and the content layout comes before the texts. Callers must pass the views
     * in this constructor order.
     */
    public VideoItemBinding4(Object bindingComponent, View root,
                             CoveredVideoPlayerView playerView,
                             GlideImageView thumbnailImage,
                             ConstraintLayout contentLayout,
                             TextView titleText,
                             TextView subtitleText,
                             TextView priceText,
                             RoundedFrameLayout progressLayout,
                             TextView progressText) {
        // Reserves two local observable slots in ViewDataBinding for a subclass.
        super(bindingComponent, root, 2);
        
        this.thumbnailImage = thumbnailImage;
        this.playerView = playerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.contentLayout = contentLayout;
    }
}
