package com.by.yuquan.app.shopinfo;

import android.content.Intent;

import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopJingDongInfoactivityTest extends GoodsScreenTest {

    @Test
    public void showsGoodsAndCopiesDescription() {
        ShopJingDongInfoactivity screen = open(ShopJingDongInfoactivity.class);
        assertEquals("保温杯 316不锈钢 500ml", screen.goodName.getText().toString());
        assertEquals("暖杯旗舰店", screen.shopName_txt.getText().toString());
        assertEquals("原价¥99.00", screen.shopinfo_jiage_y.getText().toString());
        assertEquals(3, screen.shopinfo_banner.getAdapter().getCount());
        click(screen.copy_bu);
        assertEquals(goods().description, clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handlersOpenCouponShopShareUpgradeAndClose() {
        ShopJingDongInfoactivity screen = open(ShopJingDongInfoactivity.class);
        click(screen.ongetyhqlayout);
        assertEquals("https://coupon.example.com/JD2001", nextStarted().getDataString());
        click(screen.gotoShop);
        assertEquals("https://shop.example.com/2001", nextStarted().getDataString());
        click(screen.findViewById(R.id.gotoshopgoods_list));
        assertEquals("https://shop.example.com/2001", nextStarted().getDataString());
        click(screen.share_layout);
        Intent share = nextStarted();
        // Share hands the same goods item on to the V3 share screen as a serializable extra,
        // checked here by its id.
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        assertEquals("JD2001", ((Goods) share.getSerializableExtra("goods")).id);
        click(screen.shegnjiyunyingshang);
        assertEquals(server.url() + "/h5/upgrade", nextStarted().getDataString());
        click(screen.findViewById(R.id.home_layout));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void autoSendIconsQueueTheGoodsOnTheStandIn() {
        ShopJingDongInfoactivity screen = open(ShopJingDongInfoactivity.class);
        click(screen.findViewById(R.id.auto_send_paidui_iv));
        awaitToast("已加入队列，第3位");
        click(screen.findViewById(R.id.auto_send_chadui_iv));
        awaitToast("该商品已在队列中");
        click(screen.findViewById(R.id.auto_send_pyq_iv));
        awaitToast("已加入队列，第1位");
        assertEquals("[\"JD1001\",\"JD1002\",\"JD2001\"]", queue("queue"));
        assertEquals("[\"JD2001\"]", queue("moments"));
    }

    @Test
    public void collectTogglesTheSavedMark() {
        ShopJingDongInfoactivity screen = open(ShopJingDongInfoactivity.class);
        assertEquals("收藏", screen._colletion_txt.getText().toString());
        click(screen.findViewById(R.id._colletion_layout));
        assertEquals("已收藏", screen._colletion_txt.getText().toString());
        // A second, separate screen already shows the mark, so it is kept outside the first
        // screen's instance; the click there removes it again.
        ShopJingDongInfoactivity again = open(ShopJingDongInfoactivity.class);
        assertEquals("已收藏", again._colletion_txt.getText().toString());
        click(again.findViewById(R.id._colletion_layout));
        assertEquals("收藏", again._colletion_txt.getText().toString());
    }
}
