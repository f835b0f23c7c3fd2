/*
 * Renders one section row: inflate loads the row layout and lets ButterKnife bind the image, name
 * and row container and hook the row's click, then render sets the name, the section's image
 * resource and the row background. A tap on the row passes its Section to the one OnSectionClicked
 * listener set through setListener, and nothing happens when none is set.
 */
package team.smiko.babysleepmusic.ui.renderers.sections;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.pedrogomez.renderers.Renderer;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Section;

/**
 * This renderer is used to render rows in the sections listing
 */
public class SectionRenderer extends Renderer<Section> {
    @Nullable
    @BindView(R.id.sectionImage)
    ImageView sectionImage;
    @Nullable @BindView(R.id.sectionName)
    TextView sectionName;
    /**
     * Bound both as a field for setting the background and as the click target.
     */
    @Nullable @BindView(R.id.rowLayout)
    ViewGroup rowLayout;

    private OnSectionClicked listener;

    protected Context context;

    public SectionRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflatedView = inflater.inflate(R.layout.section_renderer_row, parent, false);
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
        Section section = getContent();
        sectionName.setText(section.getName());
        sectionImage.setImageResource(section.getImageResourceId());
        // Applied on every render, so each section row gets the same accent background whatever
        // its content.
        rowLayout.setBackgroundResource(R.color.colorAccent);
    }

    public void setListener(OnSectionClicked listener) {
        this.listener = listener;
    }

    @OnClick(R.id.rowLayout) @Optional
    public void onSectionRowLayoutClicked() {
        if (listener != null) {
            listener.onSectionClicked(getContent());
        }
    }

    public interface OnSectionClicked {
        void onSectionClicked(Section section);
    }
}
