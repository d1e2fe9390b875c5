/*
 * Routes a click to an action chosen by an integer given at construction. Selectors 0 to 4 forward
 * the clicked view to static handlers in the alert message holder and in the mini-room fragments
 * and controller, and 5 and 6 do nothing. Any other value runs an inline camera-capture flow. That
 * flow reads a helper from the hosting MatisseActivity, creates the output file through it, and
 * stores the file path and content URI back on the helper. It then launches the capture intent
 * from a Fragment if the helper holds one, otherwise from the Activity.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder;

import QROnaDDyPOlzPehCL.hoiEoT2VC0AAEQHv3Jkph734M3z2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zenlevo.mercury.ui.chat.miniroom.DirectMiniRoomFragment;
import com.zenlevo.mercury.ui.chat.miniroom.GroupMiniRoomFragment;
import com.zenlevo.mercury.ui.chat.miniroom.MiniChatroomController;
import com.zenlevo.mercury.ui.chat.miniroom.ScreeningRoomMiniRoomFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import com.zhihu.matisse.internal.ui.adapter.qyya0l7D5NgX17aIOhrqS17W8JDoc;

import app.livedata.FzujcLQFEKT5DZHeHizWTH1qkt;

public final class MiniRoomClickListener implements View.OnClickListener {
    public MiniRoomClickListener(int selector) {
        this.switching_field = selector;
    }

    /**
     * Final and read on every click, so one listener instance always performs the same action.
     */
    public final int switching_field;

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                AlertMessageViewHolder.ignoreClickLambda4(view);
                return;
            case 1:
                DirectMiniRoomFragment.onViewCreatedLambda4(view);
                return;
            case 2:
                GroupMiniRoomFragment.refreshFreeDrawViewLambda2(view);
                return;
            case 3:
                MiniChatroomController.initMeetWindowLambda9(view);
                return;
            case 4:
                ScreeningRoomMiniRoomFragment.createSecondaryActionsLambda6(view);
                return;
            // Selectors 5 and 6 consume the click and do nothing.
            case 5:
            case 6:
                return;
            // Every selector not matched above reaches the camera flow, including negative values
            // and values above 6.
            default:
                // Opens the camera so that the photo is written to a file shared through FileProvider.
                if (view.getContext() instanceof qyya0l7D5NgX17aIOhrqS17W8JDoc) {
                    MatisseActivity activity = (MatisseActivity) view.getContext();
                    // The helper is read from a field of the activity; when it is null the click
                    // is ignored.
                    FzujcLQFEKT5DZHeHizWTH1qkt captureHelper = activity.JVoyhVhtNQyzoTlqPeX;
                    if (captureHelper != null) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no installed app handles
                        // ACTION_IMAGE_CAPTURE, and then nothing is launched, so
                        // startActivityForResult cannot throw ActivityNotFoundException.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            File file;
                            try {
                                // Keeps the IOException handler below reachable.
                                if (false) {
                                    throw (IOException) null;
                                }
                                // If creating the file throws IOException, the trace is printed
                                // and file stays null, so the check below skips the launch.
                                file = captureHelper.jcSgNinTP2MBMgUCgZ0();
                            } catch (IOException e) {
                                e.printStackTrace();
                                file = null;
                            }
                            if (file != null) {
                                // With EXTRA_OUTPUT the camera app writes the image into the given
                                // file instead of returning it, so the path is recorded on the
                                // helper before the camera starts.
                                captureHelper.fxygdqvoYsBXp8ou = file.getAbsolutePath();
                                // FileProvider needs a Context, taken from the helper's weak
                                // reference, and an authority string read from another helper
                                // field; if no provider is declared for that authority,
                                // getUriForFile throws IllegalArgumentException.
                                Uri uri = FileProvider.getUriForFile(
                                        (Context) ((WeakReference) captureHelper.jcSgNinTP2MBMgUCgZ0).get(),
                                        (String) ((hoiEoT2VC0AAEQHv3Jkph734M3z2) captureHelper.bGwf7OcfsXl).KCtePlK5pQDtJTGnX,
                                        file);
                                captureHelper.i6OCgFERoVyTvMgNHrh9NR2bp = uri;
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                // The camera app runs in another process and can write to the
                                // content URI only because of this grant.
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // A non-null fragment reference makes the fragment start the
                                // camera, so its onActivityResult receives request code 24.
                                // Otherwise the activity from the context reference starts it with
                                // the same code.
                                WeakReference hostReference = (WeakReference) captureHelper.jegNbgqIjU9vyF8iZ6ebwOvHv;
                                if (hostReference != null) {
                                    ((Fragment) hostReference.get()).startActivityForResult(intent, 24);
                                } else {
                                    ((Activity) ((WeakReference) captureHelper.jcSgNinTP2MBMgUCgZ0).get())
                                            .startActivityForResult(intent, 24);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
