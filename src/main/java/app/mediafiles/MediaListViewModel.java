/*
 * Builds a paged list of media files for one query and optional id, and keeps it observed for
 * content changes. The constructor configures paging, creates the PagedListLiveData from the
 * factory's paging source, and registers a content observer on the factory's URI. onCleared
 * unregisters that observer. The two calls must stay paired so the registration does not outlive
 * the ViewModel.
 */
package app.mediafiles;

import DialogHosts.PagingCallback;
import DialogHosts.PagingDispatcher;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.wd1zD70mcFJmRJaplR;

import factories.SourceFactory;
import holders.TaskExecutor;
import holders.UriHolder;
import livedata.PagedListConfigBuilder;
import livedata.PagedListLiveData;
import mediaquery.MediaQueryOptions;
import observers.MediaContentObserver;

public final class MediaListViewModel extends ViewModel {
    public final ContentResolver resolver;
    public final MediaContentObserver contentObserver;
    public final PagedListLiveData pagedList;

    public MediaListViewModel(ContentResolver resolver,
                              MediaQueryOptions query,
                              Long id) {
        this.contentObserver = new MediaContentObserver(this, null, 3);

        this.resolver = resolver;
        MediaFileSourceFactory factory = new MediaFileSourceFactory(resolver, query, id);
        // Pages hold 30 items, and the first load asks for 90, which is three pages' worth.
        // Placeholders are disabled, and prefetching starts 15 items ahead.
        PagedListConfigBuilder config = new PagedListConfigBuilder();
        config.pageSize = 30;
        config.prefetchDistance = 15;
        config.initialLoadSize = 90;
        config.batchSize = 10;
        config.placeholdersEnabled = false;
        wd1zD70mcFJmRJaplR pagingConfig = config.build();
        TaskExecutor fetchExecutor = UriHolder.fetchExecutor;
        PagingCallback pagingCallback = new PagingCallback(fetchExecutor);

        SourceFactory asPagingSourceFactory = factory.asPagingSourceFactory(pagingCallback);
        // A missing source factory is rejected here at construction rather than when the list
        // first loads.
        if (asPagingSourceFactory == null) {
            String message = "LivePagedList cannot be built without a PagingSourceFactory or DataSource.Factory";
            throw new IllegalStateException(message.toString());
        }

        TaskExecutor notifyExecutor = UriHolder.notifyExecutor;
        PagingCallback notifyCallback = new PagingCallback(notifyExecutor);
        pagedList = new PagedListLiveData(PagingDispatcher.INSTANCE, null, pagingConfig, asPagingSourceFactory, notifyCallback, pagingCallback);
        // notifyForDescendants is true, so changes to any URI under the factory's content URI also
        // reach the observer.
        resolver.registerContentObserver(factory.contentUri, true, this.contentObserver);
    }

    @Override
    public final void onCleared() {
        this.resolver.unregisterContentObserver(this.contentObserver);
    }
}
