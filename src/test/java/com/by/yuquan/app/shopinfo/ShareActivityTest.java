package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import com.by.yuquan.app.R;
import com.by.yuquan.standin.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShareActivityTest extends GoodsScreenTest {

    /**
     * Finds the check box in the row bound at that adapter position; the RecyclerView has a view
     * holder only for rows it has laid out.
     */
    private CheckBox imageBox(ShareActivity_2 screen, int position) {
        return screen.listView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.share_img_box);
    }

    @Test
    public void imageCheckBoxesAndSelectAll() {
        ShareActivity_2 screen = open(ShareActivity_2.class);
        assertEquals("已选1张", screen.selectImg_txt.getText().toString());
        click(screen.quanxuan_box);
        assertEquals("已选3张", screen.selectImg_txt.getText().toString());
        assertTrue(imageBox(screen, 2).isChecked());
        // Unchecking one of the three images drops the label to 2 and must also clear select-all,
        // since not every image is chosen any more.
        click(imageBox(screen, 1));
        assertEquals("已选2张", screen.selectImg_txt.getText().toString());
        assertFalse(screen.quanxuan_box.isChecked());
    }

    @Test
    public void lineCheckBoxesShowAndHideTheirLines() {
        ShareActivity_2 screen = open(ShareActivity_2.class);
        // Boxes and lines pair up by index, so both arrays must keep the same order; each box
        // hides its line on the first click and shows it again on the second.
        int[] boxes = {R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box};
        View[] lines = {screen.zaisheng_layout, screen.downloadpath_layout, screen.tishi_layout, screen.tuijian_layout};
        for (int i = 0; i < boxes.length; i++) {
            click(screen.findViewById(boxes[i]));
            assertEquals(View.GONE, lines[i].getVisibility());
            click(screen.findViewById(boxes[i]));
            assertEquals(View.VISIBLE, lines[i].getVisibility());
        }
    }

    @Test
    public void copyButtonsCopyShareAndRecommendText() {
        ShareActivity_2 screen = open(ShareActivity_2.class);
        click(screen.cope_tkl);
        assertEquals(goods().shareText, clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.copy_wenan_button));
        assertEquals(goods().recommendText, clip());
    }

    @Test
    public void sendRowsHandTheShareTextToWeChatAndQq() {
        ShareActivity_2 screen = open(ShareActivity_2.class);
        int[] rows = {R.id.weinxin_layout, R.id.pyq_layout, R.id.qq_layout, R.id.qqkongjian_layout};
        String[] apps = {"com.tencent.mm", "com.tencent.mm", "com.tencent.mobileqq", "com.tencent.mobileqq"};
        for (int i = 0; i < rows.length; i++) {
            click(screen.findViewById(rows[i]));
            Intent sent = nextStarted();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            assertEquals(goods().shareText, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void saveDownloadsTheSelectedImagesAndCopySaveAlsoCopies() throws Exception {
        ShareActivity_2 screen = open(ShareActivity_2.class);
        File dir = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        click(screen.findViewById(R.id.bc_layout));
        // The saved file only exists after the toast, so the bytes are compared after waiting; its
        // name joins the goods id and the image name, JD2001 and goods1.png.
        awaitToast("已保存1张图片");
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.HOME, "images/goods1.png").toPath()),
                Files.readAllBytes(new File(dir, "JD2001_goods1.png").toPath()));
        click(screen.quanxuan_box);
        click(screen.findViewById(R.id.down_copy_wenan_layout));
        assertEquals(goods().recommendText, clip());
        awaitToast("已保存3张图片");
        // Three files, not 1 + 3: the second save rewrites JD2001_goods1.png from the first
        // instead of adding a fourth.
        assertEquals(3, dir.list().length);
    }

    @Test
    public void v3AutoSendRowJumpsTheQueue() {
        ShareActivityV3_2 screen = open(ShareActivityV3_2.class);
        click(screen.findViewById(R.id.auto_send_chadui_layout));
        awaitToast("已加入队列，第1位");
        assertEquals("[\"JD2001\",\"JD1001\",\"JD1002\"]", queue("queue"));
    }
}
