// Stands in for the data-binding compiler's output androidx.databinding.DataBinderMapperImpl: hands on to the app's mapper com.dortavio.camera.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // loaded by name ("<package>.DataBinderMapperImpl") the first time a layout is bound
        addMapper("com.dortavio.camera");
    }
}
