/*
 * Shows one TouzuRecordFragment per tab in a ViewPager with a tab strip. onCreate reads uid,
 * lotteryName and type from the launching intent and passes them, with the tab index, to each
 * fragment. It then pairs each fragment with a localized title in the pager adapter.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SimpleTabLayout;
import com.live.fox.utils.ScreenUtils;
import com.live.fox.utils.StatusBarUtils;

import pager.TitledFragmentPagerAdapter;

import base.BaseFragment;

import record.TouzuRecordFragment;

public class MyTouzuRecordActivity extends BaseHeadActivity {

    public long uid;
    public String lotteryName;
    public int type;
    /**
     * Holds four pages by default. onCreate replaces it with a five-slot array for "sd", and each
     * slot index is also the index passed to its fragment.
     */
    public BaseFragment[] records = new BaseFragment[4];
    public TitledFragmentPagerAdapter<BaseFragment> adapter;
    public SimpleTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myanclist_activity);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0. With a null intent, all three fields keep their
            // defaults and lotteryName stays null, which gives four tabs.
            uid = intent.getLongExtra("uid", 0);
            lotteryName = intent.getStringExtra("lotteryName");
            type = intent.getIntExtra("type", 0);
        }

        StatusBarUtils.setup(this);
        ScreenUtils.setStatusBarMode(this, false);

        setHeadTitle(getString(R.string.tzjl), true);

        tabLayout = findViewById(R.id.tabLayout_);
        viewPager = findViewById(R.id.viewpager_);
        // The "sd" lottery gets an extra fifth tab
        if ("sd".equals(lotteryName)) {
            records = new BaseFragment[5];
        }
        // Must follow the resize above, since index 4 only exists in the five-slot array.
        if ("sd".equals(lotteryName)) {
            records[4] = TouzuRecordFragment.newInstance(4,uid, lotteryName, type);
        }
        records[0] = TouzuRecordFragment.newInstance(0,uid, lotteryName, type);
        records[1] = TouzuRecordFragment.newInstance(1,uid, lotteryName, type);
        records[2] = TouzuRecordFragment.newInstance(2,uid, lotteryName, type);
        records[3] = TouzuRecordFragment.newInstance(3,uid, lotteryName, type);

        this.adapter = new TitledFragmentPagerAdapter<BaseFragment>(getSupportFragmentManager());


        // Always five titles, but the loop stops at records.length. So four pages take only the
        // first four titles, and title i always labels fragment i.
        String[] title = {getString(R.string.transaction_income_all), getString(R.string.weikaijiang), getString(R.string.shibai), getString(R.string.zhongjiang) ,getString(R.string.heju)};
        for (int i = 0; i < records.length; i++) {
            adapter.addFragment(records[i], title[i]);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);


    }

}
