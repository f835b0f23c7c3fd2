/*
 * Wraps a List of Song so a renderers adapter can use it.
 */
package team.smiko.babysleepmusic.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class SongCollection extends ListAdapteeCollection<Song> {

	public SongCollection(List<Song> list) {
		super(list);
	}
}
