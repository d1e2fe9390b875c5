/*
 * Recreates three parcelable types from a Parcel and makes arrays of them, with the kind fixed at
 * construction choosing which: 19 gives MediaBucket, 20 gives MediaFileInfo and any other value
 * gives ParcelableRatio. createFromParcel and newArray switch on the same final kind, so one
 * creator instance only ever produces one type. The two explicit cases fill public fields of an
 * empty object one read at a time, while ParcelableRatio reads itself through its Parcel
 * constructor.
 */
package parcelables;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.mediafiles.MediaBucket;
import app.mediafiles.MediaFileInfo;

import image.model.ParcelableRatio;

/**
 * The CREATOR of several parcelables; the kind picks which one. Each case reads the fields in
 * exactly the order its class's writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
   public final int kind;

   public ParcelableCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
         case 19: {
            MediaBucket bucket = new MediaBucket();
            bucket.bucketId = parcel.readLong();
            bucket.bucketName = parcel.readString();
            // A Uri is read with the framework's class loader, and a null Uri that was written
            // comes back as null.
            bucket.contentUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
            bucket.mediaType = parcel.readInt();
            return bucket;
         }
         // Six longs come first, then the title, two Uris, four strings and the media type int, so
         // one misplaced read would shift every value after it.
         case 20: {
            MediaFileInfo info = new MediaFileInfo();
            info.id = parcel.readLong();
            info.dateAdded = parcel.readLong();
            info.dateModified = parcel.readLong();
            info.size = parcel.readLong();
            info.duration = parcel.readLong();
            info.dateTaken = parcel.readLong();
            info.title = parcel.readString();
            info.contentUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
            info.thumbnailUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
            info.path = parcel.readString();
            info.mimeType = parcel.readString();
            info.bucketName = parcel.readString();
            info.displayName = parcel.readString();
            info.mediaType = parcel.readInt();
            return info;
         }
         default:
            // Any kind other than 19 or 20 lands here, so an unknown kind is read as a
            // ParcelableRatio rather than failing.
            return new ParcelableRatio(parcel);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
         case 19:
            return new MediaBucket[size];
         case 20:
            return new MediaFileInfo[size];
         default:
            return new ParcelableRatio[size];
      }
   }
}
