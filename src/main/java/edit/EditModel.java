package edit;

import androidx.lifecycle.LiveData;

/**
 * Model of the video-error feedback section (video_error_feedback_view, ItemModelBinding) that the
 * page bindings (MultiSectionBinding, PageBinding) pass on: whether the section shows and its
 * message (TitleBinding; MakeHighlightViewModel computes both).
 */
public interface EditModel {

    LiveData<Boolean> isVisible();

    LiveData<String> getUnavailableMessage();
}
