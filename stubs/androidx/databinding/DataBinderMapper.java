// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served by any
// registry): maps a layout id to the binding class of that layout. The app's generated
// DataBinderMapperImpl fills it in.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** Makes the binding for a view inflated from layoutId, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Same for a layout whose root is a merge tag: views are its top-level views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The layout id of a root tag "layout/<name>_0", or 0 if it is not a binding layout. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);
}
