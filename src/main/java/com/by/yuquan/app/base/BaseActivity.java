package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of every screen: holds the ButterKnife binding (undone on destroy), fills the shared title
 * bar and is alive for the service callbacks until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    protected Unbinder unbinder;
    private boolean alive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
    }

    /** Shows the title in the title bar and makes its back button close the screen. */
    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) titleView.setText(title);
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean isAlive() {
        return alive;
    }

    @Override
    protected void onDestroy() {
        alive = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
