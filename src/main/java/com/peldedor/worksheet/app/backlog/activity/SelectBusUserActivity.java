/*
 * Lets the user pick one person from a list passed in the launch intent, optionally narrowed by
 * name, and hands the choice back to the caller. The "users" extra fills the full list, and each
 * tap on the search image rebuilds the shown list from it. Tapping a row puts that BusUser in the
 * "selected" extra, sets result code 401 and finishes.
 */
package com.peldedor.worksheet.app.backlog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.backlog.adapter.SelectBusUserAdapter;
import com.peldedor.worksheet.app.order.common.model.BusUser;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.ArrayList;

public class SelectBusUserActivity extends BaseActivity {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Full list taken from the intent; the search listener only reads it, so every search starts
     * again from all users.
     */
    private ArrayList<BusUser> users = new ArrayList<>();
    /**
     * Shown subset passed to the adapter; it is cleared and refilled in place, then the adapter is
     * notified.
     */
    private ArrayList<BusUser> list = new ArrayList<>();
    private SelectBusUserAdapter adapter = null;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            list.clear();
            // An empty query restores every user; otherwise the match is a case-sensitive
            // substring test on name, e.g. "ab" keeps "abc" and "cab" but drops "Abc".
            if (TextUtils.isEmpty(search.getText())) {
                list.addAll(users);
            } else {
                for (BusUser user : users) {
                    if (user.name.contains(search.getText())) {
                        list.add(user);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bus_user;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择人员");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast; if the extra is absent, getSerializable gives null and the shown
            // list starts empty.
            users = (ArrayList<BusUser>) bundle.getSerializable("users");
        }
        if (users != null) {
            list.addAll(users);
        }
        imgSearch.setOnClickListener(listener);
        adapter = new SelectBusUserAdapter(this, list, R.layout.item_txt1);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusUser item = (BusUser) parent.getItemAtPosition(position);
                // Reuses the launch intent, so the result carries its original extras, including
                // "users", plus "selected".
                Intent intent = getIntent();
                intent.putExtra("selected", item);
                setResult(401, intent);
                finish();
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void execute() {

    }
}
