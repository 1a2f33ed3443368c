/*
 * Shows one goods item that arrives as a serialized Goods under the intent extra "goods". onCreate
 * binds the views and reads the item, then initView fills the texts, the banner and the detail
 * WebView from it. Taps open the coupon or shop link in an app that handles ACTION_VIEW, copy the
 * description, open the share screen with the same item, or pass the goods id with a mode to
 * AutoSend.send. The collected flag is stored in the preferences file under a key built from the
 * goods id, and both showCollected and the collect toggle read it from there.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.H5Utils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * 商品详情: the goods item of the intent extra "goods".
 */
public class ShopJingDongInfoactivity extends BaseActivity {
    @BindView(R.id.good_from_logo)
    ImageView good_from_logo;
    @BindView(R.id.shopinfo_tablayout)
    TabLayout shopinfo_tablayout;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.shopinfo_banner)
    Banner shopinfo_banner;
    @BindView(R.id.layout_shopping_detail_share)
    LinearLayout layout_shopping_detail_share;
    @BindView(R.id.superTitleLayout)
    RelativeLayout superTitleLayout;
    @BindView(R.id.shopinfo_scrollView)
    NestedScrollView shopinfo_scrollView;
    @BindView(R.id.gotoTop_btn)
    FloatingActionButton gotoTop_btn;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.shopinfo_jiage_x)
    TextView shopinfo_jiage_x;
    @BindView(R.id.yujishouyi)
    TextView yujishouyi;
    @BindView(R.id.shopinfo_jiage_y)
    TextView shopinfo_jiage_y;
    @BindView(R.id.shopinfo_yhq_num)
    TextView shopinfo_yhq_num;
    @BindView(R.id.coupon_at_time)
    TextView coupon_at_time;
    @BindView(R.id.coupon_at_time_1)
    TextView coupon_at_time_1;
    @BindView(R.id.noquna_txt)
    TextView noquna_txt;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.copy_bu)
    TextView copy_bu;
    @BindView(R.id.shengjizhuan)
    TextView shengjizhuan;
    @BindView(R.id.shengjizhuan_zhuan)
    TextView shengjizhuan_zhuan;
    @BindView(R.id.share_zhuan)
    TextView share_zhuan;
    @BindView(R.id.zigou_zhuan)
    TextView zigou_zhuan;
    @BindView(R.id.shops_down_layout)
    LinearLayout shops_down_layout;
    @BindView(R.id.shopName_layout)
    RelativeLayout shopName_layout;
    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.shopName)
    TextView shopName_txt;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id._colletion_img)
    ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    TextView _colletion_txt;
    @BindView(R.id.purchase_btn)
    LinearLayout purchase_btn;
    @BindView(R.id.onGetYhqLayout)
    LinearLayout ongetyhqlayout;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.rl_shengji)
    RelativeLayout rl_shengji;
    @BindView(R.id.yugushouyi_layout)
    RelativeLayout yugushouyi_layout;
    @BindView(R.id.shegnjiyunyingshang)
    TextView shegnjiyunyingshang;
    @BindView(R.id.shopdetailsfragment_layout)
    WebView shopdetailsfragment_webveiw;
    @BindView(R.id.tv_detail_more)
    TextView tv_detail_more;
    @BindView(R.id.tv_detail_more_layout)
    LinearLayout tv_detail_more_layout;
    @BindView(R.id.open_icon)
    ImageView open_icon;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    @BindView(R.id.youhuaquan_layout_1)
    LinearLayout youhuaquan_layout_1;
    @BindView(R.id.youhuaquan_layout)
    LinearLayout youhuaquan_layout;
    @BindView(R.id.shopinfo_jiage_x_yang)
    TextView shopinfo_jiage_x_yang;
    @BindView(R.id.shengjizhuan_icon_img)
    ImageView shengjizhuan_icon_img;
    @BindView(R.id.righ_row_shengji)
    ImageView righ_row_shengji;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.new_share_zhuan_layout)
    LinearLayout new_share_zhuan_layout;
    @BindView(R.id.share_zhuan_new)
    TextView share_zhuan_new;
    @BindView(R.id.momeny_txt_1_yang)
    TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_1)
    TextView momeny_txt_1;
    @BindView(R.id.momeny_jia)
    TextView momeny_jia;
    @BindView(R.id.momeny_txt_2_yang)
    TextView momeny_txt_2_yang;
    @BindView(R.id.momeny_txt_2)
    TextView momeny_txt_2;
    @BindView(R.id.description_title_txt)
    TextView description_title_txt;
    @BindView(R.id.pinlun_layout)
    RelativeLayout pinlun_layout;
    @BindView(R.id.sale_num_layout)
    LinearLayout sale_num_layout;
    @BindView(R.id.sale_num_txt)
    TextView sale_num_txt;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;
    @BindView(R.id.shopinfo_yhq_num_1)
    TextView shopinfo_yhq_num_1;
    @BindView(R.id.noquna_txt_1)
    TextView noquna_txt_1;
    @BindView(R.id.left_row_layout)
    LinearLayout left_row_layout;
    @BindView(R.id.yujishouyi_layout_bg)
    LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.yujishouyi_gone)
    TextView yujishouyi_gone;
    @BindView(R.id.buy_fan)
    TextView buy_fan;
    @BindView(R.id.pingtai_fan)
    TextView pingtai_fan;
    @BindView(R.id.yugushouyi_layout_new)
    LinearLayout yugushouyi_layout_new;
    @BindView(R.id.goods_details_title_layout)
    LinearLayout goods_details_title_layout;

    /**
     * Read once in onCreate and used by initView and every click handler, so the screen must be
     * started with a Goods under "goods"; without it these calls fail on null.
     */
    private Goods goods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopjingdonginfo_layout);
        // Binding has to come before initView, which writes into the bound fields; the result goes
        // into the inherited unbinder.
        unbinder = ButterKnife.bind(this);
        // The cast requires the extra to be a Goods; any other Serializable under this key throws
        // ClassCastException.
        goods = (Goods) getIntent().getSerializableExtra("goods");
        initView();
    }

    private void initView() {
        goodName.setText(goods.name);
        description.setText(goods.description);
        shopinfo_jiage_x.setText(goods.couponPrice);
        // The amount is joined as text, so a price of 99 shows as "原价¥99"; the coupon, sales and
        // commission labels below are built the same way.
        shopinfo_jiage_y.setText("原价¥" + goods.price);
        shopinfo_yhq_num.setText(goods.couponAmount + "元券");
        volume.setText("已售" + goods.sales);
        // The same commission value appears in three labels: estimated income, share earnings and
        // self-purchase earnings.
        yujishouyi.setText("预估收益¥" + goods.commission);
        share_zhuan.setText("分享赚¥" + goods.commission);
        zigou_zhuan.setText("自购赚¥" + goods.commission);
        shopName_txt.setText(goods.shopName);
        shopinfo_banner.setImages(goods.images);
        // The detail is an HTML string, not a URL, so it is loaded as UTF-8 data; with a null base
        // URL, relative links inside it have nothing to resolve against.
        shopdetailsfragment_webveiw.loadDataWithBaseURL(null, goods.detailHtml, "text/html", "utf-8", null);
        // Runs last, so the collect label starts from the stored flag and not from the layout's
        // default text.
        showCollected();
    }

    private String collectKey() {
        // One flag per goods id: an id of 123 gives the key "collect_123", so items with equal ids
        // share one flag.
        return "collect_" + goods.id;
    }

    private void showCollected() {
        // The Boolean default makes SharedPreferencesUtils.get call getBoolean and return a
        // Boolean, so the cast holds unless the key was stored with another type, in which case
        // getBoolean throws ClassCastException.
        boolean collected = (Boolean) SharedPreferencesUtils.get(this, collectKey(), false);
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
    }

    private void openLink(String url) {
        // Hands the link to an app that handles ACTION_VIEW; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the description, not the name, under the clip label "text".
        cmb.setPrimaryClip(ClipData.newPlainText("text", goods.description));
        ToastUtils.showCenter(this, "复制成功");
    }

    /** 领券 */
    @OnClick(R.id.onGetYhqLayout)
    public void startApp() {
        openLink(goods.couponUrl);
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        openLink(goods.shopUrl);
    }

    /**
     * Both this entry and gotoShop open the same shop link.
     */
    @OnClick(R.id.gotoshopgoods_list)
    public void gotoShopGoods(View view) {
        openLink(goods.shopUrl);
    }

    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        H5Utils.open(this, "upgrade");
    }

    @OnClick(R.id.share_layout)
    public void shareOnClick() {
        // Passes the same Goods object on under the same extra key "goods".
        startActivity(new Intent(this, ShareActivityV3_2.class).putExtra("goods", goods));
    }

    @OnClick({R.id.auto_send_paidui_iv, R.id.auto_send_chadui_iv, R.id.auto_send_pyq_iv})
    public void onTopShareBtnClick(View view) {
        // Three icons share this handler, and the view id picks the mode string sent with the
        // goods id; any other id does nothing.
        switch (view.getId()) {
            case R.id.auto_send_paidui_iv:
                AutoSend.send(this, "queue", goods.id);
                break;
            case R.id.auto_send_chadui_iv:
                AutoSend.send(this, "jump", goods.id);
                break;
            case R.id.auto_send_pyq_iv:
                AutoSend.send(this, "moments", goods.id);
                break;
        }
    }

    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        // Reads, inverts and writes the flag. apply updates the in-memory preferences at once, so
        // the showCollected call right after sees the new value before the disk write finishes.
        boolean collected = (Boolean) SharedPreferencesUtils.get(this, collectKey(), false);
        SharedPreferencesUtils.put(this, collectKey(), !collected);
        showCollected();
    }

    @OnClick(R.id.home_layout)
    public void gohome() {
        finish();
    }

    @OnClick(R.id.back_layout)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
