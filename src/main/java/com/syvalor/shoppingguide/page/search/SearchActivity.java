/*
 * Search screen. A keyword may arrive through the intent_keyword extra, which initView sets into
 * the text box; initData then searches at once when the box is not empty. Each search replaces the
 * result frame with a new GoodsListFragment filtered by the trimmed keyword.
 */
package com.syvalor.shoppingguide.page.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.goods.GoodsListFragment;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;

/**
 * 搜索: the goods whose titles hold the keyword; opened with a keyword, it searches at once.
 */
public class SearchActivity extends BaseFgActivity {

    private EditText keywordText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        keywordText = (EditText) findViewById(R.id.et_search_keyword);
        // Relies on BaseFgActivity having set intent before it calls initView.
        keywordText.setText(intent.getStringExtra("intent_keyword"));
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_search_go).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Checks the raw length, so a keyword of only spaces still reaches search, which then
        // shows the toast.
        if (keywordText.length() > 0) {
            search();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search_go) {
            search();
        } else {
            finish();
        }
    }

    private void search() {
        String keyword = keywordText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        GoodsListFragment results = GoodsListFragment.newInstance("keyword", keyword);
        // Marked visible before it is attached; commitNow then swaps it in at once, replacing the
        // previous results.
        results.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_search_result, results).commitNow();
    }
}
