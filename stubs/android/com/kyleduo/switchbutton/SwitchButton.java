/*
 * STAND-IN for the SwitchButton library widget (no registry here serves it): a plain platform
 * switch. A tap toggles it, then its click listener runs.
 */
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
