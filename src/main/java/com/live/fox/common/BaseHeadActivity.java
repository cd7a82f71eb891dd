/*
 * Wraps every subclass layout inside base_head_activity. setContentView inflates the shared frame,
 * inflates the subclass layout into head_content, and wires the back button. The head views exist
 * only after setContentView, so setHeadTitle and rightImage are usable only after that call.
 */
package com.live.fox.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.live.fox.R;
import com.live.fox.utils.ToastUtils;

import live.kotlin.code.widget.XmLoadingViewKt;

/**
 * Base of the screens with a head bar (back button, title, right image) above their own layout.
 * Subclasses that override onClick call super first, so the back button keeps working.
 */
public class BaseHeadActivity extends BaseActivity implements View.OnClickListener {
    public ImageView rightImage;

    @Override
    public void setContentView(int layoutResID) {
        // The frame, not the passed layout, is handed to the super version, which makes the frame
        // the content and the passed layout its child.
        super.setContentView(R.layout.base_head_activity);
        // The layout is attached to head_content at once, so its views are found by findViewById
        // on the activity.
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.head_content), true);
        rightImage = findViewById(R.id.head_right);
        findViewById(R.id.head_back).setOnClickListener(this);
    }

    public void setHeadTitle(String title, boolean showBack) {
        ((TextView) findViewById(R.id.head_title)).setText(title);
        findViewById(R.id.head_back).setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.head_back) {
            finish();
        }
    }

    public void showLoading(String message, boolean cancelable, boolean outsideCancelable) {
        XmLoadingViewKt.showLoadingExt(this, message);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showMessage(String message, boolean longTime) {
        // Null or empty messages show no toast, so callers can pass server messages without
        // checking them first.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public void showTip(String tip) {
        ToastUtils.show(tip);
    }
}
