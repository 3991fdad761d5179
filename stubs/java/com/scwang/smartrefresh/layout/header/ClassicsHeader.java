// Stand-in for SmartRefreshLayout 1.1 (not served at a usable version): the classic header: an arrow, a state text and the last update time.
// The state texts are shared by all headers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "Pull Down To Refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_RELEASE = "Release To Refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh Finished";
    public static String REFRESH_HEADER_FAILED = "Refresh Failed";

    private final ImageView arrowView;
    private final TextView titleText;
    private final TextView lastUpdateText;
    private boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(context);
        titleText.setText(REFRESH_HEADER_PULLING);
        lastUpdateText = new TextView(context);
        center.addView(titleText);
        center.addView(lastUpdateText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);
        // The library's header draws a default arrow and spins a progress image while refreshing;
        // this stub's arrow is empty until setArrowResource, and it has no progress image.
        arrowView = new ImageView(context);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(CENTER_VERTICAL);
        addView(arrowView, arrowParams);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        lastUpdateText.setVisibility(enable && lastUpdateText.length() > 0 ? View.VISIBLE : View.GONE);
        return this;
    }

    public ClassicsHeader setAccentColor(int accentColor) {
        titleText.setTextColor(accentColor);
        lastUpdateText.setTextColor(accentColor);
        arrowView.setColorFilter(accentColor);
        return this;
    }

    public ClassicsHeader setArrowResource(int resId) {
        arrowView.setImageResource(resId);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        titleText.setText(REFRESH_HEADER_REFRESHING);
        arrowView.setVisibility(View.GONE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        titleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        arrowView.setVisibility(View.VISIBLE);
        if (success) {
            // The library shows a last-update label with the month and day before the time; this
            // stub shows only the clock time.
            lastUpdateText.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
            setEnableLastTime(enableLastTime);
        }
        return 500;
    }
}
