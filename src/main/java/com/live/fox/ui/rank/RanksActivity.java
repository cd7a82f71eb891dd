/*
 * Hosts the ranking screen, with one RankTypeFragment for each title in the rank_tab string array,
 * paged in a ViewPager whose tabs are bound through the TabLayout. Titles and fragments come from
 * the same array in the same order, so tab i always shows fragment i. The toolbar back button
 * finishes the activity.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.WindowUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.TabFragmentAdapter;

public class RanksActivity extends BaseActivity implements View.OnClickListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranks);
        WindowUtils.setStatusBarStyle(this, 0);
        findViewById(R.id.rank_toolbar_back).setOnClickListener(this);
        tabLayout = findViewById(R.id.rank_toolbar_tab);
        viewPager = findViewById(R.id.rank_content_view_pager);

        List<Fragment> fragments = new ArrayList<>();
        String[] rankTitle = getResources().getStringArray(R.array.rank_tab);
        for (int i = 0; i < rankTitle.length; i++) {
            Fragment fragment = new RankTypeFragment();
            Bundle nBundle = new Bundle();
            // Rank types are numbered from 1
            nBundle.putInt("rank type key", i + 1);
            fragment.setArguments(nBundle);
            fragments.add(fragment);
        }
        // A limit equal to the tab count keeps every other page alive, so switching tabs does not
        // destroy and rebuild a fragment.
        viewPager.setOffscreenPageLimit(rankTitle.length);
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        List<String> titles = Arrays.asList(rankTitle);
        pagerAdapter.fragments = fragments;
        pagerAdapter.titles = titles;
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rank_toolbar_back) {
            finish();
        }
    }
}
