/*
 * Renders one TimerModel as a list row. inflate loads the row layout and binds the label and click
 * handler through ButterKnife, then render copies the model's time text into that label. A tap on
 * the row passes the current model to an optional OnTimerClicked listener. Set the listener before
 * taps arrive; while it is null, taps do nothing.
 */
package team.smiko.babysleepmusic.ui.renderers.timer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.TimerModel;
import team.smiko.babysleepmusic.ui.adapters.PositionableRenderer;

public class TimerRenderer extends PositionableRenderer<TimerModel> {

    /**
     * Bound as optional, so the field stays null when the layout has no R.id.mixName.
     */
    @Nullable @BindView(R.id.mixName)
    TextView timerString;

    protected Context context;

    private OnTimerClicked listener;

    public TimerRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.timer_renderer_row, parent, false);
        // This is the only place timerString is assigned, so render depends on inflate having run
        // first.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    public void render() {
        TimerModel model = getContent();
        timerString.setText(model.getTimeText());
    }

    @Optional @OnClick(R.id.rowLayout)
    public void onTimerRowLayoutClicked(){
        // A null check keeps a tap harmless when no listener has been set.
        if (null != listener) {
            listener.onTimeClicked(getContent());
        }
    }

    @Override
    protected void setUpView(View rootView) {

    }


    public void setListener(OnTimerClicked listener) {
        this.listener = listener;
    }

    public interface OnTimerClicked {
        void onTimeClicked(TimerModel timerModel);
    }
}
