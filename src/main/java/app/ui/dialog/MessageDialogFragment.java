/*
 * Dialog fragment that shows an optional title and message with an OK button that dismisses it.
 */
package app.ui.dialog;

import app.ui.sheet.DialogBuilder;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.projz.mars.android.R;

public class MessageDialogFragment extends DialogFragment {
  /**
   * Stores the title and message in the arguments bundle so they survive fragment recreation;
   * onCreateDialog reads them back under the same keys.
   */
  public static MessageDialogFragment newInstance(String title, String message) {
    MessageDialogFragment fragment = new MessageDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putString("extra_title", title);
    arguments.putString("extra_message", message);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    String title = getArguments().getString("extra_title");
    String message = getArguments().getString("extra_message");

    DialogBuilder builder = new DialogBuilder(getActivity());
    // A null or empty title or message is left unset, so the dialog shows only what was supplied.
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }
    if (!TextUtils.isEmpty(message)) {
      builder.params.message = message;
    }
    builder.setPositiveButton(R.string.button_ok, new DismissClickListener());
    return builder.create();
  }
}
