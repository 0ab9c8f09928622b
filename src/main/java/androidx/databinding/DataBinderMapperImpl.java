package androidx.databinding;

/**
 * App-level mapper that the data-binding runtime instantiates by name. It merges the mapper of every
 * module in the build; MergedDataBinderMapper also adds each module's collectDependencies(), so
 * the library and base mappers come in through them. The first mapper that knows a layout wins,
 * so the current modules are listed before the ones they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fennedex.android.login.ailiao.DataBinderMapperImpl());
    addMapper(new com.fennedex.main.DataBinderMapperImpl());
    addMapper(new com.fennedex.home.DataBinderMapperImpl());
    addMapper(new com.fennedex.user.DataBinderMapperImpl());
    addMapper(new com.fennedex.android.moments.DataBinderMapperImpl());
    addMapper(new com.netease.yunxin.app.oneonone.ui.DataBinderMapperImpl());
    addMapper(new com.fennedex.android.login.api.DataBinderMapperImpl());
    addMapper(new com.fennedex.android.login.ui.DataBinderMapperImpl());
    addMapper(new com.fennedex.android.common.DataBinderMapperImpl());
  }
}
