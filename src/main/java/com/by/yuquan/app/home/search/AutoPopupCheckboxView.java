/*
 * A PopupWindow whose content is a translucent black layout holding a white list with one CheckBox
 * per SortModel, in list order. The first entry starts checked. A tap on a box leaves only that
 * box checked and passes its model's id to the listener given to setClickListener, and the popup
 * stays open. Taps that reach the shaded layout dismiss the popup.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.LinkedList;

/**
 * A drop-down of sort entries, one check box each; the chosen entry stays checked and its id goes
 * to the click listener. A tap on the shaded rest closes it.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    private final LinkedList<SortModel> models;
    private final LinearLayout list;
    private OnpopupWindowClick clickListener;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> models) {
        super(width, height);
        this.models = models;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#80000000"));
        // Taps not consumed by the check boxes reach this listener and close the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < models.size(); i++) {
            final SortModel model = models.get(i);
            CheckBox box = new CheckBox(context);
            box.setText(model.getName());
            // Only the first entry is checked when the popup is built, which makes it the default
            // choice shown.
            box.setChecked(i == 0);
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles before its click listener runs. Setting every box here
                    // re-checks a box whose tap had just unchecked it, so exactly one box ends up
                    // checked.
                    for (int j = 0; j < list.getChildCount(); j++) {
                        ((CheckBox) list.getChildAt(j)).setChecked(list.getChildAt(j) == v);
                    }
                    // With no listener set, a tap only changes which box is checked.
                    if (clickListener != null) clickListener.click(model.getId());
                }
            });
            list.addView(box);
        }
        setContentView(root);
        // Focusable lets the popup take touches and the back key. Outside touches dismiss it only
        // when a background drawable is set, which is why a transparent one is given.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /** True while there are entries to choose from. */
    public boolean isSwitch() {
        // An empty model list gives false.
        return !models.isEmpty();
    }

    public void show(View anchor) {
        // Opens the popup below the anchor view.
        showAsDropDown(anchor);
    }

    public interface OnpopupWindowClick {
        void click(int id);
    }
}
