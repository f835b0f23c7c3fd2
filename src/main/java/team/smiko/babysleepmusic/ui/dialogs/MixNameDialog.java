/*
 * Asks the user for a mix name and hands the typed text to a registered listener. onCreateView
 * inflates the layout, binds the views through ButterKnife, hides the in-layout title below
 * Lollipop and asks for the soft keyboard to be shown. The binding class routes the save and
 * cancel buttons to the click methods. Call setListener before the user presses save; with no
 * listener the name is dropped.
 */
package team.smiko.babysleepmusic.ui.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.adapters.PositionableRVRendererAdapter;

public class MixNameDialog extends DialogFragment {

    @BindView(R.id.mixNameEditText)
    EditText mixNameEditText;
    @BindView(R.id.dialogTitle)
    TextView dialogTitle;
    private PositionableRVRendererAdapter<Song> adapter;
    private MixNameDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.mix_name);

        View view = inflater.inflate(R.layout.dialog_mix_name, container);
        ButterKnife.bind(this, view);

        // Below API 21 the layout's own title view is hidden, so only the window title set through
        // setTitle remains.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dialogTitle.setVisibility(View.GONE);
        }

        // Shows the keyboard as soon as the dialog opens, so the user can type the name at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return view;
    }

    public void setListener(MixNameDialogListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.cancelBt)
    public void onCancelBtClicked() {
        getDialog().dismiss();
    }

    @OnClick(R.id.saveBt)
    public void onSaveBtClicked() {
        // The listener is optional; without one the dialog still closes, but the name goes
        // nowhere.
        if (listener != null) {
            // The text is passed exactly as typed, so it may be empty or hold surrounding spaces.
            listener.onSaveClicked(mixNameEditText.getText().toString());
        }

        getDialog().dismiss();
    }

    public interface MixNameDialogListener {
        void onSaveClicked(String name);
    }
}
