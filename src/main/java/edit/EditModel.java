package edit;

/**
 * Model of the video-error feedback section (video_error_feedback_view, ItemModelBinding) that the
 * page bindings (MultiSectionBinding, PageBinding) pass on. No built binding reads a member of it
 * yet, so it declares none.
 */
public interface EditModel {
}
