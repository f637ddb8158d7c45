/*
 * Themed dialog whose only content view is a default ProgressBar made for the same context.
 */
package com.weldatra.paysdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class MCLoadDialog extends Dialog {
    public MCLoadDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
