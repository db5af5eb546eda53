package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's mapper (and through it the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.live.earth.gps.map.navigationstreet.livestreetview.DataBinderMapperImpl());
  }
}
