/*
 * Renders one mix row: inflate loads the row layout and lets ButterKnife bind the name and count
 * views and the row's click and long-click handlers, then render writes the mix name and a
 * pluralised count of its sounds. Taps and long presses on the row both go to one OnMixClicked
 * listener, and long presses also pass the row position taken from the base class.
 */
package team.smiko.babysleepmusic.ui.renderers.mixes;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.ui.adapters.PositionableRenderer;

/**
 * This renderer is used to render mix rows in the mixes listing
 */
public class MixRenderer extends PositionableRenderer<Mix> {
    @Nullable
    @BindView(R.id.mixName)
    TextView mixName;
    @Nullable @BindView(R.id.soundCount)
    TextView soundCount;

    private OnMixClicked listener;

    protected Context context;

    public MixRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflatedView = inflater.inflate(R.layout.mix_renderer_row, parent, false);
        ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    protected void setUpView(View rootView) {

    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    public void render() {
        Mix mix = getContent();
        mixName.setText(mix.getName());
        // The first count picks the plural form and the second fills the format argument; for
        // example, three sounds selects the "other" form formatted with 3, and one sound selects
        // the "one" form.
        soundCount.setText(context.getResources().getQuantityString(R.plurals.sounds_count,
                mix.getSounds().size(), mix.getSounds().size()));
    }

    public void setListener(OnMixClicked listener) {
        this.listener = listener;
    }

    @OnClick(R.id.rowLayout) @Optional
    public void onMixRowLayoutClicked() {
        if (listener != null) {
            listener.onMixClicked(getContent());
        }
    }

    @OnLongClick(R.id.rowLayout) @Optional
    public boolean onMixRowLayoutLongClicked() {
        if (listener != null) {
            listener.onMixLongClicked(getContent(), getPosition());
        }
        // Returning true consumes the long press even when no listener is set, so the ordinary
        // click handler does not also fire.
        return true;
    }

    public interface OnMixClicked {
        void onMixClicked(Mix mix);
        void onMixLongClicked(Mix mix, int position);
    }
}
