/*
 * Shows one comment and the shop of a goods item, read from the fragment arguments as a serialized
 * Comment and Shop. onCreateView inflates and binds the layout, reads both objects, then
 * showComment and showShop each choose between a filled block and an empty block depending on
 * whether their object is present. The link taps open Comment.url or Shop.url through ACTION_VIEW.
 * The arguments Bundle must be set, as ShopTaoBaoCommentActivity does.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item's comment and shop, from the arguments "comment" and "shop" (either may be absent).
 */
public class ShopTaoBaoCommentFragment extends BaseFragment {

    /** One comment of the goods; url is the page with all its comments. */
    public static class Comment implements Serializable {
        /**
         * The total shown in the header, so a count of 25 reads "宝贝评价(25)".
         */
        public int count;
        public String user;
        public String avatar;
        public String time;
        public String content;
        /**
         * Passed unchanged to the nine-grid layout, which displays them.
         */
        public List<String> images;
        public String url;
    }

    /** The goods' shop; scores: description, service, delivery. */
    public static class Shop implements Serializable {
        public String name;
        public String icon;
        /**
         * showShop reads indexes 0, 1 and 2, so the list needs at least three entries; a shorter
         * list throws IndexOutOfBoundsException.
         */
        public List<String> scores;
        public String url;
    }

    @BindView(R.id.shopcomment_layout_nine_grid)
    MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.user_logo)
    ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    TextView time_goodinfo;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.pinglun_content)
    TextView pinglun_content;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;
    @BindView(R.id.gotoshopgoods_list)
    TextView gotoshopgoods_list;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.score_layout)
    LinearLayout score_layout;
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.ll_no_pl_detail)
    LinearLayout ll_no_pl_detail;
    @BindView(R.id.ll_ok_pl_detail)
    LinearLayout ll_ok_pl_detail;
    @BindView(R.id.ll_no_dp_detail)
    LinearLayout ll_no_dp_detail;
    @BindView(R.id.ll_ok_dp_detail)
    LinearLayout ll_ok_dp_detail;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;

    private Comment comment;
    private Shop shop;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptaobaocomment_fragment, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // A missing key gives null, which showComment and showShop take to mean no comment or no
        // shop.
        comment = (Comment) getArguments().getSerializable("comment");
        shop = (Shop) getArguments().getSerializable("shop");
        showComment();
        showShop();
        return mView;
    }

    private void showComment() {
        // Both visibilities are set before the early return, so an absent comment still switches
        // to the empty block.
        ll_ok_pl_detail.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        ll_no_pl_detail.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        if (comment == null) return;
        totalCount.setText("宝贝评价(" + comment.count + ")");
        userName.setText(comment.user);
        time_goodinfo.setText(comment.time);
        pinglun_content.setText(comment.content);
        // Glide ties the load to this fragment's lifecycle and shows the app logo when the avatar
        // fails to load.
        Glide.with(this).load(comment.avatar).error(R.mipmap.logo).into(user_logo);
        shopcomment_layout_nine_grid.setUrls(comment.images);
    }

    private void showShop() {
        ll_ok_dp_detail.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        ll_no_dp_detail.setVisibility(shop == null ? View.VISIBLE : View.GONE);
        if (shop == null) return;
        shopName.setText(shop.name);
        Glide.with(this).load(shop.icon).error(R.mipmap.logo).into(shopIcon);
        // Fills the three score fields in list order.
        score_1.setText(shop.scores.get(0));
        score_2.setText(shop.scores.get(1));
        score_3.setText(shop.scores.get(2));
    }

    private void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // This button and the shop goods list both open the same shop page.
        openLink(shop.url);
    }

    @OnClick(R.id.gotoshopgoods_list)
    public void gotoShopGoods(View view) {
        openLink(shop.url);
    }

    @OnClick(R.id.lookcomment)
    public void lookcomment() {
        // Opens the page that lists all the comments, not just the one shown here.
        openLink(comment.url);
    }
}
