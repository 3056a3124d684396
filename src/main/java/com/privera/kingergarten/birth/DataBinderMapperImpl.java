/*
 * Turns an inflated layout's root view into the binding class for that layout, for the 24 layouts
 * of this package. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local id from 1 to 24. getDataBinder then switches on that local id and checks that the root
 * view's tag is the exact string for that layout before it builds the binding. getLayoutId runs
 * the same mapping backwards, from a tag string through InnerLayoutIdLookup.sKeys to the resource
 * id. BrIds supplies names for binding variable ids, and collectDependencies returns the mappers
 * of other modules and libraries so that layouts not listed here can be handled by them.
 */
package com.privera.kingergarten.birth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.databinding.ActivityAssistFoodBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityBabyListBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityBirthCommentBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityBirthReleaseCommentBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityCanEatBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityCanEatListBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityCollectBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityEatDetailsBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityEncyclopediaBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityEncyclopediaDetailBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityEncyclopediaListBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityFeedingAddRecordBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityFeedingRecordBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityMilkBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityRecipeBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityRecipeDetailBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityRecipeListBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivityReplaceBabyClothingBindingImpl;
import com.privera.kingergarten.birth.databinding.ActivitySleepBindingImpl;
import com.privera.kingergarten.birth.databinding.BirthCommentEditviewLayoutBindingImpl;
import com.privera.kingergarten.birth.databinding.BirthEncyclopediaClassesLayoutBindingImpl;
import com.privera.kingergarten.birth.databinding.BirthEncyclopediaPointLayoutBindingImpl;
import com.privera.kingergarten.birth.databinding.BirthFragmentFeedingRecordLayoutBindingImpl;
import com.privera.kingergarten.birth.databinding.BirthFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean that the layout is not handled here. Each value is one case label in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYASSISTFOOD = 1;

  private static final int LAYOUT_ACTIVITYBABYLIST = 2;

  private static final int LAYOUT_ACTIVITYBIRTHCOMMENT = 3;

  private static final int LAYOUT_ACTIVITYBIRTHRELEASECOMMENT = 4;

  private static final int LAYOUT_ACTIVITYCANEAT = 5;

  private static final int LAYOUT_ACTIVITYCANEATLIST = 6;

  private static final int LAYOUT_ACTIVITYCOLLECT = 7;

  private static final int LAYOUT_ACTIVITYEATDETAILS = 8;

  private static final int LAYOUT_ACTIVITYENCYCLOPEDIA = 9;

  private static final int LAYOUT_ACTIVITYENCYCLOPEDIADETAIL = 10;

  private static final int LAYOUT_ACTIVITYENCYCLOPEDIALIST = 11;

  private static final int LAYOUT_ACTIVITYFEEDINGADDRECORD = 12;

  private static final int LAYOUT_ACTIVITYFEEDINGRECORD = 13;

  private static final int LAYOUT_ACTIVITYMILK = 14;

  private static final int LAYOUT_ACTIVITYRECIPE = 15;

  private static final int LAYOUT_ACTIVITYRECIPEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYRECIPELIST = 17;

  private static final int LAYOUT_ACTIVITYREPLACEBABYCLOTHING = 18;

  private static final int LAYOUT_ACTIVITYSLEEP = 19;

  private static final int LAYOUT_BIRTHCOMMENTEDITVIEWLAYOUT = 20;

  private static final int LAYOUT_BIRTHENCYCLOPEDIACLASSESLAYOUT = 21;

  private static final int LAYOUT_BIRTHENCYCLOPEDIAPOINTLAYOUT = 22;

  private static final int LAYOUT_BIRTHFRAGMENTFEEDINGRECORDLAYOUT = 23;

  private static final int LAYOUT_BIRTHFRAGMENTLAYOUT = 24;

  /**
   * Maps R.layout resource ids to the local ids above. It is filled once in the static block, and
   * its initial capacity of 24 matches the 24 entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assist_food, LAYOUT_ACTIVITYASSISTFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_list, LAYOUT_ACTIVITYBABYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birth_comment, LAYOUT_ACTIVITYBIRTHCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birth_release_comment, LAYOUT_ACTIVITYBIRTHRELEASECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_can_eat, LAYOUT_ACTIVITYCANEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_can_eat_list, LAYOUT_ACTIVITYCANEATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eat_details, LAYOUT_ACTIVITYEATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encyclopedia, LAYOUT_ACTIVITYENCYCLOPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encyclopedia_detail, LAYOUT_ACTIVITYENCYCLOPEDIADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encyclopedia_list, LAYOUT_ACTIVITYENCYCLOPEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feeding_add_record, LAYOUT_ACTIVITYFEEDINGADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feeding_record, LAYOUT_ACTIVITYFEEDINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_milk, LAYOUT_ACTIVITYMILK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipe, LAYOUT_ACTIVITYRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipe_detail, LAYOUT_ACTIVITYRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipe_list, LAYOUT_ACTIVITYRECIPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_baby_clothing, LAYOUT_ACTIVITYREPLACEBABYCLOTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep, LAYOUT_ACTIVITYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birth_comment_editview_layout, LAYOUT_BIRTHCOMMENTEDITVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birth_encyclopedia_classes_layout, LAYOUT_BIRTHENCYCLOPEDIACLASSESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birth_encyclopedia_point_layout, LAYOUT_BIRTHENCYCLOPEDIAPOINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birth_fragment_feeding_record_layout, LAYOUT_BIRTHFRAGMENTFEEDINGRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birth_fragment_layout, LAYOUT_BIRTHFRAGMENTLAYOUT);
  }

  /**
   * Lists the other mappers whose layouts and variable ids this one does not cover: the base
   * adapters mapper, two mappers from sibling modules of this package family, and one from an
   * adapter library. Their order here is the order in which they are added to the list.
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

  /**
   * Looks up the name for a binding variable id in BrIds.names. Only ids 0, 1 and 2 have names, so
   * any other id, such as 3 or 4 from BindingVariables, yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIds.names.get(localId);
  }

  /**
   * Builds the binding for a single root view. A layout id that is not listed here returns null
   * instead of throwing, while a listed layout whose root view has a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this package misses the lookup and gets 0, which fails the check
    // below. For example, R.layout.activity_milk maps to 14 and reaches the LAYOUT_ACTIVITYMILK
    // case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag has to be read before the switch, because every case compares it with a fixed
      // string. A null tag means the view was not inflated from a layout that carries one, so no
      // case could match.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSISTFOOD: {
          // The check is an exact string equality. The same string is the key for this layout in
          // InnerLayoutIdLookup.sKeys, so a tag accepted here is one that getLayoutId maps back to
          // this same resource id.
          if ("layout/activity_assist_food_0".equals(tag)) {
            return new ActivityAssistFoodBindingImpl(component, view);
          }
          // A tag that names any other layout, or a different suffix, throws here. The code does
          // not move on to another case and does not return null.
          throw new IllegalArgumentException("The tag for activity_assist_food is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBABYLIST: {
          if ("layout/activity_baby_list_0".equals(tag)) {
            return new ActivityBabyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHCOMMENT: {
          if ("layout/activity_birth_comment_0".equals(tag)) {
            return new ActivityBirthCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birth_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHRELEASECOMMENT: {
          if ("layout/activity_birth_release_comment_0".equals(tag)) {
            return new ActivityBirthReleaseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birth_release_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANEAT: {
          if ("layout/activity_can_eat_0".equals(tag)) {
            return new ActivityCanEatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_can_eat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANEATLIST: {
          if ("layout/activity_can_eat_list_0".equals(tag)) {
            return new ActivityCanEatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_can_eat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEATDETAILS: {
          if ("layout/activity_eat_details_0".equals(tag)) {
            return new ActivityEatDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eat_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCYCLOPEDIA: {
          if ("layout/activity_encyclopedia_0".equals(tag)) {
            return new ActivityEncyclopediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encyclopedia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCYCLOPEDIADETAIL: {
          if ("layout/activity_encyclopedia_detail_0".equals(tag)) {
            return new ActivityEncyclopediaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encyclopedia_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCYCLOPEDIALIST: {
          if ("layout/activity_encyclopedia_list_0".equals(tag)) {
            return new ActivityEncyclopediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encyclopedia_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDINGADDRECORD: {
          if ("layout/activity_feeding_add_record_0".equals(tag)) {
            return new ActivityFeedingAddRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feeding_add_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDINGRECORD: {
          if ("layout/activity_feeding_record_0".equals(tag)) {
            return new ActivityFeedingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feeding_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMILK: {
          if ("layout/activity_milk_0".equals(tag)) {
            return new ActivityMilkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_milk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPE: {
          if ("layout/activity_recipe_0".equals(tag)) {
            return new ActivityRecipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPEDETAIL: {
          if ("layout/activity_recipe_detail_0".equals(tag)) {
            return new ActivityRecipeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPELIST: {
          if ("layout/activity_recipe_list_0".equals(tag)) {
            return new ActivityRecipeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACEBABYCLOTHING: {
          if ("layout/activity_replace_baby_clothing_0".equals(tag)) {
            return new ActivityReplaceBabyClothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_baby_clothing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLEEP: {
          if ("layout/activity_sleep_0".equals(tag)) {
            return new ActivitySleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHCOMMENTEDITVIEWLAYOUT: {
          if ("layout/birth_comment_editview_layout_0".equals(tag)) {
            return new BirthCommentEditviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birth_comment_editview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHENCYCLOPEDIACLASSESLAYOUT: {
          if ("layout/birth_encyclopedia_classes_layout_0".equals(tag)) {
            return new BirthEncyclopediaClassesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birth_encyclopedia_classes_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHENCYCLOPEDIAPOINTLAYOUT: {
          if ("layout/birth_encyclopedia_point_layout_0".equals(tag)) {
            return new BirthEncyclopediaPointLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birth_encyclopedia_point_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHFRAGMENTFEEDINGRECORDLAYOUT: {
          if ("layout/birth_fragment_feeding_record_layout_0".equals(tag)) {
            return new BirthFragmentFeedingRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birth_fragment_feeding_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHFRAGMENTLAYOUT: {
          if ("layout/birth_fragment_layout_0".equals(tag)) {
            return new BirthFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birth_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local id. Every listed layout either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag or an unknown tag
   * gives 0, so callers must treat 0 as "no layout". For example, "layout/activity_sleep_0"
   * returns R.layout.activity_sleep.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns null for a missing key, so the result is checked before it is unboxed;
    // unboxing a null Integer directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for layouts whose content is several root views. It returns null for a null or
   * empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts listed in
      // INTERNAL_LAYOUT_ID_LOOKUP. A missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, so no binding is ever built
    // from a view array.
    return null;
  }

  /**
   * Maps the tag strings that getDataBinder expects to their R.layout ids, with one entry for each
   * of the 24 layouts. Its only reader in this class is getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 24, the number of entries put into it below. The map is public and mutable,
     * so any change made from outside alters what getLayoutId returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_assist_food_0", R.layout.activity_assist_food);
      sKeys.put("layout/activity_baby_list_0", R.layout.activity_baby_list);
      sKeys.put("layout/activity_birth_comment_0", R.layout.activity_birth_comment);
      sKeys.put("layout/activity_birth_release_comment_0", R.layout.activity_birth_release_comment);
      sKeys.put("layout/activity_can_eat_0", R.layout.activity_can_eat);
      sKeys.put("layout/activity_can_eat_list_0", R.layout.activity_can_eat_list);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_eat_details_0", R.layout.activity_eat_details);
      sKeys.put("layout/activity_encyclopedia_0", R.layout.activity_encyclopedia);
      sKeys.put("layout/activity_encyclopedia_detail_0", R.layout.activity_encyclopedia_detail);
      sKeys.put("layout/activity_encyclopedia_list_0", R.layout.activity_encyclopedia_list);
      sKeys.put("layout/activity_feeding_add_record_0", R.layout.activity_feeding_add_record);
      sKeys.put("layout/activity_feeding_record_0", R.layout.activity_feeding_record);
      sKeys.put("layout/activity_milk_0", R.layout.activity_milk);
      sKeys.put("layout/activity_recipe_0", R.layout.activity_recipe);
      sKeys.put("layout/activity_recipe_detail_0", R.layout.activity_recipe_detail);
      sKeys.put("layout/activity_recipe_list_0", R.layout.activity_recipe_list);
      sKeys.put("layout/activity_replace_baby_clothing_0", R.layout.activity_replace_baby_clothing);
      sKeys.put("layout/activity_sleep_0", R.layout.activity_sleep);
      sKeys.put("layout/birth_comment_editview_layout_0", R.layout.birth_comment_editview_layout);
      sKeys.put("layout/birth_encyclopedia_classes_layout_0", R.layout.birth_encyclopedia_classes_layout);
      sKeys.put("layout/birth_encyclopedia_point_layout_0", R.layout.birth_encyclopedia_point_layout);
      sKeys.put("layout/birth_fragment_feeding_record_layout_0", R.layout.birth_fragment_feeding_record_layout);
      sKeys.put("layout/birth_fragment_layout_0", R.layout.birth_fragment_layout);
    }

    /**
     * The private constructor stops instances from being created; only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
  /**
   * Names for binding variable ids, read by convertBrIdToString. The keys 0, 1 and 2 have the same
   * values as BindingVariables.ALL, CLICK and VIEW_MODEL.
   */
  public static class BrIds {
    public static final SparseArray<String> names = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all", while ids 1 and 2 carry the variable names "click" and "viewModel".
      names.put(0, "_all");
      names.put(1, "click");
      names.put(2, "viewModel");
    }

    /**
     * The private constructor stops instances from being created; only the static array is used.
     */
    private BrIds() {}
  }
}
