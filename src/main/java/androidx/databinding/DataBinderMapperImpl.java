package androidx.databinding;

/** The mapper DataBindingUtil loads by name: the app module's mapper merged with the libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.teldatia.DataBinderMapperImpl());
  }
}
