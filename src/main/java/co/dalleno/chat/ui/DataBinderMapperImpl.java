/*
 * Maps data-binding layout ids of the chat UI module to binding objects and chains to the mappers
 * of the modules it depends on. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local number, then the view's tag is checked before a
 * binding is built. ChatLayoutTags gives the reverse path, from a root tag string to a layout id.
 */
package co.dalleno.chat.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dalleno.chat.ui.view.DiamondMessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import co.dalleno.chat.ui.databinding.ChatItemViewMessageBinding;
import co.dalleno.chat.ui.databinding.ChatSpecialItemViewMessageBinding;
import show.grip.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CHATITEMVIEWMESSAGE = 1;

  private static final int LAYOUT_CHATSPECIALITEMVIEWMESSAGE = 2;

  /**
   * Layout resource id to local constant. SparseIntArray.get returns 0 for an unknown id, which is
   * why 0 is never used as a local constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_view_message, LAYOUT_CHATITEMVIEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_special_item_view_message, LAYOUT_CHATSPECIALITEMVIEWMESSAGE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: an id not in the table gives 0, so the method returns null and other mappers can
    // handle that layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag identifies which layout variant was inflated, so a root without one cannot be
      // matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATITEMVIEWMESSAGE: {
          // Only variant 0 of each layout is known here. Any other tag value throws instead of
          // falling back to null.
          if ("layout/chat_item_view_message_0".equals(tag)) {
            return new ChatItemViewMessageBinding(component, view, view.findViewById(R.id.message));
          }
          throw new IllegalArgumentException("The tag for chat_item_view_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSPECIALITEMVIEWMESSAGE: {
          if ("layout/chat_special_item_view_message_0".equals(tag)) {
            // Bound views: [0] root layout, [1] message view, [2] progress bar.
            Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, ChatSpecialItemViewMessageBinding.viewsWithIds);
            // The indices follow the array filled by mapBindings: the root at 0, the message view
            // at 1 and the progress bar at 2.
            ProgressBar progressBar = (ProgressBar) bindings[2];
            DiamondMessageView messageView = (DiamondMessageView) bindings[1];
            ChatSpecialItemViewMessageBinding binding = new ChatSpecialItemViewMessageBinding(component, view, messageView);
            // Tags are cleared from the bound views once they are no longer needed for lookup, and
            // the root is then tagged with the binding itself.
            binding.message.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            // Marks every binding expression dirty, so the first pending-bindings pass updates all
            // views.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for chat_special_item_view_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array means nothing was inflated, so there is nothing to bind.
    if (views.length == 0) {
      return null;
    }
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout in this module has multiple roots, so even a known id only has its tag checked
    // before null is returned.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, which is the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ChatLayoutTags.tagLayouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Supplies the mappers of other modules, so lookups that this mapper does not handle can be
   * tried there.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.dalleno.booster.ui.DataBinderMapperImpl());
    result.add(new co.dalleno.common.recyclerview.DataBinderMapperImpl());
    result.add(new co.dalleno.common.ui.DataBinderMapperImpl());
    return result;
  }

  public static final class ChatLayoutTags {
    public static final HashMap<String, Integer> tagLayouts;

    static {
      tagLayouts = new HashMap<String, Integer>(2);
      tagLayouts.put("layout/chat_item_view_message_0", co.dalleno.chat.ui.R.layout.chat_item_view_message);
      tagLayouts.put("layout/chat_special_item_view_message_0", co.dalleno.chat.ui.R.layout.chat_special_item_view_message);
    }
  }
}
