/*
 * Builds the navigation request that opens the my-history screen at a chosen tab, falling back to
 * the default tab. Each read of the arguments creates a new bundle that holds the tab under its
 * own key.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.domain.model.MyHistoryPageTabType
import java.io.Serializable

public data class MyHistoryNavAction(
  /**
   * この画面を開く時にどのタブを開くかを指定するためのパラメータ
   */
  public val myHistoryPageTabType: MyHistoryPageTabType = MyHistoryPageTabType.DEFAULT
) : NavDirections {
  public override val actionId: Int = R.id.action_to_my_history_fragment

  public override val arguments: Bundle
    get() {
      val __result = Bundle()
      // Parcelable is checked before Serializable. If the tab type implements neither, the bundle
      // is returned without the tab rather than failing.
      if (Parcelable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
        __result.putParcelable("myHistoryPageTabType",
            this.myHistoryPageTabType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
        __result.putSerializable("myHistoryPageTabType",
            this.myHistoryPageTabType as Serializable)
      }
      return __result
    }

  public override fun toString(): String =
      "ActionToMyHistoryFragment(myHistoryPageTabType=" + myHistoryPageTabType + ")"
}
