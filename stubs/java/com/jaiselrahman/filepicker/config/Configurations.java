// Stand-in for com.jaiselrahman.filepicker.config.Configurations of the FilePicker library (not
// served by Maven Central): what the picker shows and how many files may be picked, passed to it
// as a Parcelable extra.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Configurations implements Parcelable {
    private final boolean checkPermission;
    private final boolean showAudios;
    private final boolean showImages;
    private final boolean showVideos;
    private final boolean showFiles;
    private final boolean imageCapture;
    private final boolean videoCapture;
    private final boolean singleChoiceMode;
    private final boolean skipZeroSizeFiles;
    private final String[] suffixes;
    private final int maxSelection;

    private Configurations(Builder builder) {
        checkPermission = builder.checkPermission;
        showAudios = builder.showAudios;
        showImages = builder.showImages;
        showVideos = builder.showVideos;
        showFiles = builder.showFiles;
        imageCapture = builder.imageCapture;
        videoCapture = builder.videoCapture;
        singleChoiceMode = builder.singleChoiceMode;
        skipZeroSizeFiles = builder.skipZeroSizeFiles;
        suffixes = builder.suffixes;
        maxSelection = builder.maxSelection;
    }

    private Configurations(Parcel in) {
        boolean[] flags = new boolean[9];
        in.readBooleanArray(flags);
        checkPermission = flags[0];
        showAudios = flags[1];
        showImages = flags[2];
        showVideos = flags[3];
        showFiles = flags[4];
        imageCapture = flags[5];
        videoCapture = flags[6];
        singleChoiceMode = flags[7];
        skipZeroSizeFiles = flags[8];
        suffixes = in.createStringArray();
        maxSelection = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] {checkPermission, showAudios, showImages, showVideos,
                showFiles, imageCapture, videoCapture, singleChoiceMode, skipZeroSizeFiles});
        dest.writeStringArray(suffixes);
        dest.writeInt(maxSelection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private boolean checkPermission;
        private boolean showAudios;
        private boolean showImages = true;
        private boolean showVideos = true;
        private boolean showFiles;
        private boolean imageCapture;
        private boolean videoCapture;
        private boolean singleChoiceMode;
        private boolean skipZeroSizeFiles;
        private String[] suffixes = new String[0];
        private int maxSelection = -1;

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowAudios(boolean showAudios) {
            this.showAudios = showAudios;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.showVideos = showVideos;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        public Builder enableImageCapture(boolean imageCapture) {
            this.imageCapture = imageCapture;
            return this;
        }

        public Builder enableVideoCapture(boolean videoCapture) {
            this.videoCapture = videoCapture;
            return this;
        }

        public Builder setSingleChoiceMode(boolean singleChoiceMode) {
            this.singleChoiceMode = singleChoiceMode;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            this.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Builder setSuffixes(String... suffixes) {
            this.suffixes = suffixes;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
