/*
 * Wraps a List of TipArticle so a renderers adapter can use it as its data.
 */
package team.smiko.babysleepmusic.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class TipArticleCollection extends ListAdapteeCollection<TipArticle> {

	public TipArticleCollection(List<TipArticle> list) {
		super(list);
	}
}
