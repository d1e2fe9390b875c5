/*
 * Concrete binding for blog_detail_in_video that copies the blog LiveData's value and the member
 * title into the views and into the two included user bindings. Setters and change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, updates only the views whose bits are set, then runs the included bindings. The blog
 * LiveData is observed as local field 1, while onFieldChange treats ids 0 and 2 as the icon and
 * title bindings.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.CircleMemberTitle;

public class BlogDetailInVideoBindingImpl extends BlogDetailInVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; view slot 1, the userInfo HStack, hosts the user_small_icon and
        // user_title_view includes, which are placed in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // included layouts hosted by view 1: indexes, layout ids, layout names
        sIncludes.setIncludes(1, 
            new String[] {"user_small_icon", "user_title_view"},
            new int[] {3, 4},
            new int[] {R.layout.user_small_icon,
                R.layout.user_title_view});
        // Views that carry an id but no expression get fixed slots 5 to 7, so mapBindings can
        // store them too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info_container, 5);
        sViewsWithIds.put(R.id.view_detail, 6);
        sViewsWithIds.put(R.id.bottom_spacing, 7);
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;

    public BlogDetailInVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BlogDetailInVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the ids 0 to 2 handled in onFieldChange; each bindings
        // slot is cast to the view or included binding the layout puts there.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (com.zenlevo.mercury.databinding.UserSmallIconBinding) bindings[3]
            , (com.zenlevo.hermes.view.HStack) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.blogContent.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.userIcon);
        this.userInfo.setTag(null);
        setContainedBinding(this.userTitle);
        setRootTag(root);
        // Schedules the first bind, so the views show the initial null variables even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 is the catch-all bit that both masks in executeBindings
                // include, so every expression is evaluated on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        userIcon.invalidateAll();
        userTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userIcon.hasPendingBindings()) {
            return true;
        }
        if (userTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 5 and 94 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable is not part of this layout.
        if (5 == variableId) {
            setBlog((LiveData) variable);
        }
        else if (94 == variableId) {
            setTitle((CircleMemberTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlog(@Nullable LiveData Blog) {
        // Moves observation from any earlier LiveData to this one under local field 1, so its
        // value changes arrive at onFieldChange case 1; observation also needs a LifecycleOwner on
        // the binding.
        updateLiveDataRegistration(1, (LiveData) Blog);
        this.mBlog = Blog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable CircleMemberTitle Title) {
        // The title is a plain object and is not observed, so changes inside it show only after
        // setTitle is called again.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userIcon.setLifecycleOwner(lifecycleOwner);
        userTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change made this binding dirty; an unknown
        // field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserIcon((com.zenlevo.mercury.databinding.UserSmallIconBinding) object, fieldId);
            case 1 :
                return onChangeBlog((LiveData) object, fieldId);
            case 2 :
                return onChangeUserTitle((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserIcon(com.zenlevo.mercury.databinding.UserSmallIconBinding UserIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlog(LiveData Blog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserTitle(com.zenlevo.mercury.databinding.UserTitleViewBinding UserTitle, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData blog = mBlog;
        com.zenlevo.mercurymodel.CircleMemberTitle title = mTitle;
        com.zenlevo.mercurymodel.User blogAuthor = null;
        com.zenlevo.mercury.model.Blog blogGetValue = null;

        // 0x12 is blog (0x2) plus the catch-all (0x10). For example, after only setTitle the dirty
        // value is 0x8: 0x8 & 0x12 is 0, so this block is skipped, while 0x8 & 0x18 is 0x8, so
        // only the title is pushed.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null LiveData or a null value leaves blogGetValue and blogAuthor null, and
                // those nulls are still pushed to the views below.
                if (blog != null) {
                    // read blog.value
                    blogGetValue = (com.zenlevo.mercury.model.Blog) blog.getValue();
                }


                if (blogGetValue != null) {
                    // read blog.value.author
                    blogAuthor = blogGetValue.getAuthor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.zenlevo.mercury.ui.video.ViedeoPlayerFragmentKt.binding_setDetail(this.blogContent, blogGetValue);
            this.userIcon.setUserSnippet(blogAuthor);
            this.userTitle.setUserSnippet(blogAuthor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.userTitle.setTitle(title);
        }
        // Runs the included bindings now, so the author and title reach their views in this same
        // pass.
        executeBindingsOn(userIcon);
        executeBindingsOn(userTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userIcon
        flag 1 (0x2L): blog
        flag 2 (0x4L): userTitle
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
