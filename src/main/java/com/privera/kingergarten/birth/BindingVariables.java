/*
 * Integer ids that name the binding variables; BrIds in DataBinderMapperImpl gives names to ids 0
 * through 2.
 */
package com.privera.kingergarten.birth;

public class BindingVariables {
    public static final int ALL = 0x0;

    public static final int CLICK = 0x1;

    public static final int VIEW_MODEL = 0x2;

    public static final int BINDING_ID_3 = 0x3;

    public static final int BINDING_ID_4 = 0x4;

}
