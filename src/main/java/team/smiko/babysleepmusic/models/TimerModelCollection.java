/*
 * Wraps a List of TimerModel so a renderers adapter can use it as its data.
 */
package team.smiko.babysleepmusic.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class TimerModelCollection extends ListAdapteeCollection<TimerModel> {

	public TimerModelCollection(List<TimerModel> list) {
		super(list);
	}
}
