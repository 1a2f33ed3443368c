/*
 * Binds MyFansListFragment's view fields and click handlers under the fragment's inflated view.
 * Nine fields are assigned, and four views get a debouncing listener that forwards to
 * onViewClicked. Three of those views are also fields, so each is fetched once, cast to the field
 * type and then given the listener; rl_search is only a click target. unbind clears the fields
 * once and detaches the four listeners.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

public class MyFansListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to reject a second call.
   */
  private MyFansListFragment target;

  private View tvLookInviterView;

  private View rivUserImgView;

  private View searchEditView;

  private View rlSearchView;

  /**
   * Unlike the activity binding there is only this constructor, so the root view must be passed
   * in; here it is the view returned from onCreateView.
   */
  @UiThread
  public MyFansListFragment_ViewBinding(final MyFansListFragment target, View source) {
    this.target = target;

    View view;
    target.tvMyFansNum = Utils.findRequiredViewAsType(source, R.id.tv_myFansNum, "field 'tvMyFansNum'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_lookInviter, "field 'tvLookInviter' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, and the message names the field.
    target.tvLookInviter = Utils.castView(view, R.id.tv_lookInviter, "field 'tvLookInviter'", TextView.class);
    tvLookInviterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_userImg, "field 'rivUserImg' and method 'onViewClicked'");
    target.rivUserImg = Utils.castView(view, R.id.riv_userImg, "field 'rivUserImg'", RoundImageView.class);
    rivUserImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tabLayout, "field 'stlTabLayout'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBarBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_search has no field, so only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; an event handled later would throw on them,
    // and the try blocks in onBindDataEvent would catch it.
    target.tvMyFansNum = null;
    target.tvLookInviter = null;
    target.rivUserImg = null;
    target.collapsingToolBar = null;
    target.stlTabLayout = null;
    target.appbar = null;
    target.vpViewPager = null;
    target.titleBarBack = null;
    target.searchEdit = null;

    // Each listener is removed before its reference is dropped.
    tvLookInviterView.setOnClickListener(null);
    tvLookInviterView = null;
    rivUserImgView.setOnClickListener(null);
    rivUserImgView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
