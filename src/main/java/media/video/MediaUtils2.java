/*
 * Static media helpers. They pick a rendition URL and size from an Image by media type, copy
 * encoder settings into an output MediaFormat, and sanitize strings for logging. Others find the
 * first video or audio track in an extractor, scan device codecs for a name, and measure the
 * window's visible frame to detect the soft keyboard. The methods share no state and can be called
 * in any order. The keyboard listener needs a window whose soft input mode resizes it, and it
 * hands a lifecycle-bound helper to the owner's lifecycle.
 */
package media.video;

import VIzVEepdXH.sQI5AhDc1Wva76zV0qbBDe;

import aiWAn2MZDvyG.ah0VPQgtgw;

import gifmedia.MediaSource;
import gifmedia.MediaType;

import androidx.lifecycle.LifecycleOwner;

import zpdsrmI7LstT.KeT4R4fIdfAxsq9b8ORJ;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.giphy.sdk.core.models.Image;

public abstract class MediaUtils2 {
    public static String cachedTag;

    /**
     * Dispatches on the enum's ordinal, so the cases depend on MediaType's declaration order: 0
     * takes the WebP URL and size, 1 the GIF pair and 2 the MP4 pair. The method returns null when
     * the chosen rendition has no URL.
     */
    public static MediaSource selectMediaSource(Image selectedImage, MediaType mediaType) {
        MediaSource mediaSource = null;
        switch (mediaType.ordinal()) {
            case 0:
                // WebP rendition
                if (selectedImage.getWebPUrl() != null) {
                    Uri webPUrl = Uri.parse(selectedImage.getWebPUrl());
                    sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(webPUrl, "parse(image.webPUrl)");
                    int size = selectedImage.getWebPSize();
                    mediaSource = new MediaSource(webPUrl, size, mediaType);
                }
                break;
            case 1:
                // GIF rendition
                if (selectedImage.getGifUrl() != null) {
                    Uri gifUrl = Uri.parse(selectedImage.getGifUrl());
                    sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(gifUrl, "parse(image.gifUrl)");
                    int size = selectedImage.getGifSize();
                    mediaSource = new MediaSource(gifUrl, size, mediaType);
                }
                break;

            case 2:
                // MP4 rendition
                if (selectedImage.getMp4Url() != null) {
                    Uri mp4Url = Uri.parse(selectedImage.getMp4Url());
                    sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(mp4Url, "parse(image.mp4Url)");
                    int size = selectedImage.getMp4Size();
                    mediaSource = new MediaSource(mp4Url, size, mediaType);
                }
                break;
            default:
                // Any ordinal outside 0 to 2 ends here with an exception, so a new MediaType
                // constant needs its own case above.
                throw new ah0VPQgtgw();
        }
        return mediaSource;
    }

    /**
     * Fills encoder settings on outputFormat from inputFormat: Surface color input, frame rate,
     * key-frame interval and the caller's bitrate, plus color metadata on newer API levels.
     */
    public static void copyVideoFormat(MediaFormat inputFormat, MediaFormat outputFormat, int bitrate, Integer inputFrameRate) {


        // The explicit argument wins, then the input's KEY_FRAME_RATE, then 30; for example a null
        // argument with an input lacking the key yields 30.
        int frameRate = inputFrameRate != null
                ? inputFrameRate
                : (inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE)

                : 30);

