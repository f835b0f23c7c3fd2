/*
 * Binds a SectionRenderer to its inflated row: the constructor fills the name, row container and
 * image fields and, when the row container exists, attaches a debounced click that calls
 * onSectionRowLayoutClicked. unbind clears the three fields and the click listener, and throws if
 * the bindings were already cleared.
 */
package team.smiko.babysleepmusic.ui.renderers.sections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class SectionRenderer_ViewBinding implements Unbinder {

    private SectionRenderer target;

    private View rowLayoutView;

    @UiThread
    public SectionRenderer_ViewBinding(final SectionRenderer target, View source) {
        this.target = target;

        target.sectionName = Utils.findOptionalViewAsType(
                source, R.id.sectionName, "field 'sectionName'", TextView.class);
        // One lookup serves both the rowLayout field and the click target, so the field and the
        // listener refer to the same view.
        View view = source.findViewById(R.id.rowLayout);
        target.rowLayout = Utils.castView(view, R.id.rowLayout, "field 'rowLayout'", ViewGroup.class);
        if (view != null) {
            rowLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSectionRowLayoutClicked();
                }
            });
        }
        target.sectionImage = Utils.findOptionalViewAsType(
                source, R.id.sectionImage, "field 'sectionImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionRenderer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind reaches the exception instead of running the
        // cleanup again.
        this.target = null;

        target.sectionName = null;
        target.rowLayout = null;
        target.sectionImage = null;

        if (rowLayoutView != null) {
            rowLayoutView.setOnClickListener(null);
            rowLayoutView = null;
        }
    }
}
