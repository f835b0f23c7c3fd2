package team.smiko.babysleepmusic.ui.renderers.categories;

import android.content.Context;

/**
 * The renderer that is used for rendering a row in the categories list
 */
public class CategoryListRenderer extends CategoryRenderer {

    public CategoryListRenderer(Context context) {
        super(context);
    }

}
