/*
 * Connects CategoryListActivity's RecyclerView and SwipeRefreshLayout fields to their layout views
 * after the parent binding has bound its own views, and clears them on unbind.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ui.base.BannerActivity_ViewBinding;

public class CategoryListActivity_ViewBinding extends BannerActivity_ViewBinding {
    private CategoryListActivity target;

    @UiThread
    public CategoryListActivity_ViewBinding(CategoryListActivity target) {
        // With no root given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // names the field in its message.
        target.categoriesRV = Utils.findRequiredViewAsType(source, R.id.categories_rv, "field 'categoriesRV'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CategoryListActivity target = this.target;
        // unbind may run only once; a second call throws because the target reference is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoriesRV = null;
        target.swipeRefreshLayout = null;

        super.unbind();
    }
}
