/*
 * Connects SoundsSettingsDialog's list, title and cancel click method to the views of an inflated
 * layout, and later disconnects them. The constructor resolves the RecyclerView and title by id
 * and wires the cancel button to onCancelBtClicked, keeping that button so unbind can clear its
 * listener. unbind nulls target first, so a second call throws IllegalStateException.
 */
package team.smiko.babysleepmusic.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class SoundsSettingsDialog_ViewBinding implements Unbinder {
  private SoundsSettingsDialog target;

  /**
   * Holds the cancel button view so unbind can detach its click listener.
   */
  private View view2131230791;

  @UiThread
  public SoundsSettingsDialog_ViewBinding(final SoundsSettingsDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw instead of leaving soundsRV
    // null.
    target.soundsRV = Utils.findRequiredViewAsType(source, R.id.sounds_rv, "field 'soundsRV'", RecyclerView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBt, "method 'onCancelBtClicked'");
    view2131230791 = view;
    // The debouncing listener drops a rapid repeat tap, so the dismiss is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundsSettingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundsRV = null;
    target.dialogTitle = null;

    // Clearing the listener breaks the button's reference to the dialog held by the anonymous
    // handler.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
