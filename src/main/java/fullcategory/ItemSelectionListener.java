/*
 * Callback that takes a selected position together with a long id.
 */
package fullcategory;

public interface ItemSelectionListener {
    void onItemSelected(int position, long id);
}
