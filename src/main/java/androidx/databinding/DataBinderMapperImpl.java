package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: DataBindingUtil loads this class by name,
 * and it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sts.cloud.secure.DataBinderMapperImpl());
  }
}
