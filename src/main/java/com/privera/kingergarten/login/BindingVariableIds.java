/*
 * Integer ids for this module's binding variables. Ids 0 to 3 have names in
 * DataBinderMapperImpl.InnerBrLookup; 4 has no entry there.
 */
package com.privera.kingergarten.login;

public class BindingVariableIds {


    /**
     * 所有
     */
    public static final int ALL;

    /**
     * 点击事件监听器
     */
    public static final int CLICK;

    /**
     * viewModel
     */
    public static final int VIEW_MODEL = 2;
    public static final int VIEWMODEL_ALT;
    public static final int EXTRA_VARIABLE;

    static {
        ALL = 0;
        CLICK = 1;
        VIEWMODEL_ALT = 3;
        EXTRA_VARIABLE = 4;
    }

}
