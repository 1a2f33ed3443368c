/*
 * Shares one goods item taken from the "goods" intent extra: onCreate reads it, fills the texts
 * and shows its images in a 3-column grid with a checkbox each. The selected array holds which
 * images are picked. The grid's checkboxes and the select-all box write it, and showSelected
 * recomputes the count label and the select-all state from it. Saving downloads the picked images
 * on a worker thread and posts the result toast through the handler. Copy puts a text on the
 * clipboard, and send passes the share text to the WeChat or QQ package. Subclasses change the
 * layout through layoutId.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分享商品: the goods item of the intent extra "goods"; pick images to save, copy the texts, send
 * the share text to WeChat or QQ.
 */
public class ShareActivity_2 extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.coupon_money_txt)
    TextView coupon_money_txt;
    @BindView(R.id.top_coupon_money_layout)
    RelativeLayout top_coupon_money_layout;
    @BindView(R.id.zaisheng_left_txt)
    TextView zaisheng_left_txt;
    @BindView(R.id.zaisheng_txt)
    TextView zaisheng_txt;
    @BindView(R.id.cope_tkl)
    Button cope_tkl;
    @BindView(R.id.downloadpath_left_txt)
    TextView downloadpath_left_txt;
    @BindView(R.id.downloadpath_txt)
    TextView downloadpath_txt;
    @BindView(R.id.show_path_box_layout)
    LinearLayout show_path_box_layout;
    @BindView(R.id.lingquan_txt)
    TextView lingquan_txt;
    @BindView(R.id.tuijian_txt)
    TextView tuijian_txt;
    @BindView(R.id.zaisheng_layout)
    LinearLayout zaisheng_layout;
    @BindView(R.id.downloadpath_layout)
    LinearLayout downloadpath_layout;
    @BindView(R.id.tishi_layout)
    LinearLayout tishi_layout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.quanxuan_layout)
    LinearLayout quanxuan_layout;
    @BindView(R.id.quanxuan_box)
    CheckBox quanxuan_box;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollview_layout;
    @BindView(R.id.tkl_checkbox_layout)
    LinearLayout tkl_checkbox_layout;
    @BindView(R.id.show_tjwa_box_layout)
    LinearLayout show_tjwa_box_layout;
    @BindView(R.id.selectImg_txt)
    TextView selectImg_txt;

    /**
     * Protected so subclasses can send goods.id; set once in onCreate.
     */
    protected Goods goods;
    /** selected[i]: image i is picked; the first one is picked at the start. */
    private boolean[] selected;
    /**
     * Created in onCreate on the main thread, so the save thread's posted toast runs on the UI
     * thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is read before binding, so a subclass's layout is the one whose views get
        // bound.
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        // initView reads goods at once, so the extra must be present.
        goods = (Goods) getIntent().getSerializableExtra("goods");
        initView();
    }

    protected int layoutId() {
        return R.layout.share_goods_layout;
    }

    private void initView() {
        setTitleName("分享商品");
        title.setText(goods.name);
        tv_before_price.setText("原价¥" + goods.price);
        tv_after_price.setText("券后价¥" + goods.couponPrice);
        coupon_money_txt.setText(goods.couponAmount + "元券");
        zaisheng_txt.setText("¥" + goods.commission);
        downloadpath_txt.setText(goods.downloadUrl);
        lingquan_txt.setText(goods.shareText);
        tuijian_txt.setText(goods.recommendText);
        // One flag per image, and its length is the grid's item count. images needs at least one
        // entry, since index 0 is set as the first pick.
        selected = new boolean[goods.images.size()];
        selected[0] = true;
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setAdapter(new ImageAdapter());
        // A click listener rather than a checked-change listener, so showSelected's setChecked
        // doesn't fire this fill again.
        quanxuan_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled by the time the click is delivered, so isChecked is
                // the new state and every flag takes it.
                Arrays.fill(selected, quanxuan_box.isChecked());
                // Redraws the grid so each item's checkbox matches the flags.
                listView.getAdapter().notifyDataSetChanged();
                showSelected();
            }
        });
        showSelected();
    }

    private void showSelected() {
        int count = 0;
        for (boolean picked : selected) if (picked) count++;
        selectImg_txt.setText("已选" + count + "张");
        // Ticked only when every image is picked, e.g. 3 of 3; at 2 of 3 it unticks.
        quanxuan_box.setChecked(count == selected.length);
    }

    private void copy(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(this, "复制成功");
    }

    /** Downloads the picked images into the app's pictures folder on a background thread. */
    private void saveImages() {
        final List<String> urls = new ArrayList<>();
        // URLs are collected in grid order, and only for picked images.
        for (int i = 0; i < selected.length; i++) if (selected[i]) urls.add(goods.images.get(i));
        final File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int saved = 0;
                for (String url : urls) {
                    // Named from the goods id and the URL's last path segment, e.g. id "7" with
                    // ".../b.jpg" gives "7_b.jpg". Two URLs with the same last segment overwrite
                    // each other.
                    File file = new File(dir, goods.id + "_" + Uri.parse(url).getLastPathSegment());
                    // Both streams are closed after each image, whether it succeeds or not.
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        saved++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final int count = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reports only the successful saves, e.g. "已保存2张图片" when one of three
                        // failed.
                        ToastUtils.showCenter(ShareActivity_2.this, "已保存" + count + "张图片");
                    }
                });
            }
        }).start();
    }

    private void send(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, goods.shareText);
        // The package restriction means only that app can receive the text.
        intent.setPackage(packageName);
        startActivity(intent);
    }

    @OnClick(R.id.cope_tkl)
    public void cope_tkl() {
        copy(goods.shareText);
    }

    @OnClick(R.id.copy_wenan_button)
    public void onFuzhiClick() {
        copy(goods.recommendText);
    }

    @OnCheckedChanged({R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box})
    public void onCheckBoxCheckedChanged(CompoundButton button, boolean isChecked) {
        // GONE hides the section and also removes the space it takes.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        switch (button.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(visibility);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(visibility);
                break;
            case R.id.show_tkl_box:
                tishi_layout.setVisibility(visibility);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(visibility);
                break;
        }
    }

    @OnClick({R.id.bc_layout, R.id.weinxin_layout, R.id.pyq_layout, R.id.qq_layout, R.id.qqkongjian_layout, R.id.down_copy_wenan_layout})
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.bc_layout:
                saveImages();
                break;
            case R.id.weinxin_layout:
            case R.id.pyq_layout:
                // The WeChat and Moments rows send the same intent to the same package.
                send("com.tencent.mm");
                break;
            case R.id.qq_layout:
            case R.id.qqkongjian_layout:
                // Both QQ rows also send one identical intent.
                send("com.tencent.mobileqq");
                break;
            case R.id.down_copy_wenan_layout:
                // The save runs in the background, so the copy toast shows first and the save
                // toast later.
                saveImages();
                copy(goods.recommendText);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_image, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            Glide.with(ShareActivity_2.this).load(goods.images.get(position)).into((ImageView) holder.itemView.findViewById(R.id.share_img));
            CheckBox box = holder.itemView.findViewById(R.id.share_img_box);
            // The old listener is cleared before setChecked. Otherwise a recycled view would write
            // this position's state into the position it showed before.
            box.setOnCheckedChangeListener(null);
            box.setChecked(selected[position]);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the holder's position at tap time, so the flag set is the one for the
                    // item now shown.
                    selected[holder.getAdapterPosition()] = isChecked;
                    showSelected();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count is fixed by the selected array, which initView sized from the image
            // list.
            return selected.length;
        }
    }
}
