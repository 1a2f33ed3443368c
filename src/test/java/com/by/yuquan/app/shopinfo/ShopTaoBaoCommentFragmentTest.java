package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.R;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShopTaoBaoCommentFragmentTest extends GoodsScreenTest {

    /**
     * Builds the host's intent with the shop from the seed key goods_shop and, only when asked,
     * the comment from goods_comment, both parsed by Gson into the fragment's nested types; the
     * host must have added the fragment to fragment_container by the time launch returns.
     */
    private ShopTaoBaoCommentFragment show(boolean withComment) {
        Gson gson = new Gson();
        Intent intent = new Intent(app, ShopTaoBaoCommentActivity.class)
                .putExtra("shop", gson.fromJson(server.state.get("goods_shop"), ShopTaoBaoCommentFragment.Shop.class));
        if (withComment) {
            intent.putExtra("comment", gson.fromJson(server.state.get("goods_comment"), ShopTaoBaoCommentFragment.Comment.class));
        }
        ShopTaoBaoCommentActivity host = launch(ShopTaoBaoCommentActivity.class, intent);
        return (ShopTaoBaoCommentFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void showsCommentAndShopAndOpensTheirLinks() {
        ShopTaoBaoCommentFragment fragment = show(true);
        assertEquals("保温效果很好，颜色也好看。", fragment.pinglun_content.getText().toString());
        assertEquals("宝贝评价(128)", fragment.totalCount.getText().toString());
        assertEquals(2, fragment.shopcomment_layout_nine_grid.getChildCount());
        assertEquals(View.GONE, fragment.ll_no_pl_detail.getVisibility());
        assertEquals("4.8", fragment.score_2.getText().toString());
        click(fragment.gotoShop);
        assertEquals("https://shop.example.com/2001", nextStarted().getDataString());
        click(fragment.gotoshopgoods_list);
        assertEquals("https://shop.example.com/2001", nextStarted().getDataString());
        click(fragment.getView().findViewById(R.id.lookcomment));
        assertEquals("https://item.example.com/JD2001/comments", nextStarted().getDataString());
    }

    @Test
    public void withoutCommentShowsTheNoCommentLayout() {
        ShopTaoBaoCommentFragment fragment = show(false);
        assertEquals(View.VISIBLE, fragment.ll_no_pl_detail.getVisibility());
        assertEquals(View.GONE, fragment.ll_ok_pl_detail.getVisibility());
        // Only the comment part switches: the shop block stays visible because the shop extra is
        // always passed.
        assertEquals(View.VISIBLE, fragment.ll_ok_dp_detail.getVisibility());
    }
}
