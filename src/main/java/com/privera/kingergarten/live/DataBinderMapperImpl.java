/*
 * Maps layout resource ids and root-view tags to the binding classes for this module's three
 * layouts, and lists the other mappers to consult for layouts it does not own. getDataBinder turns
 * the layout id into a small internal number. It then checks the root view's tag against the
 * expected tag string before building the binding. getLayoutId and convertBrIdToString answer the
 * reverse questions from the nested lookup tables, which must stay in step with R.layout and BR.
 */
package com.privera.kingergarten.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.live.databinding.ActivityLiveBindingImpl;
import com.privera.kingergarten.live.databinding.ActivityOnlineUserBindingImpl;
import com.privera.kingergarten.live.databinding.ActivityVipInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYLIVE = 1;
    private static final int LAYOUT_ACTIVITYONLINEUSER = 2;
    private static final int LAYOUT_ACTIVITYVIPINFO = 3;
    /**
     * Maps R.layout ids to the local numbers 1 to 3. A missing id reads as 0, which getDataBinder
     * treats as a layout not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_user, LAYOUT_ACTIVITYONLINEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_info, LAYOUT_ACTIVITYVIPINFO);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each returned mapper covers the layouts and BR ids of another library module; the
        // capacity of 4 matches the four added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.privera.kingergarten.common.DataBinderMapperImpl());
        result.add(new com.privera.kingergarten.framework.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_live gives 1, while a layout id from elsewhere gives 0
        // and the method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag, such as layout/activity_live_0, names the inflated layout variant; a
            // known layout whose root has no tag is an error rather than a miss.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYLIVE: {
                    // Only the _0 variant is accepted for each layout, so any other tag on a known
                    // layout throws IllegalArgumentException.
                    if ("layout/activity_live_0".equals(tag)) {
                        return new ActivityLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONLINEUSER: {
                    if ("layout/activity_online_user_0".equals(tag)) {
                        return new ActivityOnlineUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_online_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIPINFO: {
                    if ("layout/activity_vip_info_0".equals(tag)) {
                        return new ActivityVipInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_info is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null at once, and only views[0] has its tag checked.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the name for BR ids 0 to 5 and null for any other id, since SparseArray.get
        // yields null for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            // The keys match the tag strings checked in getDataBinder, so the two tables must list
            // the same layouts.
            sKeys.put("layout/activity_live_0", R.layout.activity_live);
            sKeys.put("layout/activity_online_user_0", R.layout.activity_online_user);
            sKeys.put("layout/activity_vip_info_0", R.layout.activity_vip_info);
        }

        private InnerLayoutIdLookup() {}
    }
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            // The ids and names mirror BR. viewmodel (4) and viewModel (5) are distinct variables
            // that differ only in case.
            sKeys.put(0, "_all");
            sKeys.put(1, "click");
            sKeys.put(2, "state");
            sKeys.put(3, "extra");
            sKeys.put(4, "viewmodel");
            sKeys.put(5, "viewModel");
        }

        private InnerBrLookup() {}
    }
}
