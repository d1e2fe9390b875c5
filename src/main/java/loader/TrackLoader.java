/*
 * Turns extracted entries into list items for the inherited collector, choosing the parser by
 * mode: mode 1 reads a RetryTask into a TaskItem, and modes other than 0 and 1 read an
 * ImageBackgroundRoundCornerLoader into an AdapterHelper. Each optional field read sits in its own
 * try block, so a failing getter is recorded through addError and the item is still built with
 * that field left unset. Entries flagged as ads raise AdFoundException, which addResult and
 * addParsedItem swallow, so ads are dropped without an error.
 */
package loader;

import exceptions.AdFoundException;
import exceptions.LoadException;

import StringHelpers.Checks;

import task.RetryTask;
import task.TaskItem;

import adapter.AdapterHelper;
import adapter.ImageBackgroundRoundCornerLoader;

import java.util.List;

import collector.ItemCollector;

import model.Item;
import model.ItemExtractor;

public final class TrackLoader extends ItemCollector {
  /**
   * Parser selector fixed at construction and read by both invoke and addResult.
   */
  public final int mode;

  public TrackLoader(final int loadCategory, final int modeIn) {
    super(loadCategory);
    mode = modeIn;
  }

  public final AdapterHelper parseItem(ImageBackgroundRoundCornerLoader retryTask)
      throws AdFoundException {
    // The ad check runs first, so no item and no errors are produced for an ad.
    if (retryTask.isAd()) {
      throw new AdFoundException("Found ad");
    }

    // URL, name and type are required: an exception from these getters escapes instead of being
    // recorded.
    AdapterHelper track =
        new AdapterHelper(
            loadCategory,
            retryTask.getUrl(),
            retryTask.getName(),
            retryTask.getType());
    try {
      track.duration = retryTask.getDuration();
    } catch (Exception e) {
      addError(e);
    }
    try {
      track.ownerName = retryTask.getOwnerName();
    } catch (Exception e) {
      addError(e);
    }
    try {
      track.ownerUrl = retryTask.getOwnerUrl();
    } catch (Exception e) {
      addError(e);
    }
    try {
      retryTask.getOwnerImages();
    } catch (LoadException e) {
      addError(e);
    }
    try {
      track.date = retryTask.getDate();
    } catch (Exception e) {
      addError(e);
    }
    try {
      track.thumbnails = retryTask.getThumbnails();
    } catch (Exception e) {
      addError(e);
    }
    try {
      track.viewCount = retryTask.getViewCount();
    } catch (Exception e) {
      addError(e);
    }
    try {
      retryTask.isOwnerVerified();
    } catch (Exception e) {
      addError(e);
    }
    try {
      track.dateText = retryTask.getDateText();
    } catch (Exception e) {
      addError(e);
    }
    try {
      retryTask.getDescription();
    } catch (Exception e) {
      addError(e);
    }
    return track;
  }

  @Override
  public final Object invoke(Object o) throws LoadException {
    switch (mode) {
      case 0:
        Checks.fail(o);
        throw null;
      case 1:
        return parseItem2((RetryTask) o);
      default:
        return parseItem((ImageBackgroundRoundCornerLoader) o);
    }
  }

  private Item parseItem2(final RetryTask retryTask) {
    // The item is built from URL and name; thumbnails are copied in below, and a failure there is
    // recorded and skipped.
    Item streamInfo =
        new TaskItem(2, loadCategory, retryTask.getUrl(), retryTask.getName());
    try {
      retryTask.getOwnerName();
    } catch (Exception e) {
      addError(e);
    }
    try {
      streamInfo.thumbnails = retryTask.getThumbnails();
    } catch (Exception e) {
      addError(e);
    }
    try {
      retryTask.getOwnerUrl();
    } catch (Exception e) {
      addError(e);
    }
    try {
      retryTask.getItemCount();
    } catch (Exception e) {
      addError(e);
    }
    return streamInfo;
  }

  /**
   * Parses and appends one entry; ads are dropped silently and other exceptions go to addError, so
   * a bad entry does not stop collection.
   */
  public final void addParsedItem(final ImageBackgroundRoundCornerLoader retryTask) {
    try {
      AdapterHelper streamInfo = parseItem(retryTask);
      ((List) items).add(streamInfo);
    } catch (AdFoundException e) {
      // Do nothing
    } catch (Exception e) {
      addError(e);
    }
  }

  @Override
  public final void addResult(final ItemExtractor retryTask) {
    // Mode 2 goes through addParsedItem, which also records runtime failures; other modes use
    // invoke and record only LoadException, letting other runtime exceptions propagate.
    switch (mode) {
      case 2:
        addParsedItem((ImageBackgroundRoundCornerLoader) retryTask);
        break;
      default:
        try {
          Item streamInfo = (Item) invoke(retryTask);
          ((List) items).add(streamInfo);
        } catch (AdFoundException e) {
          // Do nothing
        } catch (LoadException e) {
          addError(e);
        }
        break;
    }
  }
}
