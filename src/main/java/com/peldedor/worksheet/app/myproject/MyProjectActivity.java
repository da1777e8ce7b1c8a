/*
 * Shows the projects the user can switch to, grouped under their organisations, and switches the
 * local current project when one is tapped. execute asks the presenter for the data. successData
 * then adds one MyProjectView per organisation, each given the full project list, and each group
 * keeps only its own projects. A tap rewrites the saved user info, refreshes the permission key,
 * announces the change on EventBus and closes the screen.
 */
package com.peldedor.worksheet.app.myproject;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.myproject.modle.MyProejctEnt;
import com.peldedor.worksheet.app.myproject.modle.Project;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.common.controler.UserPermisionMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;

import org.greenrobot.eventbus.EventBus;

public class MyProjectActivity extends ToolbarActivity<MyProjectPresenter> implements IMyProjectView {
    @BindView(R.id.ll_content)
    LinearLayout contentLL;
    @BindView(R.id.tv_myproject)
    TextView myProjectTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    protected MyProjectPresenter createPresenter() {
        return new MyProjectPresenter();
    }

    @Override
    protected boolean getData(Intent data) {
        // Needs no intent extras, so it always accepts the launch.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择我的项目");
        // Shows the project in force on entry; a tapped project replaces it.
        myProjectTV.setText(StringUtils.nullToEmpty(UserMgr.getInstance().getProjectName()));
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this);
    }

    @Override
    public void successData(MyProejctEnt ent) {
        // Nothing is drawn unless the response and both lists are present; an empty organisation
        // list also draws nothing.
        if (ent != null && ent.getOrganList() != null && ent.getProjectList() != null) {
            // Groups are appended without clearing contentLL, so each call adds to the groups
            // already shown.
            for (int i = 0; i < ent.getOrganList().size(); i++) {
                Organ organ = ent.getOrganList().get(i);
                MyProjectView myProjectView = new MyProjectView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                myProjectView.setLayoutParams(lp);
                myProjectView.setList(organ, ent.getProjectList());
                myProjectView.setOnItemClick(new MyProjectView.OnItemClick() {
                    @Override
                    public void onClickItem(View view, Project project) {
                        if (project == null) {
                            return;
                        }
                        myProjectTV.setText(project.getName());
                        // With no stored user info, the tap only changes the label and nothing is
                        // saved.
                        UserInfo info = UserMgr.getInstance().getUserInfo();
                        if (info != null) {
                            info.projectName = project.getName();
                            info.projectId = project.getId();
                            // The permission key refresh, the event and finish all happen only
                            // after the new project is saved. On failure the screen stays open,
                            // and the label still shows the tapped project.
                            if (UserMgr.getInstance().setUserInfo(info)) {
                                UserPermisionMgr.getInstance().refreshSaveKey();
                                //切换成功
                                EventUtils.setEvent(MyProjectActivity.this, "本地项目切换");
                                ToastUtils.showShort("切换成功");
                                EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_PROJECT, project.getName()));
                                finish();
                            } else {
                                EventUtils.setError(MyProjectActivity.this, "本地项目切换", "保存失败");
                                ToastUtils.showShort("切换异常");
                            }
                        }
                    }
                });
                contentLL.addView(myProjectView, lp);
            }
        }
    }
}
