/*
 * Pages through MediaStore rows that match the options in a MediaQueryOptions. The constructor
 * does the setup once. It builds a SQL selection with ? placeholders and a matching argument list,
 * picks the projection, and may scan the files table to find folders to leave out. getMediaFiles
 * reuses those final fields for every page. It passes offset and limit either as query-argument
 * Bundle entries or as a LIMIT/OFFSET suffix, then hands the cursor to readMediaFiles. loadInitial
 * and loadRange are the paging entry points, and both go through getMediaFiles.
 */
package app.mediafiles;

import StringHelpers.StringConcat;

import paths.PathFilters;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.zenlevo.mercury.ui.app.AppHelpers;

import cursors.CursorQueries;
import livedata.InitialLoadCallback;
import livedata.InitialLoadParams;
import livedata.PositionalSource;
import livedata.RangeLoadCallback;
import livedata.RangeLoadParams;
import mediaquery.MediaQueryOptions;
import mediastore.MediaStoreQuery;
import text.Appender;

public final class MediaFileDataSource extends PositionalSource {
    public final String[] projection;
    public final String[] selectionArgs;
    /**
     * Sort direction for the Bundle query. 1 is ContentResolver's descending value, so it matches
     * the DESC in sortOrder.
     */
    public final int sortDirection;
    public final String selection;
    public final String sortColumn;
    public final String sortOrder;
    public final ContentResolver resolver;
    public final Uri uri;
    public final MediaQueryOptions query;

