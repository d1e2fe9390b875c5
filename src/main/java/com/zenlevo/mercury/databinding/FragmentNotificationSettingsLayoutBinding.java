/*
 * Declares the data-binding class for the notification settings layout as an abstract
 * ViewDataBinding. It holds final references to that layout's views and a
 * NotificationReceiveSelectionViewModel that a concrete subclass stores through
 * setSelectionViewModel. Three non-deprecated factories each fetch DataBindingUtil's default
 * component and pass it to the deprecated overload that takes an explicit component. Those
 * overloads hand the work to ViewDataBinding.inflateInternal or ViewDataBinding.bind, along with
 * R.layout.fragment_notification_settings_layout. The cast on each result only holds if that
 * layout maps to a subclass of this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.detail.NotificationReceiveSelectionViewModel;

/**
 * Abstract because setSelectionViewModel has no body here. Instances come from the ViewDataBinding
 * factories used below, not from direct construction.
 */
public abstract class FragmentNotificationSettingsLayoutBinding extends ViewDataBinding {
    public final ProgressTextButton cancelButton;

    public final LinearLayout checkboxFirst;

    public final TextView checkboxFirstText;

    public final LinearLayout checkboxOne;

    public final LinearLayout checkboxThree;

    public final LinearLayout checkboxTwo;

    public final LinearLayout checkboxVisit;

    public final LinearLayout content;

    public final LinearLayout defaultCheckbox;

    public final View divider;

    public final ProgressTextButton doneButton;

    public final FrameLayout doneButtonRoot;

    public final LinearLayout doubleCheckboxRoot;

    public final LinearLayout doubleMainCheckbox;

    public final LinearLayout doubleSubCheckbox;

    public final TextView doubleSubtitle;

    public final TextView doubleTitle;

    public final TextView firstText;

    public final FrameLayout headerContainer;

    public final ImageView infoButton;

    public final ImageView infoButtonPlaceholder;

    public final LinearLayout okButtonGroup;

    public final ProgressTextButton positiveButton;

    public final TextView secondText;

    public final LinearLayout settingHeader;

    public final ImageView settings;

    public final TextView thirdText;

    public final LinearLayout twoButtonGroup;

    public final TextView visitText;

    /**
     * Stays null until a subclass's setSelectionViewModel stores a value, because no code in this
     * class assigns it. It is protected so that subclass can write it directly.
     */
    protected NotificationReceiveSelectionViewModel mSelectionViewModel;

    /**
     * The first three arguments go unchanged to ViewDataBinding. The remaining view arguments are
     * stored in the same order as the parameter list, so callers must pass the views in exactly
     * that order.
     */
    public FragmentNotificationSettingsLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressTextButton cancelButton,
            LinearLayout checkboxFirst, TextView checkboxFirstText, LinearLayout checkboxOne,
            LinearLayout checkboxThree, LinearLayout checkboxTwo, LinearLayout checkboxVisit,
            LinearLayout content, LinearLayout defaultCheckbox, View divider,
            ProgressTextButton doneButton, FrameLayout doneButtonRoot,
            LinearLayout doubleCheckboxRoot, LinearLayout doubleMainCheckbox,
            LinearLayout doubleSubCheckbox, TextView doubleSubtitle, TextView doubleTitle,
            TextView firstText, FrameLayout headerContainer, ImageView infoButton,
            ImageView infoButtonPlaceholder, LinearLayout okButtonGroup,
            ProgressTextButton positiveButton, TextView secondText, LinearLayout settingHeader,
            ImageView settings, TextView thirdText, LinearLayout twoButtonGroup,
            TextView visitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.checkboxFirst = checkboxFirst;
        this.checkboxFirstText = checkboxFirstText;
        this.checkboxOne = checkboxOne;
        this.checkboxThree = checkboxThree;
        this.checkboxTwo = checkboxTwo;
        this.checkboxVisit = checkboxVisit;
        this.content = content;
        this.defaultCheckbox = defaultCheckbox;
        this.divider = divider;
        this.doneButton = doneButton;
        this.doneButtonRoot = doneButtonRoot;
        this.doubleCheckboxRoot = doubleCheckboxRoot;
        this.doubleMainCheckbox = doubleMainCheckbox;
        this.doubleSubCheckbox = doubleSubCheckbox;
        this.doubleSubtitle = doubleSubtitle;
        this.doubleTitle = doubleTitle;
        this.firstText = firstText;
        this.headerContainer = headerContainer;
        this.infoButton = infoButton;
        this.infoButtonPlaceholder = infoButtonPlaceholder;
        this.okButtonGroup = okButtonGroup;
        this.positiveButton = positiveButton;
        this.secondText = secondText;
        this.settingHeader = settingHeader;
        this.settings = settings;
        this.thirdText = thirdText;
        this.twoButtonGroup = twoButtonGroup;
        this.visitText = visitText;
    }

    /**
     * The concrete subclass decides how the model is stored and whether setting it refreshes the
     * bound views.
     */
    public abstract void setSelectionViewModel(
            NotificationReceiveSelectionViewModel selectionViewModel);

    /**
     * Returns the field as it stands, which is null if no model has been set yet.
     */
    public NotificationReceiveSelectionViewModel getSelectionViewModel() {
        return mSelectionViewModel;
    }

    public static FragmentNotificationSettingsLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper field makes sure the data binding support class is initialized.
        Object component = DataBindingUtil.getDefaultComponent();
        // Passes the default component on, so the overloads without one still supply a binding
        // component.
        return inflate(inflater, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument deprecated overload.
     */
    public static FragmentNotificationSettingsLayoutBinding inflate(
            LayoutInflater inflater) {
        Object component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    /**
     * Binds a view that was inflated elsewhere. The view must come from
     * fragment_notification_settings_layout, since that layout id is what ViewDataBinding.bind
     * receives.
     */
    public static FragmentNotificationSettingsLayoutBinding bind(View view) {
        Object component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * The component is forwarded as given, which lets a caller choose a component other than the
     * default.
     */
    @Deprecated
    public static FragmentNotificationSettingsLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The result of inflateInternal is cast to this type, so the layout must resolve to a
        // subclass of this class or the cast throws.
        return (FragmentNotificationSettingsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_settings_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentNotificationSettingsLayoutBinding inflate(
            LayoutInflater inflater, Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return (FragmentNotificationSettingsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_settings_layout, null, false, component);
    }

    @Deprecated
    public static FragmentNotificationSettingsLayoutBinding bind(View view,
            Object component) {
        // Argument order differs from the inflate overloads: the component comes first, then the
        // view and the layout id.
        return (FragmentNotificationSettingsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_notification_settings_layout);
    }
}
