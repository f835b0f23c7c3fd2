/*
 * Binds MainActivity's sectionsRV field to its layout view on top of the parent binding, and
 * clears it on unbind.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ui.base.FirstBannerActivity_ViewBinding;

public class MainActivity_ViewBinding extends FirstBannerActivity_ViewBinding {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit root, the lookup starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.sectionsRV = Utils.findRequiredViewAsType(source, R.id.sections_rv, "field 'sectionsRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Blocks a second unbind, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionsRV = null;

        super.unbind();
    }
}
