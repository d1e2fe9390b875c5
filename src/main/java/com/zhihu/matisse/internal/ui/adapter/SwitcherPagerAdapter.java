/*
 * Supplies a ViewPager with one ItemFragment per MediaItem in items. Each fragment is tagged with
 * the container id and the position, so a fragment that already exists is found again rather than
 * recreated. instantiateItem and destroyItem hand fragments to a batch object in
 * currentTransaction, created lazily from the fragment manager; finishUpdate runs that batch once
 * and drops it. setPrimaryItem tracks the visible fragment, so only that one has menu visibility
 * and the user-visible hint switched on.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.cKhMIHVWDRyDyKLnDhBEmsM3vj6pU;
import androidx.fragment.app.lqOac8VFaYSmPmrpDeSB39W3rbyU7;
import androidx.fragment.app.oNXmQYne6xTq8wbMnJE7CpnBkN;
import androidx.viewpager.widget.PagerAdapter;

import fragments.ItemFragment;
import gallery.MediaItem;

import java.util.ArrayList;

public final class SwitcherPagerAdapter extends PagerAdapter {
    /**
     * Null between update passes: the first instantiateItem or destroyItem of a pass creates it,
     * and finishUpdate sets it back to null.
     */
    public lqOac8VFaYSmPmrpDeSB39W3rbyU7 currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public final FragmentManager fragmentManager;
    /**
     * Stops finishUpdate from running the batch again while a run is in progress; the finally
     * block resets it even when the run throws.
     */
    public boolean executingPending;
    /**
     * Must be filled before the pager asks for items, because getCount returns its size and
     * instantiateItem reads it by position.
     */
    public final ArrayList items;

    public SwitcherPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
        this.items = new ArrayList();
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID. The container id is part of every fragment tag, so it must be set
        // before any fragment can be tagged.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.currentTransaction = new lqOac8VFaYSmPmrpDeSB39W3rbyU7(manager);
        }
        FragmentManager manager2 = this.fragmentManager;
        long itemId = position;
        // For a container with id 5 at position 2, the tag is "android:switcher:5:2".
        String name = "android:switcher:" + container.getId() + ":" + itemId;
        Fragment findFragmentByTag = manager2.findFragmentByTag(name);
        if (findFragmentByTag != null) {
            // reuse the fragment already registered under this tag
            oNXmQYne6xTq8wbMnJE7CpnBkN transaction = this.currentTransaction;
            transaction.jegNbgqIjU9vyF8iZ6ebwOvHv(new cKhMIHVWDRyDyKLnDhBEmsM3vj6pU(findFragmentByTag, 7));
        } else {
            // The list is read only when no fragment holds the tag, so a reused fragment keeps its
            // original arguments even if items has since changed.
            MediaItem item = (MediaItem) this.items.get(position);
            findFragmentByTag = new ItemFragment();
            Bundle args = new Bundle();
            args.putParcelable("args_item", item);
            findFragmentByTag.setArguments(args);
            this.currentTransaction.i6OCgFERoVyTvMgNHrh9NR2bp(container.getId(), findFragmentByTag, "android:switcher:" + container.getId() + ":" + itemId, 1);
        }
        // New and reused fragments start with menus hidden and the hint off unless they are
        // already primary; setPrimaryItem switches them on later.
        if (findFragmentByTag != this.currentPrimaryItem) {
            findFragmentByTag.setMenuVisibility(false);
            findFragmentByTag.setUserVisibleHint(false);
        }
        return findFragmentByTag;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment item = (Fragment) object;
        Fragment fragment = this.currentPrimaryItem;
        if (item != fragment) {
            if (fragment != null) {
                fragment.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            item.setMenuVisibility(true);
            item.setUserVisibleHint(true);
            this.currentPrimaryItem = item;
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment item = (Fragment) object;
        if (this.currentTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.currentTransaction = new lqOac8VFaYSmPmrpDeSB39W3rbyU7(manager);
        }
        lqOac8VFaYSmPmrpDeSB39W3rbyU7 transaction = this.currentTransaction;
        transaction.bGwf7OcfsXl(item);
        // Forgetting the destroyed primary stops the next setPrimaryItem from changing flags on a
        // fragment that is gone.
        if (item.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        lqOac8VFaYSmPmrpDeSB39W3rbyU7 transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.executingPending) {
                try {
                    this.executingPending = true;
                    transaction.TqPmgKnRtOC7DU3d();
                } finally {
                    this.executingPending = false;
                }
            }
            // Dropped even when the run was skipped, so the next pass starts a fresh batch.
            this.currentTransaction = null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }
}
