/*
 * Renders one category row: inflate loads the row layout and has ButterKnife fill the title and
 * image fields and attach the click handlers, then render fills those views from the current
 * Category and loads its image through Picasso. The row itself and the listen button both forward
 * the same Category to one OnCategoryClicked listener, which a builder sets with setListener
 * before rows are made.
 */
package team.smiko.babysleepmusic.ui.renderers.categories;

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
import com.squareup.picasso.Picasso;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Category;

/**
 * The renderer that is used for rendering a row in the categories list
 */
public class CategoryRenderer extends Renderer<Category> {

    /**
     * Receives both row and button clicks; when it is null, clicks are silently ignored.
     */
    private OnCategoryClicked listener;

    @Nullable @BindView(R.id.categoryTitle)
    TextView categoryTitle;
    @Nullable @BindView(R.id.categoryImage)
    ImageView categoryImage;

    protected Context context;

    public CategoryRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflatedView = inflater.inflate(R.layout.category_renderer_row, parent, false);
        // Binding here, once per inflated view, is what wires the click methods below, which is
        // why setUpView and hookListeners can stay empty.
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
        Category category = getContent();
        categoryTitle.setText(category.getTitle());
        // Picasso loads the image asynchronously into the image view, using the context kept from
        // construction.
        Picasso.with(context)
                .load(category.getImage())
                .into(categoryImage);
    }

    public void setListener(OnCategoryClicked listener) {
        this.listener = listener;
    }

    @OnClick(R.id.categoryRowLayout) @Optional
    public void onRowLayoutClicked () {
        if (this.listener != null) {
            this.listener.onCategoryClicked(getContent());
        }
    }

    /**
     * Sends the same callback as a row click, so the listener cannot tell which of the two views
     * was pressed.
     */
    @OnClick(R.id.listenBt) @Optional
    public void onListenBtClicked () {
        if (this.listener != null) {
            this.listener.onCategoryClicked(getContent());
        }
    }

    public interface OnCategoryClicked {
        void onCategoryClicked(Category category);
    }
}
