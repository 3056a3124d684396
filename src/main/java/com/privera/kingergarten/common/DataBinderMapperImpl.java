/*
 * Resolves the common module's four data-binding layouts to their binding classes, and converts
 * layout tags and variable ids to and from names. getDataBinder maps a layout resource id to a
 * small local number, checks the root view's tag and builds the matching binding. Layouts it does
 * not know give null, and collectDependencies lists three other mappers to try for those.
 * getLayoutId and convertBrIdToString read two tables held in nested classes, which Java
 * initializes on first use.
 */
package com.privera.kingergarten.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.databinding.ActivityPicPreviewBindingImpl;
import com.privera.kingergarten.common.databinding.ActivityQRCodeBindingImpl;
import com.privera.kingergarten.common.databinding.ActivityQRCodeErrorBindingImpl;
import com.privera.kingergarten.common.databinding.CommonActivityH5WebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the common module's data-binding layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these four.
     */
    private static final int LAYOUT_ACTIVITYPICPREVIEW = 1;
    private static final int LAYOUT_ACTIVITYQRCODE = 2;
    private static final int LAYOUT_ACTIVITYQRCODEERROR = 3;
    private static final int LAYOUT_COMMONACTIVITYH5WEB = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_preview, LAYOUT_ACTIVITYPICPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_r_code, LAYOUT_ACTIVITYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_r_code_error, LAYOUT_ACTIVITYQRCODEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_h5_web, LAYOUT_COMMONACTIVITYH5WEB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_q_r_code gives 2, while a layout from another module
        // gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag throws before any case is tried. A root tag other than layout/<name>_0
            // for the matched layout throws IllegalArgumentException, which names the tag
            // received.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPICPREVIEW: {
                    if ("layout/activity_pic_preview_0".equals(tag)) {
                        return new ActivityPicPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQRCODE: {
                    if ("layout/activity_q_r_code_0".equals(tag)) {
                        return new ActivityQRCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_q_r_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQRCODEERROR: {
                    if ("layout/activity_q_r_code_error_0".equals(tag)) {
                        return new ActivityQRCodeErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_q_r_code_error is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONACTIVITYH5WEB: {
                    if ("layout/common_activity_h5_web_0".equals(tag)) {
                        return new CommonActivityH5WebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_activity_h5_web is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not know the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_pic_preview_0" gives R.layout.activity_pic_preview. An
        // unknown tag gives 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR._all (0) gives "_all" and BR.eventHandler (1) gives "eventHandler"; any other id
        // gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added, and every call creates new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.privera.kingergarten.framework.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so that the table is built only when convertBrIdToString first reads
     * it.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(BR.eventHandler, "eventHandler");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/activity_pic_preview_0", R.layout.activity_pic_preview);
            sKeys.put("layout/activity_q_r_code_0", R.layout.activity_q_r_code);
            sKeys.put("layout/activity_q_r_code_error_0", R.layout.activity_q_r_code_error);
            sKeys.put("layout/common_activity_h5_web_0", R.layout.common_activity_h5_web);
        }
    }
}
