/*
 * Links this module's layout resources and view tags to their binding classes for the Android data
 * binding library. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small internal
 * id. getDataBinder switches on that id and builds the matching *BindingImpl only when the view's
 * tag equals the exact expected string. getLayoutId works the other way, from a tag string to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a bindable-variable id
 * into its name through InnerBrLookup. collectDependencies supplies the mappers of other modules,
 * and all tables are static and filled once when the class is initialized.
 */
package com.privera.kingergarten.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.databinding.ActivityAttentionInfoBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityBabyInfoBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityBabyQrcodeBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityBigLabelBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityBloodBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityBodyInfoBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityCalculatePregnancyBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityCanSeeBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityCaptureResultBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityChildrenBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityCircleDetailsBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityCircleSyncBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityCloudAlbumBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityEmptyChildTipsBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityFriendsAndRelativesBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityInviteBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityMajorEvilBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityMemorabiliaBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityPetNameBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityPregnancyBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityQRCodeRelationBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityRecordBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityRecordTimeBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityRelationBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityRelativesCallBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityReleaseCircleBindingImpl;
import com.privera.kingergarten.home.databinding.ActivitySwitchBabyBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityUpdateBodyInfoBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityUpdateCircleBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityUpdateRelationBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityVaccineBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityVaccinesAddBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityVaccinesAddListBindingImpl;
import com.privera.kingergarten.home.databinding.ActivityVaccinesDetailsBindingImpl;
import com.privera.kingergarten.home.databinding.HomeBabyInfoBornLayoutBindingImpl;
import com.privera.kingergarten.home.databinding.HomeBabyInfoUnbornLayoutBindingImpl;
import com.privera.kingergarten.home.databinding.HomeFragmentBabyDetailLayoutBindingImpl;
import com.privera.kingergarten.home.databinding.HomeFragmentBabyHeaderLayoutBindingImpl;
import com.privera.kingergarten.home.databinding.HomeFragmentBabyListLayoutBindingImpl;
import com.privera.kingergarten.home.databinding.HomeFragmentBodyAxisLayoutBindingImpl;
import com.privera.kingergarten.home.databinding.HomeFragmentBodyInfoListLayoutBindingImpl;
import com.privera.kingergarten.home.databinding.HomeFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance state beyond the static tables, so every instance behaves the same
 * way. Each method answers only for the layouts and ids listed here, and gives null or 0 for
 * anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 and run without gaps to 42. The value 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module". Adding a layout needs a new unused positive id here, a put in the static block,
   * a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYATTENTIONINFO = 1;

  private static final int LAYOUT_ACTIVITYBABYINFO = 2;

  private static final int LAYOUT_ACTIVITYBABYQRCODE = 3;

  private static final int LAYOUT_ACTIVITYBIGLABEL = 4;

  private static final int LAYOUT_ACTIVITYBLOOD = 5;

  private static final int LAYOUT_ACTIVITYBODYINFO = 6;

  private static final int LAYOUT_ACTIVITYCALCULATEPREGNANCY = 7;

  private static final int LAYOUT_ACTIVITYCANSEE = 8;

  private static final int LAYOUT_ACTIVITYCAPTURERESULT = 9;

  private static final int LAYOUT_ACTIVITYCHILDREN = 10;

  private static final int LAYOUT_ACTIVITYCIRCLEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYCIRCLESYNC = 12;

  private static final int LAYOUT_ACTIVITYCLOUDALBUM = 13;

  private static final int LAYOUT_ACTIVITYEMPTYCHILDTIPS = 14;

  private static final int LAYOUT_ACTIVITYFRIENDSANDRELATIVES = 15;

  private static final int LAYOUT_ACTIVITYINVITE = 16;

  private static final int LAYOUT_ACTIVITYMAJOREVIL = 17;

  private static final int LAYOUT_ACTIVITYMEMORABILIA = 18;

  private static final int LAYOUT_ACTIVITYPETNAME = 19;

  private static final int LAYOUT_ACTIVITYPREGNANCY = 20;

  private static final int LAYOUT_ACTIVITYQRCODERELATION = 21;

  private static final int LAYOUT_ACTIVITYRECORD = 22;

  private static final int LAYOUT_ACTIVITYRECORDTIME = 23;

  private static final int LAYOUT_ACTIVITYRELATION = 24;

  private static final int LAYOUT_ACTIVITYRELATIVESCALL = 25;

  private static final int LAYOUT_ACTIVITYRELEASECIRCLE = 26;

  private static final int LAYOUT_ACTIVITYSWITCHBABY = 27;

  private static final int LAYOUT_ACTIVITYUPDATEBODYINFO = 28;

  private static final int LAYOUT_ACTIVITYUPDATECIRCLE = 29;

  private static final int LAYOUT_ACTIVITYUPDATERELATION = 30;

  private static final int LAYOUT_ACTIVITYVACCINE = 31;

  private static final int LAYOUT_ACTIVITYVACCINESADD = 32;

  private static final int LAYOUT_ACTIVITYVACCINESADDLIST = 33;

  private static final int LAYOUT_ACTIVITYVACCINESDETAILS = 34;

  private static final int LAYOUT_HOMEBABYINFOBORNLAYOUT = 35;

  private static final int LAYOUT_HOMEBABYINFOUNBORNLAYOUT = 36;

  private static final int LAYOUT_HOMEFRAGMENTBABYDETAILLAYOUT = 37;

  private static final int LAYOUT_HOMEFRAGMENTBABYHEADERLAYOUT = 38;

  private static final int LAYOUT_HOMEFRAGMENTBABYLISTLAYOUT = 39;

  private static final int LAYOUT_HOMEFRAGMENTBODYAXISLAYOUT = 40;

  private static final int LAYOUT_HOMEFRAGMENTBODYINFOLISTLAYOUT = 41;

  /**
   * The highest internal id is 42, which equals the number of layouts and the capacities given to
   * both lookup tables.
   */
  private static final int LAYOUT_HOMEFRAGMENTLAYOUT = 42;

  /**
   * Keyed by R.layout resource id, with the internal ids above as values. A capacity of 42 holds
   * every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put links one resource id to one internal id. A layout left out of this block falls
    // through getDataBinder to null, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attention_info, LAYOUT_ACTIVITYATTENTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_info, LAYOUT_ACTIVITYBABYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_qrcode, LAYOUT_ACTIVITYBABYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_label, LAYOUT_ACTIVITYBIGLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood, LAYOUT_ACTIVITYBLOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_info, LAYOUT_ACTIVITYBODYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculate_pregnancy, LAYOUT_ACTIVITYCALCULATEPREGNANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_can_see, LAYOUT_ACTIVITYCANSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_result, LAYOUT_ACTIVITYCAPTURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_children, LAYOUT_ACTIVITYCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_details, LAYOUT_ACTIVITYCIRCLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_sync, LAYOUT_ACTIVITYCIRCLESYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_album, LAYOUT_ACTIVITYCLOUDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty_child_tips, LAYOUT_ACTIVITYEMPTYCHILDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_and_relatives, LAYOUT_ACTIVITYFRIENDSANDRELATIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_major_evil, LAYOUT_ACTIVITYMAJOREVIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memorabilia, LAYOUT_ACTIVITYMEMORABILIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_name, LAYOUT_ACTIVITYPETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pregnancy, LAYOUT_ACTIVITYPREGNANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_r_code_relation, LAYOUT_ACTIVITYQRCODERELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_time, LAYOUT_ACTIVITYRECORDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relation, LAYOUT_ACTIVITYRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relatives_call, LAYOUT_ACTIVITYRELATIVESCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_circle, LAYOUT_ACTIVITYRELEASECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_baby, LAYOUT_ACTIVITYSWITCHBABY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_body_info, LAYOUT_ACTIVITYUPDATEBODYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_circle, LAYOUT_ACTIVITYUPDATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_relation, LAYOUT_ACTIVITYUPDATERELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vaccine, LAYOUT_ACTIVITYVACCINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vaccines_add, LAYOUT_ACTIVITYVACCINESADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vaccines_add_list, LAYOUT_ACTIVITYVACCINESADDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vaccines_details, LAYOUT_ACTIVITYVACCINESDETAILS);
    // The home_* layouts from here on follow the same scheme as the activity_* ones, and the
    // mapper treats both groups alike.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_baby_info_born_layout, LAYOUT_HOMEBABYINFOBORNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_baby_info_unborn_layout, LAYOUT_HOMEBABYINFOUNBORNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_baby_detail_layout, LAYOUT_HOMEFRAGMENTBABYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_baby_header_layout, LAYOUT_HOMEFRAGMENTBABYHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_baby_list_layout, LAYOUT_HOMEFRAGMENTBABYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_body_axis_layout, LAYOUT_HOMEFRAGMENTBODYAXISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_body_info_list_layout, LAYOUT_HOMEFRAGMENTBODYINFOLISTLAYOUT);
    // After this last put the table holds 42 entries, one for each constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_layout, LAYOUT_HOMEFRAGMENTLAYOUT);
  }

  /**
   * Builds a new list on every call with four mappers: the androidx base adapters mapper, and one
   * each from the common, framework and com.chad.library packages. The capacity of 4 matches those
   * four adds, and the list keeps the order of the adds. The data binding library consults these
   * mappers for layouts and variable ids that this mapper does not know.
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
   * Resolves a binding in three steps: map layoutId to an internal id, require a non-null tag on
   * the view, then compare that tag with the one exact string for the layout. For example,
   * R.layout.activity_blood gives internal id 5, the switch picks LAYOUT_ACTIVITYBLOOD, and a tag
   * of "layout/activity_blood_0" yields a new ActivityBloodBindingImpl for that view. A resource
   * id missing from the table gives 0, skips every check and returns null without reading the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test depends on 0 being the miss value. Every internal id is positive, so this check
    // alone decides whether the layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules'
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A null tag is rejected here, before the switch. Without this check, a null tag would reach
      // a case, fail equals and surface as an IllegalArgumentException. Callers therefore see two
      // distinct failures: a missing tag, and a tag that belongs to a different layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases exist for every internal id from 1 to 42, and each case either returns a binding or
      // throws. So for any positive id, control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENTIONINFO: {
          // The string constant comes first in equals, so a tag of any type, including a
          // non-String object, is compared without a cast and simply fails to match.
          if ("layout/activity_attention_info_0".equals(tag)) {
            return new ActivityAttentionInfoBindingImpl(component, view);
          }
          // The message names the expected layout and adds the tag that was received. For example,
          // a view tagged "layout/activity_record_0" passed with R.layout.activity_attention_info
          // ends here with "Received: layout/activity_record_0".
          throw new IllegalArgumentException("The tag for activity_attention_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBABYINFO: {
          if ("layout/activity_baby_info_0".equals(tag)) {
            return new ActivityBabyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBABYQRCODE: {
          if ("layout/activity_baby_qrcode_0".equals(tag)) {
            return new ActivityBabyQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGLABEL: {
          if ("layout/activity_big_label_0".equals(tag)) {
            return new ActivityBigLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOOD: {
          if ("layout/activity_blood_0".equals(tag)) {
            return new ActivityBloodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBODYINFO: {
          if ("layout/activity_body_info_0".equals(tag)) {
            return new ActivityBodyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCULATEPREGNANCY: {
          if ("layout/activity_calculate_pregnancy_0".equals(tag)) {
            return new ActivityCalculatePregnancyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculate_pregnancy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANSEE: {
          if ("layout/activity_can_see_0".equals(tag)) {
            return new ActivityCanSeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_can_see is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTURERESULT: {
          if ("layout/activity_capture_result_0".equals(tag)) {
            return new ActivityCaptureResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDREN: {
          if ("layout/activity_children_0".equals(tag)) {
            return new ActivityChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_children is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLEDETAILS: {
          if ("layout/activity_circle_details_0".equals(tag)) {
            return new ActivityCircleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLESYNC: {
          if ("layout/activity_circle_sync_0".equals(tag)) {
            return new ActivityCircleSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDALBUM: {
          if ("layout/activity_cloud_album_0".equals(tag)) {
            return new ActivityCloudAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTYCHILDTIPS: {
          if ("layout/activity_empty_child_tips_0".equals(tag)) {
            return new ActivityEmptyChildTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty_child_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSANDRELATIVES: {
          if ("layout/activity_friends_and_relatives_0".equals(tag)) {
            return new ActivityFriendsAndRelativesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends_and_relatives is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAJOREVIL: {
          if ("layout/activity_major_evil_0".equals(tag)) {
            return new ActivityMajorEvilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_major_evil is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORABILIA: {
          if ("layout/activity_memorabilia_0".equals(tag)) {
            return new ActivityMemorabiliaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memorabilia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETNAME: {
          if ("layout/activity_pet_name_0".equals(tag)) {
            return new ActivityPetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREGNANCY: {
          if ("layout/activity_pregnancy_0".equals(tag)) {
            return new ActivityPregnancyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pregnancy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODERELATION: {
          // The tag uses the q_r_code spelling of the resource name, while the binding class is
          // ActivityQRCodeRelationBindingImpl. The match depends only on the resource-name form,
          // and InnerLayoutIdLookup holds the same string.
          if ("layout/activity_q_r_code_relation_0".equals(tag)) {
            return new ActivityQRCodeRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_r_code_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        // activity_record (id 22) and activity_record_time (id 23) are separate layouts. Their
        // tags differ only by the _time part, and equals compares the whole string, so neither tag
        // is accepted for the other.
        case  LAYOUT_ACTIVITYRECORDTIME: {
          if ("layout/activity_record_time_0".equals(tag)) {
            return new ActivityRecordTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATION: {
          if ("layout/activity_relation_0".equals(tag)) {
            return new ActivityRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATIVESCALL: {
          if ("layout/activity_relatives_call_0".equals(tag)) {
            return new ActivityRelativesCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_relatives_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASECIRCLE: {
          if ("layout/activity_release_circle_0".equals(tag)) {
            return new ActivityReleaseCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHBABY: {
          if ("layout/activity_switch_baby_0".equals(tag)) {
            return new ActivitySwitchBabyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEBODYINFO: {
          if ("layout/activity_update_body_info_0".equals(tag)) {
            return new ActivityUpdateBodyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_body_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATECIRCLE: {
          if ("layout/activity_update_circle_0".equals(tag)) {
            return new ActivityUpdateCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATERELATION: {
          if ("layout/activity_update_relation_0".equals(tag)) {
            return new ActivityUpdateRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVACCINE: {
          if ("layout/activity_vaccine_0".equals(tag)) {
            return new ActivityVaccineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaccine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVACCINESADD: {
          if ("layout/activity_vaccines_add_0".equals(tag)) {
            return new ActivityVaccinesAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaccines_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVACCINESADDLIST: {
          if ("layout/activity_vaccines_add_list_0".equals(tag)) {
            return new ActivityVaccinesAddListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaccines_add_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVACCINESDETAILS: {
          if ("layout/activity_vaccines_details_0".equals(tag)) {
            return new ActivityVaccinesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaccines_details is invalid. Received: " + tag);
        }
        // The born and unborn layouts have separate ids (35 and 36) and separate binding classes.
        // A view built from one, passed with the other's layout id, fails the tag check and
        // throws.
        case  LAYOUT_HOMEBABYINFOBORNLAYOUT: {
          if ("layout/home_baby_info_born_layout_0".equals(tag)) {
            return new HomeBabyInfoBornLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_baby_info_born_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBABYINFOUNBORNLAYOUT: {
          if ("layout/home_baby_info_unborn_layout_0".equals(tag)) {
            return new HomeBabyInfoUnbornLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_baby_info_unborn_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTBABYDETAILLAYOUT: {
          if ("layout/home_fragment_baby_detail_layout_0".equals(tag)) {
            return new HomeFragmentBabyDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_baby_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTBABYHEADERLAYOUT: {
          if ("layout/home_fragment_baby_header_layout_0".equals(tag)) {
            return new HomeFragmentBabyHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_baby_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTBABYLISTLAYOUT: {
          if ("layout/home_fragment_baby_list_layout_0".equals(tag)) {
            return new HomeFragmentBabyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_baby_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTBODYAXISLAYOUT: {
          if ("layout/home_fragment_body_axis_layout_0".equals(tag)) {
            return new HomeFragmentBodyAxisLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_body_axis_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTBODYINFOLISTLAYOUT: {
          if ("layout/home_fragment_body_info_list_layout_0".equals(tag)) {
            return new HomeFragmentBodyInfoListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_body_info_list_layout is invalid. Received: " + tag);
        }
        // Internal id 42 is the last case. A layout added later needs its own case as well, or its
        // positive internal id would leave the switch and return null.
        case  LAYOUT_HOMEFRAGMENTLAYOUT: {
          if ("layout/home_fragment_layout_0".equals(tag)) {
            return new HomeFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a layout of this module it checks only that
   * views[0] has a tag, and throws if it does not. In every other case it returns null, even for a
   * tagged view of a known layout, and no binding is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and 0-means-missing rule as the single-view method, but applies the tag
    // check only to the first view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag back into a resource id through InnerLayoutIdLookup. A null tag, or a tag missing
   * from the map, gives 0. For example, "layout/activity_vaccine_0" returns
   * R.layout.activity_vaccine, which INTERNAL_LAYOUT_ID_LOOKUP maps to 31 when that id later
   * reaches getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag, without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer. For an unknown tag, unboxing would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys and returns the result unchanged. SparseArray.get
   * returns null for a missing key, so ids outside 0 to 9 give null rather than throwing. For
   * example, 4 gives "viewModel" and 9 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the bindable variables this mapper knows. The capacity of 10 matches ids 0
   * through 9.
   */
  public static class InnerBrLookup {
    /**
     * Same ids as BR.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is the "_all" entry (BR.all is the same id).
      sKeys.put(0, "_all");
      // Ids 1 to 9 are consecutive. "viewModel" (4) and "vm" (9) are distinct names with distinct
      // ids, and so are "handler" (5) and "clickHandler" (6), and "proxy" (7) and "activityProxy"
      // (8). A layout that uses one name does not bind through the other.
      sKeys.put(1, "visibility");
      sKeys.put(2, "nickname");
      sKeys.put(3, "image");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "handler");
      sKeys.put(6, "clickHandler");
      sKeys.put(7, "proxy");
      sKeys.put(8, "activityProxy");
      sKeys.put(9, "vm");
    }

    /**
     * The constructor is private, so the class is never instantiated and serves only its static
     * table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to resource ids, the reverse of the switch in getDataBinder. Each key must be
   * exactly the string that the matching case compares against, or getLayoutId and getDataBinder
   * would disagree about which tag belongs to a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 42, HashMap rounds its table up to 64 buckets. At the default
     * load factor of 0.75 it resizes only past 48 entries, so the 42 puts below never trigger a
     * resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Values are written as fully qualified names of this module's R class. They are the same
      // resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so an id returned by getLayoutId
      // is found again when passed to getDataBinder.
      sKeys.put("layout/activity_attention_info_0", com.privera.kingergarten.home.R.layout.activity_attention_info);
      sKeys.put("layout/activity_baby_info_0", com.privera.kingergarten.home.R.layout.activity_baby_info);
      sKeys.put("layout/activity_baby_qrcode_0", com.privera.kingergarten.home.R.layout.activity_baby_qrcode);
      sKeys.put("layout/activity_big_label_0", com.privera.kingergarten.home.R.layout.activity_big_label);
      sKeys.put("layout/activity_blood_0", com.privera.kingergarten.home.R.layout.activity_blood);
      sKeys.put("layout/activity_body_info_0", com.privera.kingergarten.home.R.layout.activity_body_info);
      sKeys.put("layout/activity_calculate_pregnancy_0", com.privera.kingergarten.home.R.layout.activity_calculate_pregnancy);
      sKeys.put("layout/activity_can_see_0", com.privera.kingergarten.home.R.layout.activity_can_see);
      sKeys.put("layout/activity_capture_result_0", com.privera.kingergarten.home.R.layout.activity_capture_result);
      sKeys.put("layout/activity_children_0", com.privera.kingergarten.home.R.layout.activity_children);
      sKeys.put("layout/activity_circle_details_0", com.privera.kingergarten.home.R.layout.activity_circle_details);
      sKeys.put("layout/activity_circle_sync_0", com.privera.kingergarten.home.R.layout.activity_circle_sync);
      sKeys.put("layout/activity_cloud_album_0", com.privera.kingergarten.home.R.layout.activity_cloud_album);
      sKeys.put("layout/activity_empty_child_tips_0", com.privera.kingergarten.home.R.layout.activity_empty_child_tips);
      sKeys.put("layout/activity_friends_and_relatives_0", com.privera.kingergarten.home.R.layout.activity_friends_and_relatives);
      sKeys.put("layout/activity_invite_0", com.privera.kingergarten.home.R.layout.activity_invite);
      sKeys.put("layout/activity_major_evil_0", com.privera.kingergarten.home.R.layout.activity_major_evil);
      sKeys.put("layout/activity_memorabilia_0", com.privera.kingergarten.home.R.layout.activity_memorabilia);
      sKeys.put("layout/activity_pet_name_0", com.privera.kingergarten.home.R.layout.activity_pet_name);
      sKeys.put("layout/activity_pregnancy_0", com.privera.kingergarten.home.R.layout.activity_pregnancy);
      sKeys.put("layout/activity_q_r_code_relation_0", com.privera.kingergarten.home.R.layout.activity_q_r_code_relation);
      sKeys.put("layout/activity_record_0", com.privera.kingergarten.home.R.layout.activity_record);
      sKeys.put("layout/activity_record_time_0", com.privera.kingergarten.home.R.layout.activity_record_time);
      sKeys.put("layout/activity_relation_0", com.privera.kingergarten.home.R.layout.activity_relation);
      sKeys.put("layout/activity_relatives_call_0", com.privera.kingergarten.home.R.layout.activity_relatives_call);
      sKeys.put("layout/activity_release_circle_0", com.privera.kingergarten.home.R.layout.activity_release_circle);
      sKeys.put("layout/activity_switch_baby_0", com.privera.kingergarten.home.R.layout.activity_switch_baby);
      sKeys.put("layout/activity_update_body_info_0", com.privera.kingergarten.home.R.layout.activity_update_body_info);
      sKeys.put("layout/activity_update_circle_0", com.privera.kingergarten.home.R.layout.activity_update_circle);
      sKeys.put("layout/activity_update_relation_0", com.privera.kingergarten.home.R.layout.activity_update_relation);
      sKeys.put("layout/activity_vaccine_0", com.privera.kingergarten.home.R.layout.activity_vaccine);
      sKeys.put("layout/activity_vaccines_add_0", com.privera.kingergarten.home.R.layout.activity_vaccines_add);
      sKeys.put("layout/activity_vaccines_add_list_0", com.privera.kingergarten.home.R.layout.activity_vaccines_add_list);
      sKeys.put("layout/activity_vaccines_details_0", com.privera.kingergarten.home.R.layout.activity_vaccines_details);
      sKeys.put("layout/home_baby_info_born_layout_0", com.privera.kingergarten.home.R.layout.home_baby_info_born_layout);
      sKeys.put("layout/home_baby_info_unborn_layout_0", com.privera.kingergarten.home.R.layout.home_baby_info_unborn_layout);
      sKeys.put("layout/home_fragment_baby_detail_layout_0", com.privera.kingergarten.home.R.layout.home_fragment_baby_detail_layout);
      sKeys.put("layout/home_fragment_baby_header_layout_0", com.privera.kingergarten.home.R.layout.home_fragment_baby_header_layout);
      sKeys.put("layout/home_fragment_baby_list_layout_0", com.privera.kingergarten.home.R.layout.home_fragment_baby_list_layout);
      sKeys.put("layout/home_fragment_body_axis_layout_0", com.privera.kingergarten.home.R.layout.home_fragment_body_axis_layout);
      sKeys.put("layout/home_fragment_body_info_list_layout_0", com.privera.kingergarten.home.R.layout.home_fragment_body_info_list_layout);
      sKeys.put("layout/home_fragment_layout_0", com.privera.kingergarten.home.R.layout.home_fragment_layout);
    }

    /**
     * This class is also only a holder for its static table, so its constructor is private.
     */
    private InnerLayoutIdLookup() {}
  }
}
