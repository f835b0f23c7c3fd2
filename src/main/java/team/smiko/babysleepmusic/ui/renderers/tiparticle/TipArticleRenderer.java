/*
 * Renders one TipArticle as a list row showing a title, a plain-text summary and an image. inflate
 * loads the row layout and binds views and click handlers through ButterKnife. render fills those
 * views from the current content: it turns the first description from HTML into plain text and
 * loads the image with Picasso. A tap on the row or on the read-more button sends the same article
 * to an optional OnTipArticleClicked listener; while that listener is null, taps do nothing.
 */
package team.smiko.babysleepmusic.ui.renderers.tiparticle;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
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
import team.smiko.babysleepmusic.models.TipArticle;

public class TipArticleRenderer extends Renderer<TipArticle> {

    @Nullable @BindView(R.id.articleTitle)
    TextView tipArticleTitle;

    @Nullable @BindView(R.id.articleContentShort)
    TextView tipArticleContentShort;

    @Nullable @BindView(R.id.articleImage)
    ImageView tipArticleImage;

    /**
     * Kept because Picasso needs a Context to start image loads in render.
     */
    protected Context context;

    private OnTipArticleClicked listener;

    public TipArticleRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.tip_article_renderer_row, parent, false);
        // All three view fields are assigned only here, so render relies on inflate having run
        // first.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    public void render() {
        TipArticle model = getContent();
        tipArticleTitle.setText(model.getTitle());
        // The row shows only the first description, as a short summary.
        String shortContent = model.getDescription1();
        tipArticleContentShort.setText(stripHtml(shortContent));
        // Picasso loads the image asynchronously, so the ImageView updates after render returns.
        Picasso.with(context).load(model.getImage()).into(tipArticleImage);
    }

    @Override
    protected void setUpView(View rootView) {

    }

    public void setListener(OnTipArticleClicked listener) {
        this.listener = listener;
    }


    /**
     * Parses the HTML into styled text and keeps only its characters; for example "<b>Sleep</b>
     * tips" becomes "Sleep tips".
     */
    private String stripHtml(String html) {
        // From API 24 (N), the overload that takes flags is used; FROM_HTML_MODE_LEGACY keeps the
        // older parsing mode, and older devices use the single-argument form.
        String text = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(html).toString();
        return text;
    }

    @Optional @OnClick(R.id.articleRowLayout)
    public void onRowLayoutClicked(){
        // A null check keeps a tap harmless when no listener has been set.
        if (null != listener) {
            listener.onTipArticleClicked(getContent());
        }
    }

    /**
     * Does the same as a row tap, so both controls report the same article.
     */
    @Optional @OnClick(R.id.readMoreBt)
    public void onReadMoreBtClicked(){
        if (null != listener) {
            listener.onTipArticleClicked(getContent());
        }
    }

    public interface OnTipArticleClicked {
        void onTipArticleClicked(TipArticle tipArticle);
    }
}
