/*
 * Adapts two-argument Kotlin callbacks to the handler picked by kind, casting target and both
 * arguments to the types that handler takes. Argument order differs per case: a cell holder then a
 * view for 0, a view then an image holder for 1, an ImageView then an Integer for 2, and two
 * Floats for 3 and the default.
 */
package com.zenlevo.mercury.ui.demo;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.ImageView;

import com.zenlevo.mercury.ui.common.CustomizeStatusImageHolder;
import com.zenlevo.mercury.ui.common.view.TableCellHolder;
import com.zenlevo.mercury.ui.mood.OnlineStatusListFragment;
import com.zenlevo.mercury.ui.post.detail.MediaGridHolder;
import com.zenlevo.mercury.ui.post.detail.MediaGridViewHolder;
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment;

/**
 * 替代 Function2 匿名类.
 * kind 区分原目标: 0=ResultHookDemoFragment, 1=OnlineStatusListFragment, 2=MediaGridHolder, 3=ColorPickerFragment, 其他=外部回调.
 */
public final class DemoFunctionDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    public DemoFunctionDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A wrong kind or argument type is not caught at construction and only shows up as
        // ClassCastException here.
        switch (kind) {
            case 0: return ResultHookDemoFragment.handleTableCell((ResultHookDemoFragment)target, (TableCellHolder) o, (View) o2);
            case 1: return OnlineStatusListFragment.handleStatusItem((OnlineStatusListFragment)target, (View) o, (CustomizeStatusImageHolder) o2);
            case 2: return MediaGridViewHolder.handleMediaImage((MediaGridHolder)target, (ImageView) o, (Integer) o2);
            case 3: return ColorPickerFragment.handleColorValues((ColorPickerFragment)target, (Float) o, (Float) o2);
            // Here target must itself be a Function2, which is handed on with the two Floats
            // rather than used as a fragment.
            default: return ColorPickerFragment.invokeColorCallback((Function2) target, (Float) o, (Float) o2);
        }
    }
}
