/*
 * Wraps a List of Mix so the renderers library can use it as an adapter collection.
 */
package team.smiko.babysleepmusic.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class MixCollection extends ListAdapteeCollection<Mix> {

	public MixCollection(List<Mix> list) {
		super(list);
	}
}
