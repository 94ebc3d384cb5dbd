package app.contenttag;

/**
 * One item of the content-tag list a list screen's state (app.ui.contract.ListScreenState) hands
 * to its RecyclerView; no caller reads a member of it yet, so it declares none.
 */
public interface ContentTagItem {
}
