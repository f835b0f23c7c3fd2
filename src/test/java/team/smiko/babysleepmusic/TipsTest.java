/*
 * Drives the tips screens under Robolectric against the stub server: the list screen must end on
 * the app's error text, and the detail screen, given an article parsed from JSON, must show its
 * title, its descriptions without the HTML tags and the header image loaded from the server.
 */
package team.smiko.babysleepmusic;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import team.smiko.babysleepmusic.models.TipArticle;
import team.smiko.babysleepmusic.ui.TipDetailActivity;
import team.smiko.babysleepmusic.ui.TipListActivity;

import static org.junit.Assert.assertEquals;

/**
 * The tips, switched off in this build.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void tipsListHasNoServerInThisBuild() throws Exception {
        TestApp.serve("redirects.properties");
        Activity tips = TestApp.start(TipListActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        // runUntil throws an AssertionError after 15 seconds if the error text never appears, so
        // this wait is the test's only check.
        TestApp.runUntil(() -> TestApp.texts(tips).contains(tips.getString(R.string.error)));
    }

    @Test
    public void articleShowsItsTitleTextsAndImage() throws Exception {
        TestApp.serve("redirects.properties");
        // The image URL comes from TestApp.url(), which works only after serve has started the
        // server, so serve must come first.
        TipArticle article = new Gson().fromJson("{\"title\": \"Bedtime routine\", \"description1\": \"<b>Calm</b> evenings\","
                + " \"description2\": \"<p>Dim the lights.</p>\", \"image\": \"" + TestApp.url() + "/images/cover1.png\"}", TipArticle.class);
        Activity tip = TestApp.start(TipDetailActivity.getCallingIntent(RuntimeEnvironment.getApplication(), article));

        assertEquals("Bedtime routine", tip.getTitle().toString());
        assertEquals("Bedtime routine", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        // The text is expected with the bold tags rendered away, not shown literally.
        assertEquals("Calm evenings", ((TextView) tip.findViewById(R.id.description1)).getText().toString());
        // trim allows for the line breaks that rendering the paragraph may add around its text.
        assertEquals("Dim the lights.", ((TextView) tip.findViewById(R.id.description2)).getText().toString().trim());
        ImageView header = tip.findViewById(R.id.headerImage);
        // The image loads from the server in the background; getting a drawable within the
        // 15-second limit is the check.
        TestApp.runUntil(() -> header.getDrawable() != null);
    }
}
