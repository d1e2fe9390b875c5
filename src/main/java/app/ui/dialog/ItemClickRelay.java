/*
 * Item click listener that passes the clicked position and context to the shared state object,
 * then forwards the click as a selection.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.messaging.VuUgQJWdVRJ9lCNTIESHfsZZ;

public final class ItemClickRelay implements AdapterView.OnItemClickListener {
  public final VuUgQJWdVRJ9lCNTIESHfsZZ state;

  public ItemClickRelay(VuUgQJWdVRJ9lCNTIESHfsZZ state) {
    this.state = state;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    state.avrTJp0dADZh39HQtmX2FeoKrY(adapterView.getContext(), position);

    // The selection listener is read from state on each click, so it can be set or cleared later;
    // when it is null, nothing is forwarded.
    AdapterView.OnItemSelectedListener listener =
        (AdapterView.OnItemSelectedListener) state.P8rCZRKvKM0UzsW5YiqP;
    if (listener != null) {
      listener.onItemSelected(adapterView, view, position, id);
    }
  }
}
