/*
 * Maps this module's six layouts to their binding classes for androidx data binding. A platform
 * layout id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, and the
 * root view's tag is then checked against the expected "layout/<name>_0" string before the binding
 * is built. getLayoutId does the reverse, turning a tag string back into a layout id.
 * collectDependencies names two other mappers, so layouts not listed here can be handled by them.
 */
package com.zenlevo.mercurystyle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercurystyle.databinding.ColorBulletViewBindingImpl;
import com.zenlevo.mercurystyle.databinding.ColorTextOptionViewBindingImpl;
import com.zenlevo.mercurystyle.databinding.ColorTextPreviewBindingImpl;
import com.zenlevo.mercurystyle.databinding.FragmentColorPickerBindingImpl;
import com.zenlevo.mercurystyle.databinding.RichBarItemBindingImpl;
import com.zenlevo.mercurystyle.databinding.RichWidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * The local codes 1 to 6 are repeated as literals in the static block and the switch cases. All
 * three places must stay equal, or a layout resolves to the wrong case, or to none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_COLORBULLETVIEW = 1;
    private static final int LAYOUT_COLORTEXTOPTIONVIEW = 2;
    private static final int LAYOUT_COLORTEXTPREVIEW = 3;
    private static final int LAYOUT_FRAGMENTCOLORPICKER = 4;
    private static final int LAYOUT_RICHBARITEM = 5;
    private static final int LAYOUT_RICHWIDGET = 6;
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not our layout". That is why the
     * local codes start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_bullet_view, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_text_option_view, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_text_preview, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_bar_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_widget, 6);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, holding the base-adapters mapper and the hermes
        // module's mapper.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenlevo.hermes.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.rich_widget gives 6, while any layout not listed gives 0, which
        // skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked, so it fails loudly instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must match exactly. The same layout with a tag ending in _1, or a
                    // tag that is not a String, throws IllegalArgumentException below.
                    if ("layout/color_bullet_view_0".equals(tag)) {
                        return new ColorBulletViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_bullet_view is invalid. Received: " + tag);
                case 2:
                    if ("layout/color_text_option_view_0".equals(tag)) {
                        return new ColorTextOptionViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_text_option_view is invalid. Received: " + tag);
                case 3:
                    if ("layout/color_text_preview_0".equals(tag)) {
                        return new ColorTextPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_text_preview is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_color_picker_0".equals(tag)) {
                        return new FragmentColorPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_picker is invalid. Received: " + tag);
                case 5:
                    if ("layout/rich_bar_item_0".equals(tag)) {
                        return new RichBarItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rich_bar_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/rich_widget_0".equals(tag)) {
                        return new RichWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rich_widget is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts that are not in the lookup.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition runs only when tag is non-null, so a null tag never
        // reaches HashMap.get. Null and unknown tags both give 0, and "layout/rich_bar_item_0"
        // gives R.layout.rich_bar_item.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public String convertBrIdToString(int localId) {
        // Only ids 0 and 1 are present. Any other id gives null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view roots are never bound here. A null or empty array, an unknown layout, or a
        // first view that has a tag all return null. Only a known layout whose first view lacks a
        // tag throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class InnerBrLookup {
        /**
         * Local id-to-name table with two entries: 0 for _all and 1 for viewModel.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Exact inverse of the tag checks in getDataBinder. Each tag string here must match the
         * one compared there, or getLayoutId and getDataBinder disagree about the same view.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/color_bullet_view_0", Integer.valueOf(R.layout.color_bullet_view));
            sKeys.put("layout/color_text_option_view_0", Integer.valueOf(R.layout.color_text_option_view));
            sKeys.put("layout/color_text_preview_0", Integer.valueOf(R.layout.color_text_preview));
            sKeys.put("layout/fragment_color_picker_0", Integer.valueOf(R.layout.fragment_color_picker));
            sKeys.put("layout/rich_bar_item_0", Integer.valueOf(R.layout.rich_bar_item));
            sKeys.put("layout/rich_widget_0", Integer.valueOf(R.layout.rich_widget));
        }
    }
}
