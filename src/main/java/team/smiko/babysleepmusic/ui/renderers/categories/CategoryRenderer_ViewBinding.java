/*
 * Connects a CategoryRenderer to its inflated row: the constructor looks up the image and title
 * views and stores them in the renderer's fields, then attaches click listeners to the row layout
 * and the listen button that call the renderer's click methods. Every lookup is optional, so a
 * layout missing one of these views leaves that field null or that click unhooked. unbind reverses
 * all of this once, and a second call throws.
 */
package team.smiko.babysleepmusic.ui.renderers.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class CategoryRenderer_ViewBinding implements Unbinder {

    private CategoryRenderer target;

    /**
     * Kept only so unbind can detach their listeners; each stays null when its view is absent.
     */
    private View categoryRowLayoutView;
    private View listenBtView;

    @UiThread
    public CategoryRenderer_ViewBinding(final CategoryRenderer target, View source) {
        this.target = target;

        // Returns null when the id is missing; the quoted text names the field in the error raised
        // if the view has the wrong type.
        target.categoryImage = Utils.findOptionalViewAsType(source,
                R.id.categoryImage, "field 'categoryImage'", ImageView.class);

        target.categoryTitle = Utils.findOptionalViewAsType(source,
                R.id.categoryTitle, "field 'categoryTitle'", TextView.class);

        View view = source.findViewById(R.id.categoryRowLayout);
        if (view != null) {
            categoryRowLayoutView = view;
            // The debouncing listener drops clicks that arrive before clicks are re-enabled after
            // the previous one, so a fast double tap reaches the renderer once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onRowLayoutClicked();
                }
            });
        }

        view = source.findViewById(R.id.listenBt);
        if (view != null) {
            listenBtView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onListenBtClicked();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryRenderer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below so that a repeated call fails at the check above.
        this.target = null;

        target.categoryImage = null;
        target.categoryTitle = null;

        if (categoryRowLayoutView != null) {
            categoryRowLayoutView.setOnClickListener(null);
            categoryRowLayoutView = null;
        }
        if (listenBtView != null) {
            listenBtView.setOnClickListener(null);
            listenBtView = null;
        }
    }
}
