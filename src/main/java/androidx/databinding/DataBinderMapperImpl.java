package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. It merges the app module's mapper, which
 * in turn collects the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ja.wxky.DataBinderMapperImpl());
  }
}
