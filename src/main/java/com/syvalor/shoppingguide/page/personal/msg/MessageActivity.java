/*
 * Message list screen. initData requests the user's messages once at start, and LoadingCallback
 * switches between the loading and error layouts. Each message becomes a row map holding its
 * title, and its content with the time on a second line, shown through a two-line SimpleAdapter.
 * The empty layout shows when there are no rows. The reload button calls initData again, which
 * sends a fresh request and builds a new adapter.
 */
package com.syvalor.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.MessageBean;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息: the user's messages, newest first; the server marks them read as it answers.
 */
public class MessageActivity extends BaseFgActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText("消息");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_net_error_reload).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Request type 70002, with null passed for the swipe layout.
        ApiServiceFactory.call(ApiServiceFactory.create().getMessages(ApiSigner.params(this, "user/messages")),
                new LoadingCallback<List<MessageBean>>(70002, findViewById(R.id.linear_loading), null,
                        findViewById(R.id.linear_net_error_reload)) {
                    @Override
                    public void onLoaded(List<MessageBean> messages) {
                        // The keys title and text must match the from array handed to
                        // SimpleAdapter below.
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (MessageBean message : messages) {
                            Map<String, String> row = new HashMap<>();
                            row.put("title", message.getTitle());
                            // Content and time share the second line, separated by a newline.
                            row.put("text", message.getContent() + "\n" + message.getTime());
                            rows.add(row);
                        }
                        ListView list = (ListView) findViewById(R.id.list_message);
                        // Set before the adapter, so an empty answer shows the empty layout
                        // instead of a blank list.
                        list.setEmptyView(findViewById(R.id.relative_empty_base));
                        list.setAdapter(new SimpleAdapter(MessageActivity.this, rows, android.R.layout.simple_list_item_2,
                                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_net_error_reload) {
            // A retry reruns the whole first load, request included.
            initData();
        } else {
            finish();
        }
    }
}
