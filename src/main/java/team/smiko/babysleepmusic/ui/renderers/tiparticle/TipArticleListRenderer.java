/*
 * Concrete tip-article row renderer; it adds nothing to TipArticleRenderer.
 */
package team.smiko.babysleepmusic.ui.renderers.tiparticle;

import android.content.Context;

public class TipArticleListRenderer extends TipArticleRenderer {


    public TipArticleListRenderer(Context context) {
        super(context);
    }
}
