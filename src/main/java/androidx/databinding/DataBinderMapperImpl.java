package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: the data-binding processor generates it per app, merging
 * the app module's mapper (which collects the library and presentation mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new show.grip.DataBinderMapperImpl());
    }
}
