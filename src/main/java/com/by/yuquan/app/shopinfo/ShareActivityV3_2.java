/*
 * Adds three auto-send rows to the share screen. It passes its own layout through layoutId, which
 * ShareActivity_2 reads before binding, and widens shareLayoutClick to the auto-send ids. Those
 * ids call AutoSend.send with the parent's goods.id, and every other id falls through to the
 * parent's handling.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.yuquan.app.R;

/**
 * ShareActivity_2 with the auto-send rows (发单: queue, jump the queue, moments).
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.qq_kongjian_img)
    ImageView qq_kongjian_img;
    @BindView(R.id.qq_kongjian_txt)
    TextView qq_kongjian_txt;
    @BindView(R.id.fadan_layout)
    LinearLayout fadan_layout;

    @Override
    protected int layoutId() {
        // This layout must hold every view ShareActivity_2 binds, as well as the auto-send rows.
        return R.layout.share_goods_v3_layout;
    }

    @Override
    @OnClick({R.id.bc_layout, R.id.weinxin_layout, R.id.pyq_layout, R.id.qq_layout, R.id.qqkongjian_layout, R.id.down_copy_wenan_layout,
            R.id.auto_send_paidui_layout, R.id.auto_send_chadui_layout, R.id.auto_send_pyq_layout})
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
                // goods is set by the parent's onCreate before any click can arrive.
                AutoSend.send(this, "queue", goods.id);
                break;
            case R.id.auto_send_chadui_layout:
                AutoSend.send(this, "jump", goods.id);
                break;
            case R.id.auto_send_pyq_layout:
                AutoSend.send(this, "moments", goods.id);
                break;
            default:
                // Saving, copying and the WeChat or QQ rows keep the parent's behaviour.
                super.shareLayoutClick(view);
        }
    }
}