        // KEY_I_FRAME_INTERVAL is in seconds, so a missing value means one key frame every 10
        // seconds.
        int iFrameInterval = inputFormat.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL) ? inputFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL) : 10;



        // COLOR_FormatSurface tells the encoder that frames arrive through an input Surface rather
        // than byte buffers.
        outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatSurface);
        outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);

        // The color keys exist from API 24 onward (M is 23), so older devices skip this block
        // entirely.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Each color key is copied only when the input has it; otherwise the output leaves it
            // unset rather than guessing a default.
            Integer colorStandard = inputFormat.containsKey(MediaFormat.KEY_COLOR_STANDARD) ? inputFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD) : null;
            if (colorStandard != null) {
                outputFormat.setInteger(MediaFormat.KEY_COLOR_STANDARD, colorStandard);
            }

           Integer transfer =  inputFormat.containsKey(MediaFormat.KEY_COLOR_TRANSFER) ? inputFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER) : null;
            if (transfer != null) {
                outputFormat.setInteger(MediaFormat.KEY_COLOR_TRANSFER, transfer);
            }

           Integer range = inputFormat.containsKey(MediaFormat.KEY_COLOR_RANGE) ? inputFormat.getInteger(MediaFormat.KEY_COLOR_RANGE) : null;
            if (range != null) {
                outputFormat.setInteger(MediaFormat.KEY_COLOR_RANGE, range);
            }
        }
        Log.i("Output file parameters", sQI5AhDc1Wva76zV0qbBDe.jMuR6ogahJcEhgdhK(outputFormat, "videoFormat: "));

    }

    /**
     * Returns "?" if the string holds any control character other than tab, or any character at or
     * above 0x7F; otherwise it returns the first 20 characters. A null input skips the loop and
     * returns null.
     */
    public static String truncateForLog(String input) {
        int inputLength = input != null ? input.length() : 0;
        int index = 0;
        while (true) {
            if (index >= inputLength) {
                // Reached only after every character passed the check; a 30-character ASCII string
                // comes back as its first 20 characters.
                int indexOfMax = Math.min(input != null ? input.length() : 0, 20);
                return input != null ? input.substring(0, indexOfMax) : null;
            }

            sQI5AhDc1Wva76zV0qbBDe.u6s1wLC7R43El3H0(input);
            char character = input.charAt(index);
            // The && binds tighter than ||, so this reads (at most 0x1F and not tab) or at least
            // 0x7F; "a\nb" and "café" both give "?".
            if (character <= '\u001F' && character != '\t' || character >= '\u007F') {
                break;
            }

            index++;
        }
        return "?";
    }

    /**
     * Treats the keyboard as open when the part of the root view hidden below the visible frame
     * exceeds 15% of the root height.
     */
    public static boolean isKeyboardOpen(Activity activity) {
        sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ(activity, "activity");
        Rect r = new Rect();

//r will be populated with the coordinates of your view that area still visible.
        View contentView = activity.findViewById(android.R.id.content);
        sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(contentView, "activity.findViewById(android.R.id.content)");
        View activityRoot = ((ViewGroup) contentView).getRootView();
        sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(activityRoot, "getContentRoot(activity).rootView");
        activityRoot.getWindowVisibleDisplayFrame(r);

        int loc[] = new int[2];
        View contentView2 = activity.findViewById(android.R.id.content);
        sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(contentView2, "activity.findViewById(android.R.id.content)");
        ((ViewGroup) contentView2).getLocationOnScreen(loc);

        View rootView = activityRoot.getRootView();
        sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(rootView, "activityRoot.rootView");
        // Root height minus visible-frame height minus the content's top offset; for example 2000
        // - 1100 - 80 = 820, while with no keyboard 2000 - 1920 - 80 = 0.
        int heightDiff = rootView.getHeight() - r.height() - loc[1];

        // With a 2000-pixel root the threshold is 300, so 820 reports open and 0 reports closed.
        return heightDiff > rootView.getHeight() * 0.15;
    }

    /**
     * Returns the index of the first track whose mime type passes the prefix helper against
     * "video/", or against "audio/" when isVideo is false.
     */
    public static int findTrackIndex(MediaExtractor extractor, boolean isVideo) {
        // -5 is the not-found result, returned when there are no tracks or none match, so callers
        // must test for it rather than -1.
        int trackIndex = -5;
        int numTracks = extractor.getTrackCount();
        // The loop body runs only when at least one track exists, since it checks the bound after
        // each pass.
        if (numTracks > 0) {
            int i = 0;

            while (true) {
                MediaFormat format = extractor.getTrackFormat(i);
                sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(format, "extractor.getTrackFormat(i)");
                String mime = format.getString("mime");
                Boolean startsWith = null;
                if (isVideo) {
                    if (mime != null) {
                        startsWith = KeT4R4fIdfAxsq9b8ORJ.Nk3TkVnb52BaOWm1taVpXTBOsQE(mime, "video/", false);
                    }
                    sQI5AhDc1Wva76zV0qbBDe.u6s1wLC7R43El3H0(startsWith);
                    if (startsWith) {
                        trackIndex = i;
                        break;
                    }
                } else {
                    if (mime != null) {
                        startsWith = KeT4R4fIdfAxsq9b8ORJ.Nk3TkVnb52BaOWm1taVpXTBOsQE(mime, "audio/", false);
                    }
                    sQI5AhDc1Wva76zV0qbBDe.u6s1wLC7R43El3H0(startsWith);
                    if (startsWith) {
                        trackIndex = i;
                        break;
                    }
                }

                ++i;
                if (i >= numTracks) {
                    break;
                }
            }
        }

        return trackIndex;
    }

    /**
     * Lists the regular codecs (flag 0), logs each name and returns true at the first name the
     * string helper matches against "qti.avc"; it returns false when none match.
     */
    public static boolean hasQtiAvcCodec() {
        MediaCodecInfo[] list = new MediaCodecList(0).getCodecInfos();
        sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(list, "list");
        int n = list.length;
        int count = 0;

        while (count < n) {
            MediaCodecInfo codec = list[count];
            ++count;
            Log.i("CODECS: ", codec.getName());
            String name = codec.getName();
            sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(name, "codec.name");
            if (KeT4R4fIdfAxsq9b8ORJ.DZaS8AyrfMzXoCvWMLwSnjQl02pBy(name, "qti.avc", false)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Registers a layout listener built from the activity and callback on the window's root view,
     * then gives the owner's lifecycle a helper built from that listener.
     */
    public static final void attachKeyboardListener(Activity activity, final LifecycleOwner lifecycle, final FhnUM4kcUs8XlPBv.y0SGlw6E0ptmdNw listener) {
        sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ(activity, "activity");
        Window window = activity.getWindow();
        sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(window, "activity.window");
        // 48 is the SOFT_INPUT_ADJUST_NOTHING value of the adjust mask; with it the window never
        // resizes for the keyboard, so layout changes could not reveal it.
        if ((window.getAttributes().softInputMode & 48) == 48) {
            throw (IllegalArgumentException)(new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"));
        } else {
            View contentView = activity.findViewById(android.R.id.content);
            sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(contentView, "activity.findViewById(android.R.id.content)");
            final View contentRoot = ((ViewGroup) contentView).getRootView();
            sQI5AhDc1Wva76zV0qbBDe.SXDKX9BdOwnjffo5h0yH5Bwvc(contentRoot, "getContentRoot(activity).rootView");
            final FhnUM4kcUs8XlPBv.Bq0hZHe4xM8Cd keyboardListener = new FhnUM4kcUs8XlPBv.Bq0hZHe4xM8Cd(activity, listener);
            // A global layout listener runs on every layout pass of the root view, which is where
            // keyboard-driven resizes show up.
            contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
            FhnUM4kcUs8XlPBv.yR6QlLIUysfZQuNGnar4oi8rfR unregistrar = new FhnUM4kcUs8XlPBv.yR6QlLIUysfZQuNGnar4oi8rfR(activity, keyboardListener);
            // The helper holding the activity and listener is wrapped with the lifecycle owner and
            // passed to that owner's lifecycle.
            lifecycle.getLifecycle().jcSgNinTP2MBMgUCgZ0((FhnUM4kcUs8XlPBv.lqOac8VFaYSmPmrpDeSB39W3rbyU7) (new FhnUM4kcUs8XlPBv.lqOac8VFaYSmPmrpDeSB39W3rbyU7(lifecycle, unregistrar)));
        }
    }
}
