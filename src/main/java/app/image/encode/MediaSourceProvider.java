/*
 * Acts as one provider object behind many small factory, loader and media interfaces, with
 * `providerType` set by the constructors to choose behavior where it matters. `get` and both media
 * source setters branch on that type, while most other overrides return fixed values or throw.
 * Static helpers write and read small UTF-8 files, cache a database wrapper per reference holder,
 * and keep a device identifier in `SessionGlobals` so `MediaDrm` is queried only until one is
 * obtained.
 */
package app.image.encode;

import action.BoundTwoArgAction;

import resource.ActivityLaunchAdapter;
import resource.Resource;

import binding.BindingContext;
import binding.Function1;
import binding.FunctionBinding;
import binding.ParamsProvider;

import options.CacheKey;
import options.EncodeOptions;

import component.Component;

import dbref.DatabaseRefHolder;

import runtime.Intrinsics;

import media.SourceSetter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaDrm;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import animation.AnimatedImage;

import app.session.SessionGlobals;

import arrays.ArrayRange;

import buffer.ByteBufferCache;

import com.zenlevo.hermes.utils.ByteArrayUtilKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import loader.ByteArrayResource;
import loader.DataLoader;

import database.DatabaseHolder;

import fetcher.DataFetcher;

import task.dispatch.ImageLoadCallback;

import text.Charsets;

import value.UnsupportedValue;

import adapter.AdapterHelper;
import adapter.ListFactory;

import factory.Factory;

import scale.ScaleOptions;

import check.Checkable;

import stream.StreamLoader;

import datatype.DataTypeProvider;

