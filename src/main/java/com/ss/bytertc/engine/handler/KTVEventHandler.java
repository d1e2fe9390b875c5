/*
 * Wraps another KTV event handler of the same type and relays each download and music-query
 * callback to it. Every callback first writes a debug log line with its arguments, then forwards
 * the call unchanged if a wrapped handler is present. Exceptions thrown by the wrapped handler are
 * caught and logged, so they do not propagate back to the caller of the callback. The wrapper
 * holds no state besides the wrapped handler.
 */
package com.ss.bytertc.engine.handler;

import com.zenlevo.mercury.ui.app.AppHelpers;
import com.bytedance.realx.base.CalledByNative;
import com.ss.bytertc.engine.utils.LogUtil;
import com.ss.bytertc.ktv.IKTVEventHandler;
import com.ss.bytertc.ktv.data.DownloadResult;
import com.ss.bytertc.ktv.data.HotMusicInfo;
import com.ss.bytertc.ktv.data.Music;

public class KTVEventHandler extends com.ss.bytertc.ktv.IKTVEventHandler {
    private static final String TAG = "KTVEventHandler";
    /**
     * Target of every forwarded callback, fixed at construction. It may be null, in which case
     * each callback only logs its arguments.
     */
    private final IKTVEventHandler mHandler;

    public KTVEventHandler(IKTVEventHandler handler) {
        mHandler = handler;
    }

    /**
     * Returns the same instance given to the constructor, which may be null.
     */
    public IKTVEventHandler getKTVHandler() {
        return mHandler;
    }

    /**
     * Each callback follows the same order: log, null-check, forward inside a try. The try covers
     * only the forwarded call, so a failure in the wrapped handler is logged with the callback's
     * name and then swallowed.
     */
    @CalledByNative
    @Override
    public void onDownloadFail(int downloadId, int errorCode) {
        LogUtil.d(TAG, "onDownloadFailed...downloadId: " + downloadId + ",errorCode:" + errorCode);
        try {
            if (mHandler != null) {
                mHandler.onDownloadFail(downloadId, errorCode);
            }
        } catch (Exception e) {
            // The message prefix names the failing callback and ends in a newline, and TAG labels
            // the log entry.
            AppHelpers.logException(e, new StringBuilder("onDownloadFail callback catch exception.\n"), TAG);
        }
    }

    @CalledByNative
    @Override
    public void onDownloadMusicProgress(int downloadId, int downloadProgress) {
        LogUtil.d(TAG, "onDownloadMusicProgress...downloadId: " + downloadId
                + ",downloadProgress:" + downloadProgress);
        try {
            if (mHandler != null) {
                mHandler.onDownloadMusicProgress(downloadId, downloadProgress);
            }
        } catch (Exception e) {
            AppHelpers.logException(e, new StringBuilder("onDownloadMusicProgress callback catch exception.\n"), TAG);
        }
    }

    @CalledByNative
    @Override
    public void onDownloadSuccess(int downloadId, DownloadResult result) {
        // String concatenation calls toString() on result, or prints "null" if result is null.
        LogUtil.d(TAG, "onDownloadSuccess...downloadId: " + downloadId + ",result:" + result);
        try {
            if (mHandler != null) {
                mHandler.onDownloadSuccess(downloadId, result);
            }
        } catch (Exception e) {
            AppHelpers.logException(e, new StringBuilder("onDownloadSuccess callback catch exception.\n"), TAG);
        }
    }

    @CalledByNative
    @Override
    public void onHotMusicResult(int errorCode, HotMusicInfo[] musics) {
        // Only the array length is logged, not its entries. This read happens before the try, so
        // it falls outside the exception handling below.
        LogUtil.d(TAG, "onHotMusicResult...errorCode: " + errorCode + ",musicsLen:" + musics.length);
        try {
            if (mHandler != null) {
                mHandler.onHotMusicResult(errorCode, musics);
            }
        } catch (Exception e) {
            AppHelpers.logException(e, new StringBuilder("onHotMusicResult callback catch exception.\n"), TAG);
        }
    }

    @CalledByNative
    @Override
    public void onMusicDetailResult(int errorCode, Music musicInfo) {
        LogUtil.d(TAG, "onMusicDetailResult...errorCode: " + errorCode + ",music:" + musicInfo);
        try {
            if (mHandler != null) {
                mHandler.onMusicDetailResult(errorCode, musicInfo);
            }
        } catch (Exception e) {
            AppHelpers.logException(e, new StringBuilder("onMusicDetailResult callback catch exception.\n"), TAG);
        }
    }

    @CalledByNative
    @Override
    public void onMusicListResult(int errorCode, int totalCount, Music[] musicList) {
        // Logs both the reported total and the length of the array actually passed. These are
        // separate values and are forwarded unchanged.
        LogUtil.d(TAG, "onMusicListResult...errorCode: " + errorCode
                + ",totalSize:" + totalCount + ",musicsLen:" + musicList.length);
        try {
            if (mHandler != null) {
                mHandler.onMusicListResult(errorCode, totalCount, musicList);
            }
        } catch (Exception e) {
            AppHelpers.logException(e, new StringBuilder("onMusicListResult callback catch exception.\n"), TAG);
        }
    }

    @CalledByNative
    @Override
    public void onSearchMusicResult(int errorCode, int totalCount, Music[] musicList) {
        LogUtil.d(TAG, "onSearchMusicResult...errorCode: " + errorCode
                + ",totalSize:" + totalCount + ",musicsLen:" + musicList.length);
        try {
            if (mHandler != null) {
                mHandler.onSearchMusicResult(errorCode, totalCount, musicList);
            }
        } catch (Exception e) {
            AppHelpers.logException(e, new StringBuilder("onSearchMusicResult callback catch exception.\n"), TAG);
        }
    }
}
