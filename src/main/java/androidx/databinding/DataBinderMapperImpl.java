/*
 * Turns a layout id and the root view inflated from it into the matching binding object, once the
 * root's tag proves it came from that layout. Only single-root layouts are handled: the view-array
 * lookup and the tag lookup give nothing, and only two BR ids convert back to names.
 */
package androidx.databinding;

import android.view.View;

import com.raldador.xcpp.BR;
import com.raldador.xcpp.R;
import com.raldador.xcpp.databinding.XcppActivityPindouBindingImpl;
import com.raldador.xcpp.databinding.XcppActivityTabBarBindingImpl;
import com.raldador.xcpp.databinding.XcppDiglogPindouChooseColorBindingImpl;
import com.raldador.xcpp.databinding.XcppFragmentTab2BindingImpl;
import com.raldador.xcpp.databinding.XcppFragmentTab3BindingImpl;
import com.raldador.xcpp.databinding.XcppFragmentTab4BindingImpl;

/**
 * DataBindingUtil creates this class by name: it maps each data-binding layout of the app to its
 * binding class (the data-binding compiler would generate it).
 */
class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The root must be tagged "layout/<entry name>_0"; for xcpp_fragment_tab2 the tag must be
        // "layout/xcpp_fragment_tab2_0", so a view from another layout, or one with no tag, throws
        // here before any binding is made.
        if (!("layout/" + view.getResources().getResourceEntryName(layoutId) + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.xcpp_activity_tab_bar) {
            return new XcppActivityTabBarBindingImpl(component, view);
        } else if (layoutId == R.layout.xcpp_activity_pindou) {
            return new XcppActivityPindouBindingImpl(component, view);
        } else if (layoutId == R.layout.xcpp_diglog_pindou_choose_color) {
            return new XcppDiglogPindouChooseColorBindingImpl(component, view);
        } else if (layoutId == R.layout.xcpp_fragment_tab2) {
            return new XcppFragmentTab2BindingImpl(component, view);
        } else if (layoutId == R.layout.xcpp_fragment_tab3) {
            return new XcppFragmentTab3BindingImpl(component, view);
        } else if (layoutId == R.layout.xcpp_fragment_tab4) {
            return new XcppFragmentTab4BindingImpl(component, view);
        }
        // Reached by a correctly tagged layout whose id is none of the six above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no layout of the app has a <merge> root
    }

    @Override
    public int getLayoutId(String tag) {
        return 0; // layouts are found by id, never by tag
    }

    @Override
    public String convertBrIdToString(int id) {
        // Any id besides these two gives null.
        return id == BR.viewModel ? "viewModel" : (id == BR._all ? "_all" : null);
    }
}
