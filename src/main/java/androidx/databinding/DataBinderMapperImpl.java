package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil instantiates. The base mappers are added directly;
 * each feature module's mapper is added by package name and loaded when a layout is first
 * unknown to the mappers already present.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privera.kingergarten.framework.DataBinderMapperImpl());
    addMapper(new com.privera.kingergarten.common.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
    for (String module : new String[] {"login", "home", "mall", "campus", "birth", "live", "my"}) {
      addMapper("com.privera.kingergarten." + module);
    }
  }
}
