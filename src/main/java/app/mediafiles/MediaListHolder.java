/*
 * A ViewModel holding one paged-list LiveData field that other code assigns.
 */
package app.mediafiles;

import androidx.lifecycle.ViewModel;

import livedata.PagedListLiveData;

public final class MediaListHolder extends ViewModel {
    public PagedListLiveData pagedList;
}
