/*
 * Screen for picking one user from users grouped by organ. getData reads the selection type and,
 * for most types, the organ list from the intent. execute then either fetches the list from the
 * server (health registration) or hands the intent list to the presenter. Typing in the search box
 * and the IME search action both re-filter through the presenter, which calls back loadResult with
 * a fresh grouped list. Tapping a user either opens health registration for that user or posts the
 * choice on EventBus and closes the screen.
 */
package com.peldedor.worksheet.app.selectuser;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.order.common.model.BusUser;
import com.peldedor.worksheet.app.virus.employeeshealth.EmployeesHealthJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectUserActivity extends BaseActivity<SelectUserPresenter> implements ISelectUserView {
    /**
     * Selection types passed in the "select_user_type" extra; the type decides where the list
     * comes from and what a tap does.
     */
    public static final int TYPE_ASSIGN = 102;
    public static final int TYPE_CHANGE_ACCEPTOR = 103;
    public static final int TYPE_CHANGE_ADDZG = 104;
    public static final int HEALTH_REGISTRATION = 105;

    @BindView(R.id.rv_content)
    RecyclerView contentRV;

    @BindView(R.id.et_search)
    EditText searchET;

    /**
     * Set in getData; it is -1 when the extra is absent, and that value takes the intent-list
     * path.
     */
    private int type;

    /**
     * Organ list from the intent; it is null when the extra is absent, and then the presenter
     * shows nothing at first.
     */
    private List<Organ> userList;
    private String keyWord;

    @Override
    protected SelectUserPresenter createPresenter() {
        return new SelectUserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_user;
    }

    @Override
    protected void initView() {
        setTitleString("\u9009\u62e9\u4eba\u5458\u754c\u9762");
        // Overrides the default child params so each group row spans the full width and wraps its
        // height.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(manager);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Runs the same filter as typing; returning true consumes the search action.
                    keyWord = StringUtils.nullToEmpty(searchET.getText().toString());
                    getPresenter().loadData(keyWord);
                    return true;
                }
                return false;
            }
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters on every change, deletions included, so clearing the box gives an
                // empty keyword and restores the full list.
                keyWord = StringUtils.nullToEmpty(s.toString());
                getPresenter().loadData(keyWord);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void execute() {
        // Health registration loads organs from the server; every other type, -1 included, uses
        // the list from the intent.
        if (type == HEALTH_REGISTRATION) {
            getPresenter().requestData(this);
        } else {
            getPresenter().initData(userList);
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getIntExtra("select_user_type", -1);
        userList = (List<Organ>) intent.getSerializableExtra("select_user_data");
        // Returns true even when the extras are missing.
        return true;
    }

    @Override
    public void loadResult(List<Organ> result) {
        // A new adapter is built for each result, so every filter pass rebinds the whole list.
        SelectUserAdapter adapter = new SelectUserAdapter(this, result);

        adapter.setOnItemContentItemClick(new SelectUserAdapter.OnItemContentItemClick() {
            @Override
            public void onClick(BusUser busUser) {
                if (type == SelectUserActivity.HEALTH_REGISTRATION) {
                    // Unlike the other branch, this does not finish the screen.
                    EmployeesHealthJumpUtils.jumpHealthRegistrationActivity(SelectUserActivity.this, busUser.id);
                } else {
                    // 10009: event code for the selected user
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER_SUCCESS, new SelectBean(type, busUser)));
                    finish();
                }
            }
        });
        contentRV.setAdapter(adapter);

    }

    @Override
    public void requestDataResult(SelectUserEntity result) {
        // Server data goes through the same initData path as intent data, so filtering works the
        // same way for both.
        getPresenter().initData(result.organList);
    }
}
