/*
 * Builds one equally weighted TextView per page of a ViewPager's adapter and keeps the title
 * colours in step with the current page. A tap on a title moves the pager. Any page change, from a
 * swipe or a tap, recolours the titles through the page-change listener. setViewPager needs the
 * pager's adapter to be set already.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles for a ViewPager: a title per page, the current one red, a tap selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the inner row to at least the scroll view's width, so the
        // weighted titles share all of it.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager) {
        tabs.removeAllViews();
        // A null adapter would throw on getCount, so the pager must have its adapter before this
        // call.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Zero width with weight 1 gives each title an equal share; three pages get a third
            // each.
            tabs.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Each call adds one more listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours the page that is current now, which raises no onPageSelected.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The selected title is red and all the others grey.
            getTitleView(i).setTextColor(i == position ? Color.parseColor("#D92121") : Color.parseColor("#FF666666"));
        }
    }

    public TextView getTitleView(int position) {
        // Positions outside the tab count give null from getChildAt, so this returns null.
        return (TextView) tabs.getChildAt(position);
    }
}
