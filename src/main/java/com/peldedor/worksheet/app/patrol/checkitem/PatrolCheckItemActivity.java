/*
 * Shows the check items of one patrol point and moves on to its result. The intent supplies the
 * task id, the point id and the check item list. execute asks the presenter for the point name and
 * the enriched items, and loadData keeps the returned list in datas and shows it. The next button
 * sends datas to the presenter for saving, and the save callback opens the result screen. Events
 * reload the list after a question is submitted and close the screen once the point is submitted.
 */
package com.peldedor.worksheet.app.patrol.checkitem;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 检查项
 */

public class PatrolCheckItemActivity extends BaseActivity<CheckItemPresenter> implements ICheckItemView {
    public static final String KEY_POINT_ID = "point_id";
    public static final String KEY_ID = "task_id";
    public static final String KEY_CHECKITEM_INFO = "checkitem_infos";
    @BindView(R.id.rv_checkitem)
    RecyclerView rvCheckitem;
    private int taskId;
    private int pointId;
    /**
     * The list from the intent. Every load, including reloads after a question is submitted,
     * starts from it.
     */
    private List<PatrolCheckItemTabInfo> checkItemInfo;
    /**
     * The list returned by the presenter, with descriptions and question counts attached. It is
     * null until loadData is first called, and it is what the next button submits.
     */
    private List<PatrolCheckItemTabInfo> datas;

    @Override
    protected CheckItemPresenter createPresenter() {
        return new CheckItemPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Missing ids default to -1. The method returns false only when no check item list was
        // passed.
        taskId = intent.getIntExtra(KEY_ID, -1);
        pointId = intent.getIntExtra(KEY_POINT_ID, -1);
        checkItemInfo = (List<PatrolCheckItemTabInfo>) intent.getSerializableExtra(KEY_CHECKITEM_INFO);

        return checkItemInfo != null;
    }

    @Override
    protected void initView() {
        setTitleString("检查项");
        setMenuString("问题列表");
        // The overridden default params make each row fill the list's width and wrap its height.
        rvCheckitem.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().loadPointInfo(taskId, pointId);
        getPresenter().loadData(this, checkItemInfo);
    }

    @Override
    public void loadData(List<PatrolCheckItemTabInfo> datas) {
        this.datas = datas;
        rvCheckitem.setAdapter(new PatrolCheckAdapter(this, false, datas,taskId));
    }

    @Override
    public void upDateResult(Boolean data) {
        // 跳转问题结果
        PatrolJumpUtils.jumpToPatrolResultActivity(this, taskId, pointId);
    }

    @Override
    public void loadPointName(String data) {
        // The point name is put in front of the plain title that initView set.
        setTitleString(data + "-检查项");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_check_item;
    }

    @OnClick(R.id.tv_next)
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 完成
            case R.id.tv_next:
                // Records the click together with the point id before saving.
                EventUtils.setEvent(this, "检查项点击下一步","巡逻点id="+pointId);
                // Submits datas rather than checkItemInfo, because only the loaded list carries
                // the descriptions whose codes the presenter checks.
                getPresenter().upDataLoocal(this, datas);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.Patrol.Submit_Point:
                finish();
                break;
            // 重新加载
            case EventBusTag.Patrol.Submit_Question:
                // Reloading recounts the questions, so each description's register label shows the
                // new total.
                getPresenter().loadData(this, checkItemInfo);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }


    @Override
    public void onMenuClick() {
        PatrolJumpUtils.jumpToQuestionListActivity(this, true);
    }

}
