/*
 * Maps layout resource ids and root-view tags to generated binding classes, and the table here
 * holds just one layout, subone_layout. getDataBinder turns the resource id into a local constant
 * through a lookup table, checks the root view's tag string, and only then builds the binding.
 * getLayoutId goes the other way, from a tag string back to the resource id. collectDependencies
 * returns three library mappers, each a separate DataBinderMapperImpl.
 */
package com.rennerel.fastingapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennerel.fastingapp.databinding.SuboneLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SUBONELAYOUT = 1;

  /**
   * Translates R.layout ids to the small local constants used by the switch statements, and is
   * sized for its one entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rennerel.fastingapp.R.layout.subone_layout, LAYOUT_SUBONELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a key it does not hold, so any layout missing from the table
    // skips the block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required because the tag string, not the view type, decides which binding class
      // is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SUBONELAYOUT: {
          // The tag must match this exact string, _0 suffix included; any other non-null tag
          // throws instead of returning null.
          if ("layout/subone_layout_0".equals(tag)) {
            return new SuboneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subone_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur
    // here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout whose first view carries a tag still falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which becomes 0 here rather than being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so every id other than 0 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fitbit.fitbitapi.DataBinderMapperImpl());
    result.add(new com.fitbit.fitbitauth.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR: id 0 maps back to the name _all, and the nested class is initialised on first
   * access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from the root tag string to the R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/subone_layout_0", com.rennerel.fastingapp.R.layout.subone_layout);
    }
  }
}
