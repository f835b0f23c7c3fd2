/*
 * Base for platform fragments that inflates the subclass layout, binds its views with ButterKnife
 * before initLayout runs, and sets the title on every resume.
 */
package com.cyletec.framework.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout root must be a ViewGroup or the cast throws; false leaves attaching it to the
		// framework.
		ViewGroup view = (ViewGroup) inflater.inflate(getContentView(), container, false);
		ButterKnife.bind(this, view);
		initLayout();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		setFragmentTitle();
	}

	protected abstract int getContentView();
	protected abstract void initLayout();
	public abstract void setFragmentTitle();
	public void showError(int id) {}
}
