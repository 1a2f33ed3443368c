/*
 * Shows a row of sort controls for a fan search and reports the user's choice through
 * OnsortClickLister as a type code plus an option id. Two columns, overall and level, open
 * AutoPopupCheckboxView popups that exist only after setSortAll or setSortLevels has built them
 * from option lists. The other two columns toggle between two directions and keep the current one
 * in the layout's view tag. Arrow images and label colors are swapped on each click, so the row
 * shows which column and direction are active. The views that the popup callbacks touch are bound
 * in onCreateView, so the setters belong after the view exists.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment  extends BaseFragment {

    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;
    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;
    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;
    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;

    /**
     * May stay null; every dispatch checks for null, so clicks made before setOnsortClickLister
     * only change arrows and colors.
     */
    private OnsortClickLister onsortClickLister;

    // 综合排序
    private AutoPopupCheckboxView zonghe_MiddlePopup;

    // 等级排序
    private AutoPopupCheckboxView dengji_MiddlePopup;
    // 排序数据
    LinkedList<SortModel> sortAll = new LinkedList<>();
    /**
     * Holds the level options and stays empty until setSortLevels replaces the whole list. The
     * popup is built from the list passed to the setter, not from this default.
     */
    LinkedList<SortModel> sortLevels = new LinkedList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With no parent the inflated root is returned unattached, and the fragment framework
        // attaches it to its container. The bind result is kept in unbinder so the views can be
        // released later.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout,null);
        unbinder = ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    // 设置综合排序
    public void setSortAll(LinkedList<SortModel> sortAll) {
        // Each call builds a new popup and replaces the previous one, so the listener wiring below
        // is redone every time. getActivity() must be non-null, which means the fragment must
        // already be attached.
        this.sortAll = sortAll;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The full display size in pixels is handed to the popup, whose own code decides how to
        // use it.
        int screenWidth = dm.widthPixels;
        int screenHight = dm.heightPixels;
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(),screenWidth,
                screenHight,sortAll);

        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by picking an item or otherwise, turns the overall
                // column's arrow back, undoing the arrow that onSortClick set when the popup
                // opened.
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int id) {
                if(onsortClickLister!=null){
                    // Type 1 reports a pick from the overall popup, with id taken straight from
                    // the popup. The listener fires before dismiss, so the arrow is still in its
                    // open state during the callback.
                    onsortClickLister.onclick(1,id);
                }

                zonghe_MiddlePopup.dismiss();
            }
        });
    }
    // 设置等级排序数据
    public void setSortLevels(LinkedList<SortModel> sortLevels) {
        this.sortLevels = sortLevels;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHight = dm.heightPixels;
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(),screenWidth,
                screenHight,sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int id) {
                // Unlike the overall popup, this one dismisses first, so the level arrow is
                // already reset when the listener receives type 4.
                dengji_MiddlePopup.dismiss();
                if(onsortClickLister!=null){
                    onsortClickLister.onclick(4,id);
                }

            }
        });
    }

    public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
        this.onsortClickLister = onsortClickLister;
    }

    @OnClick({R.id.search_result_zh_layout,//综合排序
        R.id.search_result_zongzhuan_layout,//总转化
        R.id.search_result_ddsl_layout,//订单数量
        R.id.search_result_yhdj_layout//等级排序
    })
    public void onSortClick(View view){
        switch (view.getId()){
            case R.id.search_result_zh_layout:// 综合排序
                // The popup opens only if setSortAll has built it, it is not already showing, and
                // its isSwitch() returns true; otherwise the click changes nothing.
                if(zonghe_MiddlePopup!=null&&!zonghe_MiddlePopup.isShowing()&&zonghe_MiddlePopup.isSwitch()){
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    // The popup is anchored to the whole sort row rather than to the tapped
                    // column.
                    zonghe_MiddlePopup.show(sort_layout);
                }

                break;
            case R.id.search_result_zongzhuan_layout:// 总转化
                // The tag holds this column's last direction; any value but "1", including no tag
                // at all, counts as the first state. For example, the first tap takes the else
                // branch, tags "1", shows the down arrow and sends (2,1). The next tap tags "0",
                // shows the up arrow and sends (2,2), and later taps keep alternating.
                if("1".equals(search_result_zongzhuan_layout.getTag())){
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(2,2);
                    }

                }else{
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(2,1);
                    }

                }
                // After either direction, this column's label takes the active color. The
                // order-count column's arrows are reset to the upgray and downgray images and its
                // label to the plain color. Its tag is left unchanged, so returning to that column
                // resumes its own alternation.
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;
            case R.id.search_result_ddsl_layout:// 订单量
                // The same toggle for order count, with its own codes: the first tap sends (3,3)
                // with the down arrow and the next sends (3,4) with the up arrow.
                if("1".equals(search_result_ddsl_layout.getTag())){
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(3,4);
                    }
                }else{
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(3,3);
                    }
                }
                // This mirrors the reset in the commission branch: here the commission column's
                // arrows and label are cleared instead.
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                break;
            case R.id.search_result_yhdj_layout:// 等级排序
                // The same guards apply as for the overall column. The label color is set only
                // when the popup actually opens, and the dismiss listener restores the arrow but
                // not this color.
                if(dengji_MiddlePopup!=null&&!dengji_MiddlePopup.isShowing()&&dengji_MiddlePopup.isSwitch()){
                    search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                    yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    dengji_MiddlePopup.show(sort_layout);
                }

                break;
        }
    }

    public interface OnsortClickLister{
        /**
         * @param type 1:综合排序，2：佣金比例，3：订单数量点击，4:等级标识
         * @param id 选中项；佣金比例时 2：升序，1：降序
         */
        void onclick(int type,int id);
    }
}