    public MediaFileDataSource(ContentResolver resolver, Uri uri, MediaQueryOptions query, Long bucketId) {
        this.resolver = resolver;
        this.query = query;
        this.uri = uri;
        // Each clause ends with " and " so the next one can follow it; a trailing " and " with
        // nothing after it is trimmed below. The ? placeholders are filled from selectionArgs in
        // order, so arguments must be added in the same order as their clauses.
        StringBuilder selection = new StringBuilder(100);
        ArrayList selectionArgs = new ArrayList();
        // A trailing separator is added before the %. For example, /sdcard/DCIM becomes
        // /sdcard/DCIM/%, so a sibling folder such as /sdcard/DCIM2 is not matched.
        if (query.rootPath != null) {
            selection.append("_data LIKE ? and ");
            String paths = query.rootPath;
            if (!paths.endsWith(File.separator)) {
                paths = StringConcat.concat(paths, File.separator);
            }
            selectionArgs.add(paths + "%");
        }
        // The bucket id is written into the SQL as a number rather than bound as a ? argument, so
        // it adds nothing to selectionArgs.
        if (bucketId != null) {
            if (selection.length() != 0 && !selection.toString().endsWith(" and ")) {
                selection.append(" and ");
            }
            selection.append("bucket_id");
            selection.append("=");
            selection.append(bucketId);
            selection.append(" and ");
        }
        // The chosen media types are ORed inside one parenthesised group. Each term gets a leading
        // " or " unless it is the first one after "(". For example, photos plus videos give
        // (media_type = 1 or media_type = 3).
        boolean filterMediaType = needsMediaTypeFilter(query);
        boolean includeOtherFiles = query.includeOtherFiles;
        boolean includeAudioFiles = query.includeAudioFiles;
        boolean includeVideos = query.includeVideos;
        boolean includePhotos = query.includePhotos;
        if (filterMediaType) {
            selection.append("(");
            if (includePhotos) {
                if (selection.charAt(selection.length() - 1) != '(') {
                    selection.append(" or ");
                }
                selection.append("media_type");
                selection.append(" = ");
                selection.append(1);
            }
            if (includeVideos) {
                if (selection.charAt(selection.length() - 1) != '(') {
                    selection.append(" or ");
                }
                selection.append("media_type");
                selection.append(" = ");
                selection.append(3);
            }
            if (includeAudioFiles) {
                if (selection.charAt(selection.length() - 1) != '(') {
                    selection.append(" or ");
                }
                selection.append("media_type");
                selection.append(" = ");
                selection.append(2);
            }
            // Other files are matched by file-name extension when extensions are given. Otherwise
            // they fall back to the generic non-media clause.
            if (includeOtherFiles) {
                if (selection.charAt(selection.length() - 1) != '(') {
                    selection.append(" or ");
                }
                if (query.extensions != null && query.extensions.length > 0) {
                    appendDisplayNameClause(selection, selectionArgs, query.extensions);
                } else {
                    appendNonMediaClause(selection);
                }
            }
            selection.append(") and ");
        }
        // With skipEmptyFiles, the size test ends the chain. Otherwise the trailing " and " (5
        // characters) is cut. Trace: root /sdcard/DCIM, bucket 5, and photos plus videos on API 30
        // give "_data LIKE ? and bucket_id=5 and (media_type = 1 or media_type = 3)" with the
        // single argument /sdcard/DCIM/%.
        if (query.skipEmptyFiles) {
            selection.append("_size");
            selection.append(" > 0 ");
        } else if (selection.toString().endsWith(" and ")) {
            selection.setLength(selection.length() - 5);
        }
        // Columns start from the shared base projection. media_type is requested only when the
        // selection filters on it. album_id is requested below API 29, or when audio is the only
        // type asked for.
        List projection = new ArrayList(ImageBackgroundRoundCornerLoader.baseProjection);
        if (needsMediaTypeFilter(query)) {
            projection.add("media_type");
        }
        if (Build.VERSION.SDK_INT < 29 || includeAudioFiles && !includeOtherFiles && !includePhotos && !includeVideos) {
            projection.add("album_id");
        }
        List exclusionCandidates = new ArrayList();
        // Folder filtering queries every bucketed file path in the external files table to decide
        // which folders to exclude. This query runs synchronously inside the constructor.
        if (query.folderFilterEnabled || query.extraFolderFilterEnabled || query.folderFilter != null) {
            Uri filesUri = MediaStore.Files.getContentUri("external");
            String[] projection2 = new String[]{"_data"};
            // Below API 29 the selection also carries a GROUP BY so that each bucket yields one row
            String where = Build.VERSION.SDK_INT < 29 ? "bucket_id IS NOT NULL) GROUP BY (bucket_id" : "bucket_id IS NOT NULL";
            // Sorting _data ascending puts a folder's own path before the paths nested in it. The
            // prefix check below relies on this order to skip files under a folder that is already
            // excluded.
            Cursor cursor = CursorQueries.query(this.resolver, filesUri, projection2, where, null, "_data ASC", null);
            if (cursor != null) {
                int column = cursor.getColumnIndex("_data");
                try {
                    if (cursor.moveToFirst()) {
                        // Folders already under an excluded folder are not checked again
                        do {
                            String path = cursor.getString(column);
                            String parentPath = PathFilters.getFolderPath(path);
                            Iterator iterator = exclusionCandidates.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    // A path whose folder is not yet covered is tested against the
                                    // query's folder filters. If it is excluded, its folder path
                                    // is recorded, and later paths starting with it are skipped
                                    // without testing.
                                    if (PathFilters.isExcluded(path, query)) {
                                        exclusionCandidates.add(parentPath);
                                    }
                                    break;
                                }
                                Object o = iterator.next();
                                String s = (String) o;
                                if (parentPath.startsWith(s)) {
                                    break;
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.close();
            }
        }
        // Each excluded folder adds "_data NOT LIKE ?" with the argument folder + "%", and all of
        // them are ANDed in one group. For example, /x and /y give "and(_data NOT LIKE ?  and
        // _data NOT LIKE ? )" with /x% and /y%. These arguments are appended last, matching their
        // clause's position.
        if (exclusionCandidates.size() > 0) {
            selection.append(" and(");
            selection.append("_data");
            selection.append(" NOT LIKE ? ");
            selectionArgs.add(exclusionCandidates.get(0) + "%");
            int i = 1;
            for (int iSize = exclusionCandidates.size(); i < iSize; ++i) {
                selection.append(" and ");
                selection.append("_data");
                selection.append(" NOT LIKE ? ");
                selectionArgs.add(exclusionCandidates.get(i) + "%");
            }
            selection.append(")");
        }
        // The same ordering is stored twice. sortColumn and sortDirection serve the Bundle query
        // on API 30 and above, and sortOrder serves the older string query.
        this.projection = (String[]) projection.toArray(new String[0]);
        this.sortColumn = "date_added";
        this.sortOrder = "date_added DESC";
        this.sortDirection = 1;
        this.selection = selection.toString();
        this.selectionArgs = (String[]) selectionArgs.toArray(new String[0]);
    }

    /**
     * Below API 29 this is always true. From API 29 on, it is true only when audio is excluded and
     * at least one other kind is included. So photos alone give true, and photos with audio give
     * false.
     */
    public static boolean needsMediaTypeFilter(MediaQueryOptions query) {
        return Build.VERSION.SDK_INT < 29 || !query.includeAudioFiles && (query.includeOtherFiles || query.includePhotos || query.includeVideos);
    }

    /**
     * Matches rows that are not images, videos or audio. That means media_type 0 or above 3, a
     * MIME type other than resource/folder, and a MIME type outside image/, video/ and audio/.
     */
    public static void appendNonMediaClause(StringBuilder selection) {
        AppHelpers.appendFourStrings(selection, "(", "(", "media_type", " = ");
        selection.append(0);
        selection.append(" or ");
        selection.append("media_type");
        selection.append(" > ");
        selection.append(3);
        selection.append(")and ");
        selection.append("mime_type");
        selection.append(" <> 'resource/folder'");
        AppHelpers.appendFourStrings(selection, " and ", "mime_type", " NOT LIKE 'image/%'", " and ");
        AppHelpers.appendFourStrings(selection, "mime_type", " NOT LIKE 'video/%'", " and ", "mime_type");
        selection.append(" NOT LIKE 'audio/%'");
        selection.append(")");
    }

    /**
     * Builds one LIKE per extension on the display name, ORed inside one group. Dots are stripped
     * and "%." is prefixed, so {".pdf", "txt"} yields (_display_name LIKE ? or _display_name LIKE
     * ?) with %.pdf and %.txt. names must be non-empty, which the caller checks. Entries after the
     * first are rewritten without dots in the array that was passed in.
     */
    public static void appendDisplayNameClause(StringBuilder selection, ArrayList selectionArgs, String[] names) {
        selection.append("(");
        selection.append("_display_name");
        selection.append(" LIKE ?");
        selectionArgs.add("%." + names[0].replace(".", ""));
        int i = 1;
        for (int length = names.length; i < length; ++i) {
            Appender.appendAll(selection, " or ", "_display_name", " LIKE ?");
            names[i] = names[i].replace(".", "");
            selectionArgs.add("%." + names[i]);
        }

        selection.append(")");
    }

    /**
     * Reads one page starting at offset. On API 30 and above, limit, offset, sort and selection go
     * into a Bundle under ContentResolver's query-argument keys. Below API 30, paging is appended
     * to the sort order; for example, offset 90 and limit 30 give "date_added DESC LIMIT 30 OFFSET
     * 90". Either cursor is turned into the list by readMediaFiles with the same options.
     */
    public final ArrayList getMediaFiles(int offset, int limit) {
        Log.i("Janedoe", "getMediaFiles: offset:" + offset + " limit:" + limit);
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle queryArgs = new Bundle();
            queryArgs.putInt("android:query-arg-limit", limit);
            queryArgs.putInt("android:query-arg-offset", offset);
            // Sort keys are added only when a sort column is set. The constructor always sets it
            // to date_added.
            if (this.sortColumn != null && this.sortColumn.trim().length() != 0) {
                queryArgs.putString("android:query-arg-sort-columns", this.sortColumn);
                queryArgs.putInt("android:query-arg-sort-direction", this.sortDirection);
            }
            queryArgs.putString("android:query-arg-sql-selection", this.selection);
            queryArgs.putStringArray("android:query-arg-sql-selection-args", this.selectionArgs);
            Uri uri = this.uri;
            String[] projection = this.projection;
            Cursor cursor = MediaStoreQuery.query(this.resolver, uri, projection, queryArgs);
            return ImageBackgroundRoundCornerLoader.readMediaFiles(cursor, this.query);
        } else {
            Cursor cursor = CursorQueries.query(this.resolver, this.uri, this.projection, this.selection, this.selectionArgs, this.sortOrder + " LIMIT " + limit + " OFFSET " + offset, null);
            return ImageBackgroundRoundCornerLoader.readMediaFiles(cursor, this.query);
        }
    }

    /**
     * Both loads map the requested start position and load size straight to offset and limit, so
     * initial and range pages share one query path.
     */
    @Override
    public final void loadInitial(InitialLoadParams params, InitialLoadCallback callback) {
        ArrayList mediaList = this.getMediaFiles(params.startPosition, params.loadSize);
        callback.onResult(mediaList);
    }

    @Override
    public final void loadRange(RangeLoadParams params, RangeLoadCallback callback) {
        ArrayList mediaList = this.getMediaFiles(params.startPosition, params.loadSize);
        callback.onResult(mediaList);
    }
}
