package interaction;

/**
 * Model of a content page's interaction panel (non_live_interaction_view, ProductBinding's
 * listModel) that the page bindings (MultiSectionBinding, PageBinding) pass on. No built binding
 * reads a member of it yet, so it declares none.
 */
public interface InteractionModel {
}
