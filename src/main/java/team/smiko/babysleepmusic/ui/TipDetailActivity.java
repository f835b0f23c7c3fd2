/*
 * Shows one tip article passed in through the launch intent: its title in the toolbar and header,
 * two HTML descriptions rendered as styled text, and a header image loaded with Picasso.
 * getCallingIntent and onCreate share TIP_ARTICLE_KEY, so the article must be put in as a
 * Parcelable under that key.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyletec.framework.ui.BaseActivity;
import com.squareup.picasso.Picasso;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.TipArticle;

@SuppressLint("ParcelCreator")
public class TipDetailActivity extends BaseActivity {

    private static final String TIP_ARTICLE_KEY = "tip_article_key";

    @BindView(R.id.title) TextView title;
    @BindView(R.id.description1) TextView description1;
    @BindView(R.id.description2) TextView description2;
    @BindView(R.id.headerImage) ImageView headerImage;

    public static Intent getCallingIntent(Context mCtx, TipArticle article) {
        Intent intent = new Intent(mCtx, TipDetailActivity.class);
        intent.putExtra(TIP_ARTICLE_KEY, article);
        return intent;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_tip_detail;
    }

    @Override
    protected String getScreenName() {
        return "Tip Detail";
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no article in the intent there is nothing to show, so the activity closes itself.
        TipArticle article = getIntent().getParcelableExtra(TIP_ARTICLE_KEY);
        if (article != null) {
            setTitle(article.getTitle());
            title.setText(article.getTitle());
            description1.setText(customFromHtml(article.getDescription1()));
            description2.setText(customFromHtml(article.getDescription2()));
            // Picasso loads the image in the background and sets it on the header view when it
            // arrives.
            Picasso.with(TipDetailActivity.this).load(article.getImage()).into(headerImage);
        } else {
            finish();
        }
    }

    public Spanned customFromHtml(String html)
    {
        // On API 24 and later, fromHtml takes a mode flag, and FROM_HTML_MODE_LEGACY keeps the
        // behaviour of the one-argument call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
