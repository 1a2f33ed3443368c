package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the fragments: holds the inflated view and the ButterKnife binding, undone with the view;
 * alive while its view is.
 */
public class BaseFragment extends Fragment implements Lifeful {
    protected Unbinder unbinder;
    protected View mView;

    @Override
    public boolean isAlive() {
        return isAdded() && getView() != null;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
