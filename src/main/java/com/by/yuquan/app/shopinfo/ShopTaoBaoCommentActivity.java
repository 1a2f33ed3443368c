/*
 * Hosts ShopTaoBaoCommentFragment under the title "评价" and passes it this activity's intent extras
 * as arguments, or an empty Bundle when there are none, so the fragment's getArguments is not null
 * when started from here.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * Hosts ShopTaoBaoCommentFragment; its intent extras ("comment", "shop") become the arguments.
 */
public class ShopTaoBaoCommentActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoptaobaocomment_activity);
        setTitleName("评价");
        // Adds the fragment only on first creation; after a recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ShopTaoBaoCommentFragment fragment = new ShopTaoBaoCommentFragment();
            Bundle extras = getIntent().getExtras();
            fragment.setArguments(extras == null ? new Bundle() : extras);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
