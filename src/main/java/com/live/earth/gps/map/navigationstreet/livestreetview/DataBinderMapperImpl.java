/*
 * Maps the app's two data-binding layouts, item_tutorial and item_type_map, to their binding
 * classes. A static table turns resource layout ids into small local ids. getDataBinder switches
 * on the local id, checks the root view's tag and constructs the binding. Layouts not in the table
 * give null, which leaves the lookup to other mappers such as the one collectDependencies returns.
 * The multi-view, tag and BR-name methods return fixed defaults, since nothing is registered for
 * them.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemTutorialBindingImpl;
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemTypeMapBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Mappers of the modules this one depends on.
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which getDataBinder treats
   * as an unknown layout.
   */
  private static final int LAYOUT_ITEMTUTORIAL = 1;

  private static final int LAYOUT_ITEMTYPEMAP = 2;

  /**
   * Keyed by R.layout id and valued by local id, sized for the two entries put in the static
   * block.
   */
  public static final SparseIntArray sLayouts = new SparseIntArray(2);

  static {
    sLayouts.put(R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
    sLayouts.put(R.layout.item_type_map, LAYOUT_ITEMTYPEMAP);
  }

  // Creates the binding for a layout root, checking its tag first.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_type_map gives 2 and reaches the second case, while a layout from
    // another module gives 0 and returns null.
    int localizedLayoutId = sLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be checked, so it throws instead of binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMTUTORIAL: {
          // Only this exact tag string is accepted; any other tag throws below rather than
          // building a binding over the wrong views.
          if ("layout/item_tutorial_0".equals(tag)) {
            return new ItemTutorialBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEMAP: {
          if ("layout/item_type_map_0".equals(tag)) {
            return new ItemTypeMapBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for item_type_map is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // No layout here has several roots, tags or variables.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 tells the caller that no layout is known for any tag.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No BR id is turned into a name here.
    return null;
  }
}