public class MediaSourceProvider implements DataFetcher, ListFactory, ScaleOptions, SourceSetter, DataLoader,
  Factory, Component, Checkable, StreamLoader, DataTypeProvider, ParamsProvider {
  /**
   * Read by `get`, `setExtractorSource` and `setRetrieverSource`: 25 selects the executor in
   * `get`, and 13 selects the asset descriptor path in the setters.
   */
  public int providerType;
  /**
   * Shared by all instances; it stays null if the lookup failed, and then `setVisibilityFlag` does
   * nothing.
   */
  public static Field mViewFlagsField;
  public static boolean viewFlagsFieldFetched;

  public MediaSourceProvider(int providerType) {
    this.providerType = providerType;
  }

  /**
   * For example, (20, x) keeps type 20, while (3, x) or (25, x) becomes type 0, so this
   * constructor can never produce the executor type 25.
   */
  public MediaSourceProvider(int providerType, int ignored) {
    // Only known types are kept; any other value falls back to 0
    this(providerType == 1 || providerType == 2 || providerType == 4 || providerType == 5 || providerType == 7
        || (providerType >= 19 && providerType <= 24) ? providerType : 0);
  }

  /**
   * Type 6 matches no special case, so the setters expect a `ParcelFileDescriptor` and `get`
   * returns the shared default instance.
   */
  public MediaSourceProvider() {
    this(6);
  }

  /**
   * Type 13 makes both media setters cast their source to `AssetFileDescriptor`.
   */
  public MediaSourceProvider(Object ignored) {
    this(13);
  }

  @Override
  public Object get() {
    switch(providerType) {
      case 25:
        // A new single-thread executor is created on every call, so callers own each returned
        // object rather than sharing one.
        return new executor.ThreadedExecutor(Executors.newSingleThreadExecutor(), 1);
      default:
        // Every type other than 25 returns the same shared instance, and an unset instance fails
        // loudly instead of returning null.
        provider.DefaultHolder instance = provider.DefaultHolder.instance;
        if (instance == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }
  }

  // Replaces the visibility bits of the view's private mViewFlags via reflection
  public void setVisibilityFlag(int visibility, View view) {
    // The reflective lookup is attempted once, and the fetched flag is set even on failure so
    // later calls skip the lookup.
    if (!viewFlagsFieldFetched) {
      try {
        mViewFlagsField = View.class.getDeclaredField("mViewFlags");
        mViewFlagsField.setAccessible(true);
      } catch (NoSuchFieldException e) {
        Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
      }

      viewFlagsFieldFetched = true;
    }

    if (mViewFlagsField != null) {
      try {
        int flags = mViewFlagsField.getInt(view);
        // Masking with -13 clears only bits 2 and 3 before the new bits are ORed in. For example,
        // flags 0x19 with visibility 4 gives 0x19 & ~0xC = 0x11, then 0x11 | 4 = 0x15.
        mViewFlagsField.setInt(view, visibility | flags & -13);
      } catch (IllegalAccessException e) {
      }

    }
  }

  @Override
  public boolean isUnsupported(float value) {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public float getDefaultOffset() {
    return 0.0F;
  }

  @Override
  public long passThrough(long value) {
    return value;
  }

  @Override
  public boolean shouldSkip(float value) {
    return false;
  }

  @Override
  public void onError(Throwable error) {
    // Wraps any request error and rethrows it, so errors are never swallowed here.
    throw new RuntimeException("Request threw uncaught throwable", error);
  }

  @Override
  public float getDefaultScale() {
    return 1.0F;
  }

  // Copies the frame data of the image into a byte array resource, reusing the backing array when it covers it exactly
  @Override
  public Resource copyBufferData(Resource bufferResource, EncodeOptions options) {
    // The frame data is taken through a read-only view, so neither branch below can modify the
    // decoder's buffer.
    ByteBuffer buffer = ((AnimatedImage) bufferResource.get()).decoder.state.frame.getData().asReadOnlyBuffer();
    AtomicReference bufferRef = ByteBufferCache.bufferRef;
    ArrayRange range;
    if (!buffer.isReadOnly() && buffer.hasArray()) {
      byte[] array = buffer.array();
      int arrayOffset = buffer.arrayOffset();
      int limit = buffer.limit();
      range = new ArrayRange(0);
      range.array = array;
      range.offset = arrayOffset;
      range.limit = limit;
    } else {
      range = null;
    }
    byte[] bytes;
    if (range != null && range.offset == 0 && range.limit == ((byte[]) range.array).length) {
      bytes = buffer.array();
    } else {
      // Copies from position 0 up to the limit into a fresh array of exactly limit bytes,
      // independent of the source buffer's current position.
      ByteBuffer copy = buffer.asReadOnlyBuffer();
      byte[] data = new byte[copy.limit()];
      ((Buffer) copy).position(0);
      copy.get(data);
      bytes = data;
    }

    return new ByteArrayResource(bytes);
  }

  @Override
  public Object createList() {
    return new ArrayList();
  }

  @Override
  public BoundTwoArgAction createWithRequest(Function1 function, BindingContext context) {
    return new FunctionBinding(function, context);
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public final UnsupportedValue getUnsupportedValue() {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public void onAttach(Activity activity) {

  }

  @Override
  public File getFileFor(CacheKey key) {
    return null;
  }

  @Override
  public Class getDataClass() {
    // `getDataClass`, `openStream` and `closeStream` agree on `InputStream`, so an object passed
    // to `closeStream` must come from `openStream`, or the cast fails.
    return InputStream.class;
  }


  @Override
  public Object openStream(File file) throws FileNotFoundException {
    return new FileInputStream(file);
  }

  @Override
  public void closeStream(Object o) throws IOException {
    ((InputStream) o).close();
  }

  @Override
  public void onResponse(CacheKey key, ActivityLaunchAdapter adapter) {

  }

  @Override
  public BoundTwoArgAction createDefault() {
    return new FunctionBinding(Function1.DEFAULT, null);
  }


  @Override
  public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
    switch(providerType) {
      case 13:
        // The start offset and length restrict reading to the asset's own slice of a possibly
        // shared descriptor.
        AssetFileDescriptor afd = (AssetFileDescriptor) source;
        extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        break;
      default:
        // Any type other than 13 reads the whole descriptor, and a source of another class fails
        // with a `ClassCastException`.
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) source;
        extractor.setDataSource(pfd.getFileDescriptor());
    }
  }

  @Override
  public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
    // Mirrors `setExtractorSource` so extractor and retriever see the same byte range for the same
    // source.
    switch(providerType) {
      case 13:
        AssetFileDescriptor afd = (AssetFileDescriptor) source;
        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        break;
      default:
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) source;
        retriever.setDataSource(pfd.getFileDescriptor());
    }
  }


  /**
   * Overwrites the file with the 36-character textual UUID, and the stream is closed even when the
   * write throws.
   */
  public static void writeRandomUuid(File file) throws IOException {
    FileOutputStream fos = new FileOutputStream(file);
    byte[] bytes = UUID.randomUUID().toString().getBytes(Charsets.UTF_8);
    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
    try {
      fos.write(bytes);
    } finally {
      fos.close();
    }
  }


  public static DatabaseHolder getOrCreateDatabaseHolder(DatabaseRefHolder refHolder, SQLiteDatabase sqLiteDatabase) {
    Intrinsics.checkNotNullParameter(refHolder, "refHolder");
    Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
    // One holder is cached per reference holder and replaced whenever a different database object
    // is passed in.
    DatabaseHolder holder = (DatabaseHolder) refHolder.cachedDatabase;
    // Equality with the given database, not just a non-null cache, decides reuse, so switching
    // databases rebuilds the wrapper.
    if (holder == null || !Intrinsics.areEqual(holder.version, sqLiteDatabase)) {
      holder = new DatabaseHolder(sqLiteDatabase);
      refHolder.cachedDatabase = holder;
    }
    return holder;
  }

  public static GifViewHolder forOwner(FunctionBase owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    return new GifViewHolder(owner);
  }

  public static String readFileToString(File file) throws IOException {
    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
    byte[] content;
    try {
      // The array is sized from the file length cast to `int`, and `readFully` throws if fewer
      // bytes can be read than that length.
      content = new byte[(int) randomAccessFile.length()];
      randomAccessFile.readFully(content);
    } finally {
      randomAccessFile.close();
    }
    return new String(content, Charsets.UTF_8);
  }

  public static AdapterHelper createWithArgs(ImageLoadCallback... args) {
    return new AdapterHelper(args, 17);
  }

  // Reads the device unique id from MediaDrm once and caches it as Base64; null when unavailable
  public final synchronized String getDeviceUniqueId(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Synchronizing on the instance makes concurrent calls on one instance query `MediaDrm` at
    // most once, after which the cached Base64 value is returned.
    if (SessionGlobals.sessionName == null) {
      MediaDrm mediaDrm = null;
      try {
        mediaDrm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
        byte[] uniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId");
        Intrinsics.checkNotNullExpressionValue(uniqueId, "getPropertyByteArray(...)");
        SessionGlobals.sessionName = ByteArrayUtilKt.toBase64String(uniqueId);
      } catch (Exception e) {
        // On failure nothing is cached, so the next call queries `MediaDrm` again.
        return null;
      } finally {
        // Released in `finally` so the DRM session is freed on success, on failure and on the
        // early null return.
        if (mediaDrm != null) {
          mediaDrm.release();
        }
      }
    }
    return SessionGlobals.sessionName;
  }
}
