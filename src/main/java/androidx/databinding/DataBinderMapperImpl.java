package androidx.databinding;

/**
 * Written by hand in place of the class the data-binding compiler generates: DataBindingUtil
 * instantiates it by this name. It registers the app's mapper, whose collectDependencies brings
 * in the base-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elnodex.pingovc.DataBinderMapperImpl());
  }
}
