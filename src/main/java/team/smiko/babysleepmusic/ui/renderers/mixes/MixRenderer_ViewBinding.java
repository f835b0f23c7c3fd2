/*
 * Binds a MixRenderer to its inflated row: the constructor stores the name and sound-count views
 * in the renderer and, if the row layout exists, hooks a debounced click and a long click on it to
 * the renderer's handlers. unbind clears those fields and both listeners, and throws if it is
 * called a second time.
 */
package team.smiko.babysleepmusic.ui.renderers.mixes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class MixRenderer_ViewBinding implements Unbinder {

    private MixRenderer target;

    private View rowLayoutView;

    @UiThread
    public MixRenderer_ViewBinding(final MixRenderer target, View source) {
        this.target = target;

        target.mixName = Utils.findOptionalViewAsType(
                source, R.id.mixName, "field 'mixName'", TextView.class);
        target.soundCount = Utils.findOptionalViewAsType(
                source, R.id.soundCount, "field 'soundCount'", TextView.class);

        // A missing row layout leaves both clicks unhooked instead of failing.
        View view = source.findViewById(R.id.rowLayout);
        if (view != null) {
            rowLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMixRowLayoutClicked();
                }
            });
            // The long-click listener is not debounced and passes the handler's return value
            // through, so its true result consumes the press.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return target.onMixRowLayoutLongClicked();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MixRenderer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so any later unbind call fails at the check above.
        this.target = null;

        target.mixName= null;
        target.soundCount= null;

        if (rowLayoutView != null) {
            rowLayoutView.setOnClickListener(null);
            rowLayoutView.setOnLongClickListener(null);
            rowLayoutView = null;
        }
    }
}
