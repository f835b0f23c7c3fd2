/*
 * Offers a fixed list of sleep-timer durations in a dialog and reports the chosen one to a
 * listener. Unlike the sounds dialog, onCreateView builds its own adapter each time from
 * generateTimerModels, so the only setup needed is setListener. A tap on a row reaches
 * onTimeClicked through TimerRenderer.OnTimerClicked, which closes the dialog and then passes the
 * TimerModel on. The cancel button only closes the dialog.
 */
package team.smiko.babysleepmusic.ui.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.TimerModel;
import team.smiko.babysleepmusic.models.TimerModelCollection;
import team.smiko.babysleepmusic.ui.adapters.PositionableRVRendererAdapter;
import team.smiko.babysleepmusic.ui.renderers.timer.TimerRenderer;
import team.smiko.babysleepmusic.ui.renderers.timer.TimerRendererBuilder;

public class TimerSettingsDialog extends DialogFragment implements TimerRenderer.OnTimerClicked {

    @BindView(R.id.timer_rv)
    RecyclerView timerRV;
    @BindView(R.id.dialogTitle)
    TextView dialogTitle;
    /**
     * Created in onCreateView, so it is rebuilt along with the view rather than set from outside.
     */
    private PositionableRVRendererAdapter<TimerModel> adapter;
    private TimerSettingsDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.timer_settings);

        View view = inflater.inflate(R.layout.dialog_timer_settings, container);
        ButterKnife.bind(this, view);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dialogTitle.setVisibility(View.GONE);
        }

        timerRV.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                timerRV.getContext(), layoutManager.getOrientation());

        timerRV.addItemDecoration(dividerItemDecoration);
        timerRV.setLayoutManager(layoutManager);

        TimerRendererBuilder timerRendererBuilder = new TimerRendererBuilder(getContext(), this);

        // The list of choices is regenerated on every view creation, so the labels are read from
        // the current resources each time.
        adapter = new PositionableRVRendererAdapter<>(timerRendererBuilder, new TimerModelCollection(generateTimerModels()));
        timerRV.setAdapter(adapter);

        return view;
    }

    public void setListener(TimerSettingsDialogListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.cancelBt)
    public void onCancelBtClicked() {
        getDialog().dismiss();
    }

    @Override
    public void onTimeClicked(TimerModel timerModel) {
        // The dialog is dismissed before the listener is called, but the listener still runs with
        // the chosen model.
        getDialog().dismiss();

        if (listener != null) {
            listener.onTimerChanged(timerModel);
        }
    }

    /**
     * Builds the choices in display order, with durations in seconds. Labels come from plural
     * resources whose quantity matches the number shown; for example, quantity 3 with argument 3
     * selects the plural form and fills in 3.
     */
    private ArrayList<TimerModel> generateTimerModels() {
        ArrayList<TimerModel> timerModels = new ArrayList<>();

        /**
         * duration is in seconds
         */
        timerModels.add(new TimerModel(getString(R.string.no_timer), -1));
        // One minute is 60 seconds. The "no timer" entry above uses -1 instead of a duration.
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.minutes, 1, 1), 60));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.minutes, 3, 3), 60 * 3));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.minutes, 5, 5), 60 * 5));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.minutes, 10, 10), 60 * 10));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.minutes, 15, 15), 60 * 15));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.minutes, 20, 20), 60 * 20));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.minutes, 45, 45), 60 * 45));
        // The hour entries are written as 60 * 20 * n. Here 60 * 20 * 3 = 3600 seconds, which is 1
        // hour.
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.hours, 1, 1), 60 * 20 * 3));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.hours, 2, 2), 60 * 20 * 6));
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.hours, 4, 4), 60 * 20 * 12));
        // 60 * 20 * 24 = 28800 seconds, which is 8 hours, the longest choice.
        timerModels.add(new TimerModel(getResources().getQuantityString(R.plurals.hours, 8, 8), 60 * 20 * 24));

        return timerModels;
    }

    public interface TimerSettingsDialogListener {
        void onTimerChanged(TimerModel timerModel);
    }
}
