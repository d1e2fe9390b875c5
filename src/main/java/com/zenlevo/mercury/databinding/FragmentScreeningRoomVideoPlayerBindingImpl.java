/*
 * Concrete binding for the video player layout. A static table maps view ids to slots in the array
 * mapBindings fills, and the constructor passes those slots to the base class. It keeps slot 0
 * (the root) and slot 1 (an image view without an id) for itself. Changes are tracked in the
 * mDirtyFlags bitmask: 0x1 chat, 0x2 user, 0x4 the screenLandscape LiveData, 0x8 a new view model,
 * 0x10 a full invalidate. Setters and observer callbacks set bits; executeBindings takes and
 * clears them and, when any of 0x4, 0x8 or 0x10 is set, reads videoVM.getScreenLandscape() and
 * applies orientationButton to mboundView1. Chat and user are stored but feed no view here.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class FragmentScreeningRoomVideoPlayerBindingImpl extends FragmentScreeningRoomVideoPlayerBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 32; slots 0 and 1 are views without an entry here, which
     * mapBindings still places in the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumb_view, 2);
        sViewsWithIds.put(R.id.music_view, 3);
        sViewsWithIds.put(R.id.click_event_mask, 4);
        sViewsWithIds.put(R.id.playing_page, 5);
        sViewsWithIds.put(R.id.videoView, 6);
        sViewsWithIds.put(R.id.current_music, 7);
        sViewsWithIds.put(R.id.waiting_page, 8);
        sViewsWithIds.put(R.id.click_event_mask_waiting, 9);
        sViewsWithIds.put(R.id.add_a_video, 10);
        sViewsWithIds.put(R.id.buffering, 11);
        sViewsWithIds.put(R.id.waiting_info, 12);
        sViewsWithIds.put(R.id.control_page_background, 13);
        sViewsWithIds.put(R.id.video_control_page, 14);
        sViewsWithIds.put(R.id.error_content, 15);
        sViewsWithIds.put(R.id.error_title, 16);
        sViewsWithIds.put(R.id.video_info, 17);
        sViewsWithIds.put(R.id.video_progress_text, 18);
        sViewsWithIds.put(R.id.video_duration, 19);
        sViewsWithIds.put(R.id.video_name, 20);
        sViewsWithIds.put(R.id.zoomOut, 21);
        sViewsWithIds.put(R.id.volume_controller, 22);
        sViewsWithIds.put(R.id.orientation_switch, 23);
        sViewsWithIds.put(R.id.play_list, 24);
        sViewsWithIds.put(R.id.progress_indicator, 25);
        sViewsWithIds.put(R.id.video_progress_seekbar, 26);
        sViewsWithIds.put(R.id.play_control, 27);
        sViewsWithIds.put(R.id.pre_video, 28);
        sViewsWithIds.put(R.id.play_video, 29);
        sViewsWithIds.put(R.id.next_video, 30);
        sViewsWithIds.put(R.id.speaker_background, 31);
        sViewsWithIds.put(R.id.speakers, 32);
    }
    // views
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    /**
     * Starts with every bit set, so the binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentScreeningRoomVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the length of the bindings array, slots 0 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentScreeningRoomVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the onFieldChange cases: chat is 0, user is 1 and
        // videoVM.screenLandscape is 2.
        super(bindingComponent, root, 3
            , (com.zenlevo.hermes.view.HStack) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ProgressBar) bindings[25]
            , (android.view.View) bindings[31]
            , (com.zenlevo.mercury.ui.common.FixedSizeRecyclerView) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (com.zenlevo.hermes.view.HStack) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.zenlevo.mercury.ui.common.view.NoSkipSeekBar) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.view.TextureView) bindings[6]
            , (com.zenlevo.mercury.ui.common.view.VolumeControlView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[21]
            );
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        // Clears the tag placed on the view during layout processing, now that it has been mapped
        // to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root, so DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        // Guarantees that the first executeBindings applies the orientation button even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is inside the 0x1c mask, so the only binding in
                // this layout still runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the chat and user bits, which no binding reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids come from the app's BR table: 101 selects setVideoVM, 10 setChat and 98 setUser; any
        // other id returns false, so callers can tell the variable is not part of this layout.
        if (101 == variableId) {
            setVideoVM((com.zenlevo.mercury.ui.chat.detail.VideoPlayInfoViewModel) variable);
        }
        else if (10 == variableId) {
            setChat((androidx.lifecycle.LiveData) variable);
        }
        else if (98 == variableId) {
            setUser((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoVM(com.zenlevo.mercury.ui.chat.detail.VideoPlayInfoViewModel VideoVM) {
        this.mVideoVM = VideoVM;
        synchronized(this) {
            // 0x8 is inside 0x1c, so the next pass reads screenLandscape from the new view model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding under the same id that setVariable uses for videoVM.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setChat(androidx.lifecycle.LiveData Chat) {
        // Sets no dirty bit and schedules no rebind, because executeBindings never reads mChat.
        this.mChat = Chat;
    }

    @Override
    public void setUser(androidx.lifecycle.LiveData User) {
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration; executeBindings
        // registers slot 2, and a true return schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChat((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeUser((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeVideoVMScreenLandscape((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChat(androidx.lifecycle.LiveData ChatObj, int fieldId) {
        // A LiveData value change arrives with fieldId 0, the id for the whole object; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData UserObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoVMScreenLandscape(androidx.lifecycle.MutableLiveData VideoVMScreenLandscape, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoVMScreenLandscapeGet = false;
        com.zenlevo.mercury.ui.chat.detail.VideoPlayInfoViewModel videoVM = mVideoVM;
        androidx.lifecycle.LiveData videoVMScreenLandscape = null;

        // 0x1c is 0x4 | 0x8 | 0x10: the landscape value changed, the view model was replaced, or
        // everything was invalidated. If only chat changed, the flags are 0x1, 0x1 & 0x1c is 0,
        // and this block is skipped.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (videoVM != null) {
                    // read videoVM.screenLandscape
                    videoVMScreenLandscape = videoVM.getScreenLandscape();
                }
                // Runs even with null, so swapping or clearing the view model stops observing the
                // old LiveData in slot 2 and observes the new one.
                updateLiveDataRegistration(2, videoVMScreenLandscape);


                if (videoVMScreenLandscape != null) {
                    // read videoVM.screenLandscape.getValue()
                    videoVMScreenLandscapeGet = safeUnbox((java.lang.Boolean) videoVMScreenLandscape.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView1 is the only view bound by an expression in this layout; it receives the
            // landscape flag computed above.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.orientationButton(this.mboundView1, videoVMScreenLandscapeGet);
        }
    }
}
