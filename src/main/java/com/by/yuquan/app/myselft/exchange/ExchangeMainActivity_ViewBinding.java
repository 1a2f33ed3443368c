/*
 * Connects an ExchangeMainActivity to its layout. The constructor looks up four views into the
 * activity's public fields and attaches debounced click listeners that forward to
 * onExchanggeRecordClick and smClick. unbind clears those fields and detaches the listeners, using
 * the two clickable views kept here.
 */
package com.by.yuquan.app.myselft.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExchangeMainActivity_ViewBinding implements Unbinder {
  private ExchangeMainActivity target;

  private View rightTextLayoutView;

  private View smLayoutView;

  @UiThread
  public ExchangeMainActivity_ViewBinding(ExchangeMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeMainActivity_ViewBinding(final ExchangeMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails here at bind time.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    // The same view both fills right_text_layout and receives the click handler, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onExchanggeRecordClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap does not open the record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchanggeRecordClick();
      }
    });
    target.kami_edit = Utils.findRequiredViewAsType(source, R.id.kami_edit, "field 'kami_edit'", EditText.class);
    target.balance_txt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balance_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sm_layout, "method 'smClick'");
    smLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeMainActivity target = this.target;
    // After the first unbind, target is null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.right_text_layout = null;
    target.kami_edit = null;
    target.balance_txt = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    smLayoutView.setOnClickListener(null);
    smLayoutView = null;
  }
}
