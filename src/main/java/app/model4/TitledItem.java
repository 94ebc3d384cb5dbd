/*
 * Has ListLiveBase's members plus a title that, unlike TitleHolder's, has no non-null marker.
 */
package app.model4;

public interface TitledItem extends ListLiveBase {

    CharSequence getTitle();
}
