/*
 * Maps this module's layout resource ids to their binding classes, so a view inflated from one of
 * these 17 layouts gets the right ViewDataBinding. A layout id is first turned into a local code
 * from 1 to 17 through layoutCodes. The view's tag must then equal that layout's tag string, or an
 * exception is thrown. getLayoutId does the reverse lookup from tag to layout id through
 * InnerLayoutIdLookup. collectDependencies lists mappers from four other modules so they can be
 * searched too, and convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. All three tables are filled once in static initializers before any lookup runs.
 */
package com.privera.kingergarten.campus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.databinding.ActivityBabyCreateBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityBabyDetailBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityCampusStoryBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityCreateStoryBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityFoodListBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityHomeworkBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityHomeworkCreateBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityHomeworkDetailBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityIntroductionBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityStarBabyBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityUrgentBindingImpl;
import com.privera.kingergarten.campus.databinding.ActivityWeekRecipeBindingImpl;
import com.privera.kingergarten.campus.databinding.CampusFoodListSearchHeaderviewBindingImpl;
import com.privera.kingergarten.campus.databinding.CampusFragmentLayoutBindingImpl;
import com.privera.kingergarten.campus.databinding.CampusHomeworkTypeGridItemLayoutBindingImpl;
import com.privera.kingergarten.campus.databinding.CampusHomeworkTypeItemLayoutBindingImpl;
import com.privera.kingergarten.campus.databinding.CampusStoryEditviewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper handles needs four matching entries: a LAYOUT_ constant, a layoutCodes
 * entry, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup. Missing any one of
 * them makes the layout fail to bind here or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * has to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBABYCREATE = 1;

  private static final int LAYOUT_ACTIVITYBABYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCAMPUSSTORY = 3;

  private static final int LAYOUT_ACTIVITYCREATESTORY = 4;

  private static final int LAYOUT_ACTIVITYFOODLIST = 5;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 6;

  private static final int LAYOUT_ACTIVITYHOMEWORKCREATE = 7;

  private static final int LAYOUT_ACTIVITYHOMEWORKDETAIL = 8;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 9;

  private static final int LAYOUT_ACTIVITYSTARBABY = 10;

  private static final int LAYOUT_ACTIVITYURGENT = 11;

  private static final int LAYOUT_ACTIVITYWEEKRECIPE = 12;

  private static final int LAYOUT_CAMPUSFOODLISTSEARCHHEADERVIEW = 13;

  private static final int LAYOUT_CAMPUSFRAGMENTLAYOUT = 14;

  private static final int LAYOUT_CAMPUSHOMEWORKTYPEGRIDITEMLAYOUT = 15;

  private static final int LAYOUT_CAMPUSHOMEWORKTYPEITEMLAYOUT = 16;

  private static final int LAYOUT_CAMPUSSTORYEDITVIEWLAYOUT = 17;

  /**
   * Keyed by the R.layout resource id, valued by the local code; for example
   * R.layout.activity_urgent maps to 11. The initial capacity of 17 equals the number of entries
   * put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(17);
  static {
    layoutCodes.put(R.layout.activity_baby_create, LAYOUT_ACTIVITYBABYCREATE);
    layoutCodes.put(R.layout.activity_baby_detail, LAYOUT_ACTIVITYBABYDETAIL);
    layoutCodes.put(R.layout.activity_campus_story, LAYOUT_ACTIVITYCAMPUSSTORY);
    layoutCodes.put(R.layout.activity_create_story, LAYOUT_ACTIVITYCREATESTORY);
    layoutCodes.put(R.layout.activity_food_list, LAYOUT_ACTIVITYFOODLIST);
    layoutCodes.put(R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    layoutCodes.put(R.layout.activity_homework_create, LAYOUT_ACTIVITYHOMEWORKCREATE);
    layoutCodes.put(R.layout.activity_homework_detail, LAYOUT_ACTIVITYHOMEWORKDETAIL);
    layoutCodes.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    layoutCodes.put(R.layout.activity_star_baby, LAYOUT_ACTIVITYSTARBABY);
    layoutCodes.put(R.layout.activity_urgent, LAYOUT_ACTIVITYURGENT);
    layoutCodes.put(R.layout.activity_week_recipe, LAYOUT_ACTIVITYWEEKRECIPE);
    layoutCodes.put(R.layout.campus_food_list_search_headerview, LAYOUT_CAMPUSFOODLISTSEARCHHEADERVIEW);
    layoutCodes.put(R.layout.campus_fragment_layout, LAYOUT_CAMPUSFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.campus_homework_type_grid_item_layout, LAYOUT_CAMPUSHOMEWORKTYPEGRIDITEMLAYOUT);
    layoutCodes.put(R.layout.campus_homework_type_item_layout, LAYOUT_CAMPUSHOMEWORKTYPEITEMLAYOUT);
    layoutCodes.put(R.layout.campus_story_editview_layout, LAYOUT_CAMPUSSTORYEDITVIEWLAYOUT);
  }

  /**
   * Builds a new list on each call holding four mappers: the data binding base adapters one, then
   * the common, framework and com.chad.library ones. This lets their layouts and variables be
   * found alongside this module's own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.privera.kingergarten.common.DataBinderMapperImpl());
    result.add(new com.privera.kingergarten.framework.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Valid ids run from 0 to 9; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a binding only when layoutId belongs to this module and the root view carries the
   * exact tag for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, which skips the whole block and falls through to return
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be checked against its expected tag, so it
      // fails at once rather than binding blindly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the layout name wrapped as "layout/<name>_0". For example, code 6
      // needs the tag "layout/activity_homework_0"; any other tag throws an
      // IllegalArgumentException that names the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBABYCREATE: {
          if("layout/activity_baby_create_0".equals(tag)) {
            return new ActivityBabyCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBABYDETAIL: {
          if("layout/activity_baby_detail_0".equals(tag)) {
            return new ActivityBabyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMPUSSTORY: {
          if("layout/activity_campus_story_0".equals(tag)) {
            return new ActivityCampusStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_campus_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATESTORY: {
          if("layout/activity_create_story_0".equals(tag)) {
            return new ActivityCreateStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODLIST: {
          if("layout/activity_food_list_0".equals(tag)) {
            return new ActivityFoodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORK: {
          if("layout/activity_homework_0".equals(tag)) {
            return new ActivityHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKCREATE: {
          if("layout/activity_homework_create_0".equals(tag)) {
            return new ActivityHomeworkCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKDETAIL: {
          if("layout/activity_homework_detail_0".equals(tag)) {
            return new ActivityHomeworkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODUCTION: {
          if("layout/activity_introduction_0".equals(tag)) {
            return new ActivityIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARBABY: {
          if("layout/activity_star_baby_0".equals(tag)) {
            return new ActivityStarBabyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_star_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURGENT: {
          if("layout/activity_urgent_0".equals(tag)) {
            return new ActivityUrgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_urgent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKRECIPE: {
          if("layout/activity_week_recipe_0".equals(tag)) {
            return new ActivityWeekRecipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_week_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSFOODLISTSEARCHHEADERVIEW: {
          if("layout/campus_food_list_search_headerview_0".equals(tag)) {
            return new CampusFoodListSearchHeaderviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_food_list_search_headerview is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSFRAGMENTLAYOUT: {
          if("layout/campus_fragment_layout_0".equals(tag)) {
            return new CampusFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSHOMEWORKTYPEGRIDITEMLAYOUT: {
          if("layout/campus_homework_type_grid_item_layout_0".equals(tag)) {
            return new CampusHomeworkTypeGridItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_homework_type_grid_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSHOMEWORKTYPEITEMLAYOUT: {
          if("layout/campus_homework_type_item_layout_0".equals(tag)) {
            return new CampusHomeworkTypeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_homework_type_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSSTORYEDITVIEWLAYOUT: {
          if("layout/campus_story_editview_layout_0".equals(tag)) {
            return new CampusStoryEditviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_story_editview_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not present in layoutCodes, so this mapper makes no binding for
    // them.
    return null;
  }

  /**
   * Reverses the tag check: a tag such as "layout/activity_urgent_0" gives back
   * R.layout.activity_urgent, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Every path that does not throw returns null, so no binding is built from an array of root
   * views. A null or empty array returns null, and a known layout whose first view has no tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids 0 to 9 to their names. "viewModel" and "viewmodel" differ only by
   * case and are kept as two separate ids, 3 and 4.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
      sKeys.put(5, "clickProxy");
      sKeys.put(6, "handler");
      sKeys.put(7, "listener");
      sKeys.put(8, "babyInfo");
      sKeys.put(9, "vm");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds the same 17 layouts as layoutCodes, keyed by the tag strings that getDataBinder compares
   * against. A tag added here without a matching switch case still resolves to a layout id, yet
   * binding it returns null.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_baby_create_0", R.layout.activity_baby_create);
      sKeys.put("layout/activity_baby_detail_0", R.layout.activity_baby_detail);
      sKeys.put("layout/activity_campus_story_0", R.layout.activity_campus_story);
      sKeys.put("layout/activity_create_story_0", R.layout.activity_create_story);
      sKeys.put("layout/activity_food_list_0", R.layout.activity_food_list);
      sKeys.put("layout/activity_homework_0", R.layout.activity_homework);
      sKeys.put("layout/activity_homework_create_0", R.layout.activity_homework_create);
      sKeys.put("layout/activity_homework_detail_0", R.layout.activity_homework_detail);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_star_baby_0", R.layout.activity_star_baby);
      sKeys.put("layout/activity_urgent_0", R.layout.activity_urgent);
      sKeys.put("layout/activity_week_recipe_0", R.layout.activity_week_recipe);
      sKeys.put("layout/campus_food_list_search_headerview_0", R.layout.campus_food_list_search_headerview);
      sKeys.put("layout/campus_fragment_layout_0", R.layout.campus_fragment_layout);
      sKeys.put("layout/campus_homework_type_grid_item_layout_0", R.layout.campus_homework_type_grid_item_layout);
      sKeys.put("layout/campus_homework_type_item_layout_0", R.layout.campus_homework_type_item_layout);
      sKeys.put("layout/campus_story_editview_layout_0", R.layout.campus_story_editview_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
