/*
 * Connects MixNameDialog's annotated fields and click methods to the views of an inflated layout,
 * and later disconnects them. The constructor looks up the edit text and title by id and wires the
 * cancel and save buttons to onCancelBtClicked and onSaveBtClicked. It keeps both button views so
 * that unbind can clear their click listeners. unbind may run only once, because it nulls target
 * first and throws on a second call.
 */
package team.smiko.babysleepmusic.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class MixNameDialog_ViewBinding implements Unbinder {
  private MixNameDialog target;

  /**
   * Holds the cancel button view, so unbind can remove the click listener set on it.
   */
  private View view2131230791;

  /**
   * Holds the save button view for the same reason.
   */
  private View view2131230956;

  @UiThread
  public MixNameDialog_ViewBinding(final MixNameDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if the layout lacks the id, rather than leaving
    // the field null.
    target.mixNameEditText = Utils.findRequiredViewAsType(source, R.id.mixNameEditText, "field 'mixNameEditText'", EditText.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBt, "method 'onCancelBtClicked'");
    view2131230791 = view;
    // ButterKnife's debouncing listener ignores a rapid second tap, so the dialog method is not
    // run twice for one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBt, "method 'onSaveBtClicked'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MixNameDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mixNameEditText = null;
    target.dialogTitle = null;

    // Removing the listeners stops the buttons from keeping a reference to the dialog through
    // their anonymous click handlers.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
