/*
 * Wraps a List of Section so the renderers library can use it as an adapter collection.
 */
package team.smiko.babysleepmusic.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class SectionCollection extends ListAdapteeCollection<Section> {

	public SectionCollection(List<Section> list) {
		super(list);
	}
}
