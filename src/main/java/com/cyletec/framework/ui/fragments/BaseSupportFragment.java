/*
 * Support-library counterpart of the platform base fragment: it inflates getContentView, binds
 * views with ButterKnife before initLayout, and calls setFragmentTitle on every resume.
 */
package com.cyletec.framework.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseSupportFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding comes before initLayout so subclasses can use bound fields there; the root must
		// be a ViewGroup.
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
