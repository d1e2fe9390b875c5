/*
 * Stand-in for the online video source resolver the app uses to play a shared link in a screening
 * room (not served by any registry). It treats the link as a direct media URL: the platform's
 * MediaMetadataRetriever reads its size, bit rate and duration, and the result is one stream
 * labelled by its height ("720p"). A link it cannot read reports status 4 (unsupported). The
 * title is the link's file name, the web URL the link itself, and a direct link has no thumbnail.
 */
package videosource;

import android.media.MediaMetadataRetriever;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VideoSourceInfo {
    public final int status;
    /** Duration in seconds. */
    public final int duration;
    public final List<Stream> videoStreams;
    public final String title;
    public final String webUrl;
    /** Null: a direct media link carries no thumbnail. */
    public final String thumbnailUrl = null;

    private VideoSourceInfo(int status, int duration, List<Stream> videoStreams, String url) {
        this.status = status;
        this.duration = duration;
        this.videoStreams = videoStreams;
        this.webUrl = url;
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        this.title = path.substring(path.lastIndexOf('/') + 1);
    }

    public static final class Stream {
        public final String resolution;
        public final int width;
        public final int height;
        public final int bitRate;
        public final boolean hasUrl;
        public final String url;

        Stream(String resolution, int width, int height, int bitRate, String url) {
            this.resolution = resolution;
            this.width = width;
            this.height = height;
            this.bitRate = bitRate;
            this.hasUrl = url != null;
            this.url = url;
        }
    }

    public static VideoSourceInfo fetchVideoInfo(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int bitRate = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            int durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (width <= 0 || height <= 0) {
                return new VideoSourceInfo(4, 0, new ArrayList<>(), url);
            }
            List<Stream> streams = new ArrayList<>();
            streams.add(new Stream(height + "p", width, height, bitRate, url));
            return new VideoSourceInfo(0, durationMs / 1000, streams, url);
        } catch (RuntimeException e) {
            return new VideoSourceInfo(4, 0, new ArrayList<>(), url);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
