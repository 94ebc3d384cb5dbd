package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: the data-binding processor generates it per app, merging
 * the app module's mapper (which collects the library and presentation mappers).
 *
 * The app module's mapper, {@code show.grip.DataBinderMapperImpl}, waits on the presentation
 * mapper, which is not in the build yet (README); until then the root merges the module mappers
 * that the presentation mapper collects and that are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new co.dalleno.common.datetime.DataBinderMapperImpl());
        addMapper(new co.dalleno.content.tutorial.ui.DataBinderMapperImpl());
        addMapper(new co.dalleno.live.ui.DataBinderMapperImpl());
        addMapper(new co.dalleno.streamer.ui.DataBinderMapperImpl());
    }
}
