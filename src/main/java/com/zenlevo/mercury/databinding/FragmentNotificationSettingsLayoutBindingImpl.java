/*
 * Keeps eight on/off views of a notification settings screen in step with eight Boolean LiveData
 * values of a NotificationReceiveSelectionViewModel. Changes are recorded as bits in mDirtyFlags:
 * invalidateAll sets bit 9, setSelectionViewModel sets bit 8, and each LiveData change reported
 * through onFieldChange sets one of bits 0 to 7. requestRebind schedules a pass that runs
 * executeBindings. That method takes and clears the bits under the lock, rereads and re-registers
 * only the LiveData whose own bit (or bit 8 or 9) is set, and passes each unboxed value to
 * ViewUtilsKt.setSelected for its view. Every read and write of the flags is synchronized on the
 * binding, so change reports and a running pass can interleave without dropping a bit.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class FragmentNotificationSettingsLayoutBindingImpl extends FragmentNotificationSettingsLayoutBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array; slots 9 to 29 are filled by ID, while slots 0
     * to 8 are not listed here and are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.header_container, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.setting_header, 12);
        sViewsWithIds.put(R.id.settings, 13);
        sViewsWithIds.put(R.id.checkbox_first_text, 14);
        sViewsWithIds.put(R.id.double_checkbox_root, 15);
        sViewsWithIds.put(R.id.double_title, 16);
        sViewsWithIds.put(R.id.info_button, 17);
        sViewsWithIds.put(R.id.double_subtitle, 18);
        sViewsWithIds.put(R.id.first_text, 19);
        sViewsWithIds.put(R.id.info_button_placeholder, 20);
        sViewsWithIds.put(R.id.second_text, 21);
        sViewsWithIds.put(R.id.third_text, 22);
        sViewsWithIds.put(R.id.visit_text, 23);
        sViewsWithIds.put(R.id.two_button_group, 24);
        sViewsWithIds.put(R.id.cancel_button, 25);
        sViewsWithIds.put(R.id.done_button_root, 26);
        sViewsWithIds.put(R.id.done_button, 27);
        sViewsWithIds.put(R.id.ok_button_group, 28);
        sViewsWithIds.put(R.id.positive_button, 29);
    }
    @NonNull
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;

    /**
     * Finds the layout's views under root into a 30-slot array, indices 0 to 29, and hands that
     * array to the private constructor.
     */
    public FragmentNotificationSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields; it matches ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange, so observing a ninth value would need this
        // count raised as well.
        super(bindingComponent, root, 8
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags of the eight bound checkbox containers and of the root, after
        // mapBindings has used them to find those views.
        this.checkboxFirst.setTag(null);
        this.checkboxOne.setTag(null);
        this.checkboxThree.setTag(null);
        this.checkboxTwo.setTag(null);
        this.checkboxVisit.setTag(null);
        this.defaultCheckbox.setTag(null);
        this.doubleMainCheckbox.setTag(null);
        this.doubleSubCheckbox.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, then invalidateAll marks everything dirty so the
        // first pass sets every checkbox.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with bit 9 alone; every mask in executeBindings includes
     * 0x200, so all eight blocks run, for example 0x200 & 0x301 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, between a change being recorded and executeBindings
     * clearing it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 72, the selection view model; any other id leaves state unchanged
     * and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setSelectionViewModel((com.zenlevo.mercury.ui.user.detail.NotificationReceiveSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 8 so the next pass reads the new one; bit 8 is in every
     * block mask, so all eight LiveData are looked up again and re-registered, which moves
     * observation off the old model's values. A null model leaves every LiveData null and every
     * checkbox given false.
     */
    public void setSelectionViewModel(@Nullable com.zenlevo.mercury.ui.user.detail.NotificationReceiveSelectionViewModel SelectionViewModel) {
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners of id 72 before requesting the rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; slots
        // 0 to 7 map to one LiveData each, and any other slot is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionViewModelCheckboxVisit((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSelectionViewModelCheckbox1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSelectionViewModelCheckboxFirst((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSelectionViewModelCircleAnnouncement((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeSelectionViewModelCommentOnlyMe((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeSelectionViewModelKeepDefault((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeSelectionViewModelCircleShowInPublic((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeSelectionViewModelCommentAll((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0; only then is bit 0 set and true returned, which
     * asks the binding to rebind. Any other fieldId is ignored.
     */
    private boolean onChangeSelectionViewModelCheckboxVisit(androidx.lifecycle.MutableLiveData SelectionViewModelCheckboxVisit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) makes only the 0x302 block run, so only checkboxOne is refreshed.
     */
    private boolean onChangeSelectionViewModelCheckbox1(androidx.lifecycle.MutableLiveData SelectionViewModelCheckbox1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) matches only the 0x304 block and so refreshes only checkboxFirst.
     */
    private boolean onChangeSelectionViewModelCheckboxFirst(androidx.lifecycle.MutableLiveData SelectionViewModelCheckboxFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) reaches checkboxTwo through the 0x308 block.
     */
    private boolean onChangeSelectionViewModelCircleAnnouncement(androidx.lifecycle.MutableLiveData SelectionViewModelCircleAnnouncement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) reaches doubleSubCheckbox through the 0x310 block.
     */
    private boolean onChangeSelectionViewModelCommentOnlyMe(androidx.lifecycle.MutableLiveData SelectionViewModelCommentOnlyMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) reaches defaultCheckbox through the 0x320 block.
     */
    private boolean onChangeSelectionViewModelKeepDefault(androidx.lifecycle.MutableLiveData SelectionViewModelKeepDefault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) reaches checkboxThree through the 0x340 block.
     */
    private boolean onChangeSelectionViewModelCircleShowInPublic(androidx.lifecycle.MutableLiveData SelectionViewModelCircleShowInPublic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) reaches doubleMainCheckbox through the 0x380 block; for example, with flags
     * 0x80 every other mask ANDs to 0.
     */
    private boolean onChangeSelectionViewModelCommentAll(androidx.lifecycle.MutableLiveData SelectionViewModelCommentAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a change reported while views are
        // being set lands in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below uses the same model even if
        // setSelectionViewModel runs during the pass.
        com.zenlevo.mercury.ui.user.detail.NotificationReceiveSelectionViewModel selectionViewModel = mSelectionViewModel;
        // A local left at null or false by a skipped block is never used, because each view update
        // below is guarded by the same mask as the block that fills its value.
        LiveData selectionViewModelCheckboxVisit = null;
        java.lang.Boolean selectionViewModelCheckboxVisitGetValue = null;
        boolean selectionViewModelCheckboxVisitGet = false;
        LiveData selectionViewModelCheckbox1 = null;
        java.lang.Boolean selectionViewModelCheckbox1GetValue = null;
        boolean selectionViewModelCheckbox1Get = false;
        LiveData selectionViewModelCheckboxFirst = null;
        java.lang.Boolean selectionViewModelCheckboxFirstGetValue = null;
        boolean selectionViewModelCheckboxFirstGet = false;
        LiveData selectionViewModelCircleAnnouncement = null;
        java.lang.Boolean selectionViewModelCircleAnnouncementGetValue = null;
        boolean selectionViewModelCircleAnnouncementGet = false;
        LiveData selectionViewModelCommentOnlyMe = null;
        java.lang.Boolean selectionViewModelCommentOnlyMeGetValue = null;
        boolean selectionViewModelCommentOnlyMeGet = false;
        LiveData selectionViewModelKeepDefault = null;
        java.lang.Boolean selectionViewModelKeepDefaultGetValue = null;
        boolean selectionViewModelKeepDefaultGet = false;
        LiveData selectionViewModelCircleShowInPublic = null;
        java.lang.Boolean selectionViewModelCircleShowInPublicGetValue = null;
        boolean selectionViewModelCircleShowInPublicGet = false;
        LiveData selectionViewModelCommentAll = null;
        java.lang.Boolean selectionViewModelCommentAllGetValue = null;
        boolean selectionViewModelCommentAllGet = false;

        // 0x3ff covers all ten flag bits; each inner mask is 0x300 (model replaced or full
        // invalidate) plus one LiveData bit, such as 0x301 for checkboxVisit.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs when checkboxVisit changed, the model was replaced or all was invalidated; with
            // only 0x80 set, 0x80 & 0x301 is 0 and this block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.checkboxVisit
                        selectionViewModelCheckboxVisit = selectionViewModel.getCheckboxVisit();
                    }
                    // Registering slot 0 with the current LiveData, or with null when there is no
                    // model, replaces any earlier observation in that slot, so later changes
                    // return through onFieldChange case 0.
                    updateLiveDataRegistration(0, selectionViewModelCheckboxVisit);


                    if (selectionViewModelCheckboxVisit != null) {
                        // read the current value of selectionViewModel.checkboxVisit
                        selectionViewModelCheckboxVisitGetValue = (java.lang.Boolean) selectionViewModelCheckboxVisit.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelCheckboxVisitGet = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelCheckboxVisitGetValue);
            }
            // Same read, register and unbox steps for checkbox1 in slot 1.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.checkbox1
                        selectionViewModelCheckbox1 = selectionViewModel.getCheckbox1();
                    }
                    updateLiveDataRegistration(1, selectionViewModelCheckbox1);


                    if (selectionViewModelCheckbox1 != null) {
                        // read the current value of selectionViewModel.checkbox1
                        selectionViewModelCheckbox1GetValue = (java.lang.Boolean) selectionViewModelCheckbox1.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelCheckbox1Get = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelCheckbox1GetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.checkboxFirst
                        selectionViewModelCheckboxFirst = selectionViewModel.getCheckboxFirst();
                    }
                    updateLiveDataRegistration(2, selectionViewModelCheckboxFirst);


                    if (selectionViewModelCheckboxFirst != null) {
                        // read the current value of selectionViewModel.checkboxFirst
                        selectionViewModelCheckboxFirstGetValue = (java.lang.Boolean) selectionViewModelCheckboxFirst.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelCheckboxFirstGet = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelCheckboxFirstGetValue);
            }
            // circleAnnouncement uses slot 3 and later drives checkboxTwo.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.circleAnnouncement
                        selectionViewModelCircleAnnouncement = selectionViewModel.getCircleAnnouncement();
                    }
                    updateLiveDataRegistration(3, selectionViewModelCircleAnnouncement);


                    if (selectionViewModelCircleAnnouncement != null) {
                        // read the current value of selectionViewModel.circleAnnouncement
                        selectionViewModelCircleAnnouncementGetValue = (java.lang.Boolean) selectionViewModelCircleAnnouncement.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelCircleAnnouncementGet = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelCircleAnnouncementGetValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.commentOnlyMe
                        selectionViewModelCommentOnlyMe = selectionViewModel.getCommentOnlyMe();
                    }
                    updateLiveDataRegistration(4, selectionViewModelCommentOnlyMe);


                    if (selectionViewModelCommentOnlyMe != null) {
                        // read the current value of selectionViewModel.commentOnlyMe
                        selectionViewModelCommentOnlyMeGetValue = (java.lang.Boolean) selectionViewModelCommentOnlyMe.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelCommentOnlyMeGet = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelCommentOnlyMeGetValue);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.keepDefault
                        selectionViewModelKeepDefault = selectionViewModel.getKeepDefault();
                    }
                    updateLiveDataRegistration(5, selectionViewModelKeepDefault);


                    if (selectionViewModelKeepDefault != null) {
                        // read the current value of selectionViewModel.keepDefault
                        selectionViewModelKeepDefaultGetValue = (java.lang.Boolean) selectionViewModelKeepDefault.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelKeepDefaultGet = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelKeepDefaultGetValue);
            }
            // circleShowInPublic uses slot 6 and later drives checkboxThree.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.circleShowInPublic
                        selectionViewModelCircleShowInPublic = selectionViewModel.getCircleShowInPublic();
                    }
                    updateLiveDataRegistration(6, selectionViewModelCircleShowInPublic);


                    if (selectionViewModelCircleShowInPublic != null) {
                        // read the current value of selectionViewModel.circleShowInPublic
                        selectionViewModelCircleShowInPublicGetValue = (java.lang.Boolean) selectionViewModelCircleShowInPublic.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelCircleShowInPublicGet = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelCircleShowInPublicGetValue);
            }
            // commentAll uses slot 7 and later drives doubleMainCheckbox.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (selectionViewModel != null) {
                        // read selectionViewModel.commentAll
                        selectionViewModelCommentAll = selectionViewModel.getCommentAll();
                    }
                    updateLiveDataRegistration(7, selectionViewModelCommentAll);


                    if (selectionViewModelCommentAll != null) {
                        // read the current value of selectionViewModel.commentAll
                        selectionViewModelCommentAllGetValue = (java.lang.Boolean) selectionViewModelCommentAll.getValue();
                    }


                    // unbox the value, null becomes false
                    selectionViewModelCommentAllGet = androidx.databinding.ViewDataBinding.safeUnbox(selectionViewModelCommentAllGetValue);
            }
        }
        // Views are set in a different order from the reads, which does not matter because each
        // uses only its own local; a view is touched only when its own mask matched.
        if ((dirtyFlags & 0x304L) != 0) {

            // setSelected receives the unboxed value, so a missing model, LiveData or value
            // arrives as false.
            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.checkboxFirst, selectionViewModelCheckboxFirstGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.checkboxOne, selectionViewModelCheckbox1Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.checkboxThree, selectionViewModelCircleShowInPublicGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.checkboxTwo, selectionViewModelCircleAnnouncementGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.checkboxVisit, selectionViewModelCheckboxVisitGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.defaultCheckbox, selectionViewModelKeepDefaultGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // commentAll feeds the main checkbox of the double pair and commentOnlyMe the sub one,
            // each from its own LiveData and flag bit.
            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.doubleMainCheckbox, selectionViewModelCommentAllGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.doubleSubCheckbox, selectionViewModelCommentOnlyMeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionViewModel.checkboxVisit
        flag 1 (0x2L): selectionViewModel.checkbox1
        flag 2 (0x4L): selectionViewModel.checkboxFirst
        flag 3 (0x8L): selectionViewModel.circleAnnouncement
        flag 4 (0x10L): selectionViewModel.commentOnlyMe
        flag 5 (0x20L): selectionViewModel.keepDefault
        flag 6 (0x40L): selectionViewModel.circleShowInPublic
        flag 7 (0x80L): selectionViewModel.commentAll
        flag 8 (0x100L): selectionViewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
