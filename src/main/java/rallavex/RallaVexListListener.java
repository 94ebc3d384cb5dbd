/*
 * Declares one callback that receives a RallaVexListFragment when it is attached.
 */
package rallavex;

import co.dalleno.feed.ui.following.fragment.RallaVexListFragment;

public interface RallaVexListListener {
    void onFragmentAttached(RallaVexListFragment fragment);
}
