// Stand-in for the old Android support library's android.support.v4.view.NestedScrollingParent
// (that library is not served by the registries reached here). SmartRefreshLayout 2.1.0, as served,
// still names it as its supertype, so the class needs it to compile against and to load: it is the
// AndroidX interface under its old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
