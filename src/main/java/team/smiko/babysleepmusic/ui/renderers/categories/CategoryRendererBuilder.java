package team.smiko.babysleepmusic.ui.renderers.categories;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

import team.smiko.babysleepmusic.models.Category;

/**
 * A renderer builder instance that handles building the renderers for the rows in categories
 * list
 * This renderer builder has only one renderer as of now.
 */
public class CategoryRendererBuilder extends RendererBuilder<Category> {

    /**
     * Instantiates a renderer builder and set the master prototypes for this renderer builder
     */
    public CategoryRendererBuilder(Context context, CategoryRenderer.OnCategoryClicked onCategoryClicked) {
        setPrototypes(getPrototypes(context, onCategoryClicked));
    }

    @Override
    protected Class getPrototypeClass(Category content) {
        return CategoryListRenderer.class;
    }

    /**
     * Gets a list of renderer prototypes
     */
    private List<Renderer<Category>> getPrototypes(Context context, CategoryRenderer.OnCategoryClicked onCategoryClicked) {
        List<Renderer<Category>> prototypes = new LinkedList<>();
        CategoryListRenderer categoryListRenderer = new CategoryListRenderer(context);
        categoryListRenderer.setListener(onCategoryClicked);
        prototypes.add(categoryListRenderer);
        return prototypes;
    }
}
