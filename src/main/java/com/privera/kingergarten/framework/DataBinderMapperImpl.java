/*
 * Serves as a data-binding mapper that binds no layouts of its own: both getDataBinder overloads
 * return null, and the layout and tag tables are empty. collectDependencies passes lookup on to
 * the two library mappers it lists. The only binding-resource name it knows is id 0, "_all".
 */
package com.privera.kingergarten.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty, so get(layoutId) returns its default 0 for every id and neither tag check can
   * throw.
   */
  private static final SparseIntArray requiresTagIds;

  static {
    SparseIntArray tempRequiresTagIds = new SparseIntArray(0);
    requiresTagIds = tempRequiresTagIds;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // check if the view has included tag.
    if(requiresTagIds.get(layoutId)>0){
      if(view.getTag()==null){//If the view has no tag, throw an exception.
      throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags map to 0; with layoutIds empty, every tag does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 return null, SparseArray's result for a missing key.
    return BrIds.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // check if the view has included tag.
    if (views == null || views.length == 0) {
      return null;
    }
    if(requiresTagIds.get(layoutId)>0){
      if(views[0].getTag()==null){//If the view has no tag, throw an exception.
      throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> idToName = new SparseArray<String>(1);
    static {
      idToName.put(0, "_all");
    }

    private BrIds() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
