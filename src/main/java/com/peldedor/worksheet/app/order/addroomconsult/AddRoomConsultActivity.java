/*
 * Collects a room consultation form and submits it through the presenter. execute() asks for the
 * form conditions, and requestConditionResult stores the staff, buildings, urgency options and
 * source lists. Picking a room, a category or a staff member happens on other screens, and each
 * result comes back as an EventBus event in onReceiveEvent. A room event loads that room's
 * residents into the reporter picker and sets a default handler. Photos go through the doodle
 * screen via onActivityResult. save() checks the fields in a fixed order and sends one
 * AddRoomConsultParam built from the collected ids.
 */
package com.peldedor.worksheet.app.order.addroomconsult;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.addroomrepair.BusQuestionEnt;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.order.common.model.BusBuilding;
import com.peldedor.worksheet.app.order.common.model.BusQuestion;
import com.peldedor.worksheet.app.order.common.model.BusQuestionItem;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.order.common.model.Floor;
import com.peldedor.worksheet.app.order.common.model.RequestSource;
import com.peldedor.worksheet.app.order.common.model.Room;
import com.peldedor.worksheet.app.order.common.model.RoomUser;
import com.peldedor.worksheet.app.order.common.model.RoomUserEnt;
import com.peldedor.worksheet.app.order.common.model.UrgencySource;
import com.peldedor.worksheet.app.selectuser.SelectBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.httpparam.AddRoomConsultParam;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增房产资询页面
 */
public class AddRoomConsultActivity extends BaseActivity<AddRoomConsultPresenter> implements IAddRoomConsultView {
    @BindView(R.id.txt_hourse)
    TextView txtHourse;

    @BindView(R.id.tv_do_people)
    TextView txtIplman;

    @BindView(R.id.picView)
    PicGridView picGridView;

    /**
     * Its checked state decides which of the two urgency ids that save() finds in
     * urgencySourceList gets sent.
     */
    @BindView(R.id.cb_item)
    CheckBox isJinjiCB;

    @BindView(R.id.txt_memo)
    CountEditView txtMemo;

