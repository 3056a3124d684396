/*
 * Resolves binding classes for three layouts of the my module and leaves every other layout to the
 * mappers of the modules it depends on. getDataBinder turns a resource layout id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId works the other
 * way, from such a tag back to the resource id, and convertBrIdToString names variable ids. Both
 * read holder classes that fill their maps on first use.
 */
package com.privera.kingergarten.my;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.my.databinding.ActivitySchoolBindingImpl;
import com.privera.kingergarten.my.databinding.ActivitySignInBindingImpl;
import com.privera.kingergarten.my.databinding.MyFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the my module's layout ids to their binding classes; unknown ids fall through (null).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYSCHOOL = 1;
    private static final int LAYOUT_ACTIVITYSIGNIN = 2;
    private static final int LAYOUT_MYFRAGMENTLAYOUT = 3;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school, LAYOUT_ACTIVITYSCHOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment_layout, LAYOUT_MYFRAGMENTLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity 4 matches the four mappers added below, which cover layouts this mapper
        // returns null for.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.privera.kingergarten.common.DataBinderMapperImpl());
        result.add(new com.privera.kingergarten.framework.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_sign_in maps to 2, while a layout id from another module maps
        // to 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout file the view was inflated from, so a view without one
            // cannot be matched to a binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSCHOOL: {
                    // A tag for another layout reaching this case throws, so no binding is built
                    // over views of the wrong shape.
                    if ("layout/activity_school_0".equals(tag)) {
                        return new ActivitySchoolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_school is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSIGNIN: {
                    if ("layout/activity_sign_in_0".equals(tag)) {
                        return new ActivitySignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_MYFRAGMENTLAYOUT: {
                    if ("layout/my_fragment_layout_0".equals(tag)) {
                        return new MyFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_fragment_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout, so none of the three is bound as a multi-root layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same "not found" value used above.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all (0) has a name; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_school_0", R.layout.activity_school);
            sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
            sKeys.put("layout/my_fragment_layout_0", R.layout.my_fragment_layout);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }
}
