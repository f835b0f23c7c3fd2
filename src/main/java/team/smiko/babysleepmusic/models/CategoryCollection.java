/*
 * Wraps a List of Category so the renderers library can use it as an adapter's data source.
 */
package team.smiko.babysleepmusic.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class CategoryCollection extends ListAdapteeCollection<Category> {

	public CategoryCollection(List<Category> list) {
		super(list);
	}
}