    /**
     * The reporter picker stores the chosen resident's id in this view's tag, and save() accepts
     * either that tag or typed text.
     */
    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.txt_source)
    TextView sourceTV;

    @BindView(R.id.txt_business) //业务环节
            TextView txtBusiness;

    @BindView(R.id.txt_mobile)
    TextView txtMobile;

    @BindView(R.id.txt_category)
    TextView txtCategory;

    @BindView(R.id.txt_dealman)
    TextView txtDealman;


    @Override
    protected AddRoomConsultPresenter createPresenter() {
        return new AddRoomConsultPresenter();
    }


    @Override
    protected void initView() {
        setTitleString("咨询");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // One picker serves both request source and business link. The listener switches on the
        // view passed to show(View), so options1 indexes the list that matches the view that
        // opened the picker.
        pickerViewRequestSource =new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (v.getId())
                {
                    case R.id.txt_source:   //请求来源
                        // On an empty list it returns early, so the previous text and id stay as
                        // they were.
                        if (ListUtils.isEmpty(requestSourceList))
                            return;
                        sourceTV.setText(requestSourceList.get(options1).resourceName);
                        requestSourceId= requestSourceList.get(options1).id;
                        break;

                    case R.id.txt_business: //业务环节
                        if (ListUtils.isEmpty(businessSourceBeans))
                            return;
                        txtBusiness.setText(businessSourceBeans.get(options1).resourceName);
                        businessLinkSourceId= businessSourceBeans.get(options1).id;
                        break;
                }

            }
        }).build();

        // Name, id tag and mobile are all read from the same index of busUserList, so they always
        // describe one resident.
        pickerViewBusUser = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (ListUtils.isEmpty(busUserList))
                    return;
                txtName.setText(busUserList.get(options1).getUserName());
                txtName.setTag(busUserList.get(options1).getId());
                txtMobile.setText(busUserList.get(options1).getUserMobile());
            }

        }).setTitleText("选择报修人").build();
    }


    /**
     * Stays 0 until a category is chosen. It then takes the parentId of the first selected entry
     * only.
     */
    private long busQuestionItemId = 0;
    private List<Integer> partIds;
    /**
     * Stays null until a CHOOSE_QUES event arrives. Each such event replaces it with a new list.
     */
    private List<AddRoomConsultParam.QuestionItem> questionItemIds;
    private List<Organ> userList;
    /**
     * -1 means no handler is chosen, and save() blocks on it. Picking a room always replaces it
     * with a real id.
     */
    private int dealManId = -1;
    /**
     * Defaults to 0, and save() does not check it.
     */
    private int iplManId;
    /**
     * 0 means unset. The request source defaults to the first entry on load, while the business
     * link must be picked by hand because save() rejects 0.
     */
    private int requestSourceId;
    private int businessLinkSourceId;

    /**
     * Buildings, then floors per building, then rooms per floor per building. The indices run in
     * parallel, so floors.get(b).get(f) pairs with rooms.get(b).get(f).
     */
    private ArrayList<BusBuilding> busBuildingList = new ArrayList<>();
    private List<List<Floor>> floors = new ArrayList<>();
    private List<List<List<Room>>> rooms = new ArrayList<>();

    private OptionsPickerView pickerViewBusUser;
    private OptionsPickerView pickerViewRequestSource;


    private List<RoomUser> busUserList = new ArrayList<>();

    private ArrayList<BusQuestionItem> busQuestionItemList = new ArrayList<>();
    private List<UrgencySource> urgencySourceList = new ArrayList<>();
    /**
     * Null until requestConditionResult runs, as is businessSourceBeans.
     */
    private List<RequestSource> requestSourceList;
    private List<RequestSource> businessSourceBeans;


    @OnClick({R.id.btn_save,
            R.id.txt_hourse, R.id.txt_category, R.id.txt_dealman, R.id.tv_do_people,
            R.id.txt_source,
            R.id.txt_business,
            R.id.img_name,//选择报修人
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.txt_hourse:
                //选择房产
                JumpUtils.jumpToSelectRoomActivity(this, busBuildingList);
                break;
            case R.id.txt_category:
                //抓痒分类
                JumpUtils.jumpToChooseChecksActivity(this, partIds);
                break;
            case R.id.txt_dealman:
                //跳转到到选择人选择页面
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 1);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;
            case R.id.tv_do_people: //经办人
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 2);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;

            case R.id.txt_source:
                // The picker is shared, so its title and list must be reset before every show.
                pickerViewRequestSource.setTitleText("选择请求来源");
                pickerViewRequestSource.setPicker(requestSourceList);
                pickerViewRequestSource.show(sourceTV);
                break;
            case R.id.txt_business:
                pickerViewRequestSource.setTitleText("选择业务环节");
                pickerViewRequestSource.setPicker(businessSourceBeans);
                pickerViewRequestSource.show(txtBusiness);
                break;

            case R.id.img_name:     //选择报修人
                // This class only sets the picker's list in requestRoomUserDataResult, after a
                // room is picked.
                pickerViewBusUser.show();
                break;
        }

    }


    /**
     * 0 means no room is selected, and save() refuses to continue.
     */
    private int roomId;


    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_room_comsult;
    }

    @Override
    protected void execute() {
        // Starts loading the form conditions. The answer arrives in requestConditionResult.
        getPresenter().requestCondition(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request 10000 (a taken photo) is forwarded to the doodle screen under
        // request 10001. That screen's result carries the edited image path and name.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            //拍照后跳转到涂鸦界面
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            //涂鸦界面返回的图片路径
            final String path = data.getStringExtra("key_image_path");
            String imgName = data.getStringExtra("img_name");

            // An empty path adds nothing to the grid.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            picGridView.setPicList(path, imgName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Each entry becomes "itemName-quesName:remark;" with nulls turned into empty text; for
        // example, item "A", question "B" and a null remark give "A-B:;". An empty list clears the
        // text and leaves questionItemIds empty, but busQuestionItemId keeps its old value.
        if (message.code == EventBusTag.CHOOSE_QUES) {  //选择了抓痒信息后
            List<ChecksTabInfo> tabInfoList = (List<ChecksTabInfo>) message.data;
            StringBuilder content = new StringBuilder();
            questionItemIds = new ArrayList<>();
            for (int i = 0, length = tabInfoList.size(); i < length; i++) {
                ChecksTabInfo question = tabInfoList.get(i);
                if (i == 0) {
                    //只需要一级问题
                    busQuestionItemId = question.parentId;
                }
                content.append(StringUtils.nullToEmpty(question.itemName) + "-" + StringUtils.nullToEmpty(question.quesName) + ":" + StringUtils.nullToEmpty(question.remark) + ";");

                AddRoomConsultParam.QuestionItem item = new AddRoomConsultParam.QuestionItem(question.quesId, question.remark);
                questionItemIds.add(item);

            }

            txtCategory.setText(content);
        } else if (message.code == EventBusTag.SELECT_USER_SUCCESS) {
            // bean.type matches the value passed to jumpToSelectUserActivity: 1 is the handler and
            // 2 fills txtIplman.
            SelectBean bean = (SelectBean) message.data;
            //选中的经办人或者受理人
            if (bean.type == 2) {
                //经办人
                txtIplman.setText(StringUtils.nullToEmpty(bean.busUser.name));
                iplManId = bean.busUser.id;
            } else if (bean.type == 1) {
                //受理人
                txtDealman.setText(StringUtils.nullToEmpty(bean.busUser.name));
                dealManId = bean.busUser.id;
            }
        } else if (message.code == EventBusTag.SELECT_ROOM) {
            //选中的房产
            if (message.data == null) return;

            Room room = (Room) message.data;
            txtHourse.setText(StringUtils.nullToBar(room.buildingName));
            roomId = room.id;

            // The room id is sent as a string. Its residents arrive in requestRoomUserDataResult.
            getRoomUserData(room.id + "");
        }
    }


    private void save() {
        // Checks run in this order, and the first one that fails shows its message and stops the
        // save.
        if (roomId == 0) {
            showMsg("请选择房产");
            return;
        }
        if (txtName.getTag() == null && TextUtils.isEmpty(txtName.getText())) {
            showMsg("请选择报修人");
            return;
        }

        if (TextUtils.isEmpty(txtMobile.getText())) {
            showMsg("请填写联系电话");
            return;
        }

        if (TextUtils.isEmpty(txtMemo.getText())) {
            showMsg("请输入报修内容");
            return;
        }

        if (dealManId == -1) {
            showMsg("请选择受理人");
            return;
        }

        if (businessLinkSourceId == 0) {
            showMsg("请选择业务环节");
            return;
        }

        // Stays 0 when no urgency options were loaded. An entry whose name equals "紧急" gives
        // jinjiId, and every other entry overwrites normalId, so the last one wins. For [紧急 id 5,
        // other id 6], a checked box sends 5 and an unchecked box sends 6.
        int urgencyId = 0;
        if (ListUtils.isNotEmpty(urgencySourceList)) {
            int jinjiId = 0;
            int normalId = 0;
            for (int i = 0, length = urgencySourceList.size(); i < length; i++) {
                if (StringUtils.equalsStr(urgencySourceList.get(i).resourceName, "紧急")) {
                    jinjiId = urgencySourceList.get(i).id;
                } else {
                    normalId = urgencySourceList.get(i).id;
                }
            }

            if (isJinjiCB.isChecked()) {
                urgencyId = jinjiId;
            } else {
                urgencyId = normalId;
            }
        }

        // Only pictures with non-empty base64 data are sent.
        List<String> fileList = new ArrayList<>();
        List<Picture> picsAll = picGridView.getPicList();
        for (Picture pic : picsAll) {
            if (!TextUtils.isEmpty(pic.getBase64())) {
                fileList.add(pic.getBase64());
            }
        }

        AddRoomConsultParam param;
        // questionItemIds is still null here if no category was ever chosen.
        param = new AddRoomConsultParam(
                UserMgr.getInstance().getProjectId(),
                roomId, 3, txtName.getText().toString(), txtMobile.getText().toString(), txtMemo.getText(),
                fileList, busQuestionItemId, urgencyId, dealManId, iplManId,
                requestSourceId, businessLinkSourceId,
                questionItemIds);
        getPresenter().requestSave(this, param);
    }

    private void getRoomUserData(String roomId) {
        getPresenter().requestRoomUserData(this, roomId);
    }

    /**
     * Requests the questions for a category. The result arrives in requestQuestionDataResult.
     */
    private void getQuestion(String categoryId) {
        getPresenter().getQuestion(this, categoryId);
    }

    @Override
    public void requestConditionResult(CreateRepairEnt ent) {
        // Keeps the response's list itself, which the staff pickers then receive.
        userList = ent.organList;

        // Cleared and refilled because the room selection screen receives this list.
        busBuildingList.clear();
        List<BusBuilding> listResultBuild = ent.busBuilding;
        if (ListUtils.isNotEmpty(listResultBuild)) {
            busBuildingList.addAll(listResultBuild);
        }

        //整理楼栋楼层数据
        if (ListUtils.isNotEmpty(listResultBuild)) {
            //楼栋循环
            for (int i = 0, size = listResultBuild.size(); i < size; i++) {
                ArrayList<Floor> floorList = new ArrayList<>();
                List<List<Room>> roomListAll = new ArrayList<>();

                //楼层
                for (Floor f : listResultBuild.get(i).floor) {
                    floorList.add(f);
                    List<Room> roomList = new ArrayList<>();
                    //房产
                    roomList = getRoomOfFloor(f.id, listResultBuild.get(i).room);
                    roomListAll.add(roomList);
                }
                floors.add(floorList);
                rooms.add(roomListAll);
            }
        }

        busQuestionItemList.clear();
        if (ent.busQuestionItem != null)
            busQuestionItemList.addAll(ent.busQuestionItem);

        urgencySourceList.clear();
        if (ent.urgencySource != null)
            urgencySourceList.addAll(ent.urgencySource);

        // The first request source becomes the default selection, both as text and as id.
        requestSourceList = ent.requestSource;

        if (ListUtils.isNotEmpty(requestSourceList)) {
            sourceTV.setText(requestSourceList.get(0).resourceName);
            requestSourceId = requestSourceList.get(0).id;
        }
        // No default is set here, so the business link stays unselected until the user picks one.
        businessSourceBeans = ent.businessLinkSource;
    }

    /**
     * 获得指定楼层下房产
     *
     * @param floorId 楼层ID
     * @param rooms   房产列表
     * @return 房产列表
     */
    private List<Room> getRoomOfFloor(int floorId, List<Room> rooms) {
        // A linear filter that keeps the input order and returns an empty list when no room
        // matches.
        List<Room> roomList = new ArrayList<>();
        for (Room room : rooms) {
            if (floorId == room.getFloorId())
                roomList.add(room);
        }

        return roomList;
    }

    @Override
    public void requestSaveResult() {
        showMsg("保存成功");
        // Closes the screen only after the save succeeds.
        finish();
    }

    @Override
    public void requestRoomUserDataResult(RoomUserEnt ent) {
        // Refilled on every room selection. The picker opens by itself only when the room has
        // residents.
        busUserList.clear();
        if (ent.roomUser != null) {
            busUserList.addAll(ent.roomUser);
        }
        pickerViewBusUser.setPicker(busUserList);

        //有住户时弹出报修人选择
        if (ent.roomUser != null && ent.roomUser.size() > 0) {
            pickerViewBusUser.show();
        }

        // With no receiver name in the response, the logged-in user becomes the handler. Otherwise
        // the response's receiver is used.
        if (StringUtils.isEmpty(ent.receiveUserName)) {
            dealManId = UserMgr.getInstance().getUserId();
            txtDealman.setText(StringUtils.nullToBar(UserMgr.getInstance().getUserName()));
        } else {
            dealManId = ent.receiveUserId;
            txtDealman.setText(ent.receiveUserName);
        }

        // Overrides the other staff field only when a principal name is present. Otherwise the
        // earlier value stays.
        if (StringUtils.isNotEmpty(ent.principalUserName)) {
            iplManId = ent.principalUserId;
            txtIplman.setText(ent.principalUserName);
        }
    }

    @Override
    public void requestQuestionDataResult(BusQuestionEnt ent) {
        final List<BusQuestion> qList = ent.getBusQuestion();
        if (qList.size() > 0) {
            final LovelyChoiceDialog dialog = (LovelyChoiceDialog) new LovelyChoiceDialog(this)
                    .setTitle("选择问题");
            // The chosen names are joined with ";" into txtCategory, and their id and name pairs
            // are stored as the view tag under tag200, separately from questionItemIds.
            dialog.setItemsMultiChoice(qList, new LovelyChoiceDialog.OnItemsSelectedListener<BusQuestion>() {
                @Override
                public void onItemsSelected(List<Integer> selectedIndexes, List<BusQuestion> items) {
                    StringBuilder content = new StringBuilder();
                    List<AddRoomConsultParam.QuestionItem> idList = new ArrayList<>();
                    for (BusQuestion question : items) {
                        content.append(question.getQuestionname() + ";");
                        AddRoomConsultParam.QuestionItem item = new AddRoomConsultParam.QuestionItem(question.getId(), question.getQuestionname());
                        idList.add(item);
                    }
                    txtCategory.setText(content);
                    txtCategory.setTag(R.id.tag200, idList);
                }
            }).setConfirmButtonText("确定");
            dialog.show();
        } else {
            // An empty question list only shows a message.
            showMsg("该分类下无问题");
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts into EventBus, and onReceiveEvent relies on that delivery.
        return true;
    }
}
