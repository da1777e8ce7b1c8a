/*
 * Collects a complaint against a room and submits it through the presenter. execute asks for form
 * conditions, and requestConditionResult fills the building, user and source lists that the
 * pickers and selection screens read. Choices made on other screens come back as EventBus messages
 * to onReceiveEvent. Picking a room triggers a room-user request whose result fills the contact
 * picker and defaults the handler and executor. save reads the ids accumulated in the fields,
 * validates them in a fixed order, and builds one AddRoomComplaintParam.
 */
package com.peldedor.worksheet.app.order.addroomcomplaint;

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
import com.peldedor.worksheet.httpparam.AddRoomComplaintParam;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results come back through the IAddRoomComplaintView callbacks below, which only update
 * fields and views; the actual submission happens in save.
 */
public class AddRoomComplaintActivity extends BaseActivity<AddRoomComplaintPresenter>
        implements IAddRoomComplaintView {
    @BindView(R.id.txt_hourse)
    TextView txtHourse;
    @BindView(R.id.txt_category)
    TextView txtCategory;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_memo)
    CountEditView txtMemo;
    @BindView(R.id.txt_dealman)
    TextView txtDealman;
    @BindView(R.id.tv_do_people)
    TextView txtIplman;
    @BindView(R.id.picView)
    PicGridView picGridView;
    @BindView(R.id.txt_business)
    TextView txtBusiness;
    @BindView(R.id.txt_source)
    TextView sourceTV;
    @BindView(R.id.txt_level)
    TextView txtLevel;
    @BindView(R.id.cb_item)
    CheckBox isJinjiCB;

    /**
     * Passed as-is to the room selection screen, and cleared and refilled on each conditions
     * result.
     */
    private ArrayList<BusBuilding> busBuildingList = new ArrayList<>();
    /**
     * Parallel per-building indexes: floors.get(i) holds building i's floors, and
     * rooms.get(i).get(j) holds the rooms on floor j of building i.
     */
    private List<List<Floor>> floors = new ArrayList<>();
    private List<List<List<Room>>> rooms = new ArrayList<>();

    /**
     * Zero means no room has been chosen, and save refuses to continue while it stays zero.
     */
    private int roomId;
    /**
     * Set from the parentId of the first chosen question item; it stays 0 if no questions were
     * chosen.
     */
    private long busQuestionItemId = 0;
    /**
     * Uses -1 to mean no handler chosen; save checks for this value.
     */
    private int dealManId = -1;

    private List<RoomUser> busUserList = new ArrayList<>();
    private ArrayList<BusQuestionItem> busQuestionItemList = new ArrayList<>();
    private List<UrgencySource> urgencySourceList = new ArrayList<>();

    /**
     * These three lists feed the one shared picker. Their chosen ids stay 0 until a choice is
     * made, except requestSourceId, which is preset from the first entry.
     */
    private List<RequestSource> requestSourceList;
    private List<RequestSource> businessSourceBeans;
    private List<RequestSource> levelSourceBeans;
    /**
     * Filled by the conditions result; handler and executor selection are blocked while it is null
     * or empty.
     */
    private List<Organ> userList;
    private int requestSourceId;
    private List<Integer> partIds;
    /**
     * One picker serves the source, business-link and level fields. onViewClick swaps its list and
     * title before each show.
     */
    private OptionsPickerView pickerViewRequestSource;
    private OptionsPickerView pickerViewBusUser;
    private int businessLinkSourceId;
    private int levelResourceId;
    /**
     * Replaced on every CHOOSE_QUES event and null until the first one arrives.
     */
    private List<AddRoomComplaintParam.QuestionItem> questionItemIds;
    /**
     * Stays 0 unless an executor is chosen or defaulted; save does not require it.
     */
    private int iplManId;


    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_room_complaint;
    }

    @Override
    protected AddRoomComplaintPresenter createPresenter() {
        return new AddRoomComplaintPresenter();
    }

    /**
     * Opting in to EventBus is what lets onReceiveEvent receive room, question and user selections
     * from other screens.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("投诉");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        pickerViewRequestSource = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // v is the view that was passed to show(), so it tells which field the choice
                // belongs to. For example, show(txtLevel) routes the choice to the level branch.
                switch (v.getId()){
                    case R.id.txt_source: // 请求来源
                        // Guards against the picker firing before the conditions result has filled
                        // the list.
                        if(ListUtils.isEmpty(requestSourceList)) return;

                        sourceTV.setText(requestSourceList.get(options1).resourceName);
                        // The name goes on screen, and the id is what save sends.
                        requestSourceId = requestSourceList.get(options1).id;
                        break;
                    case R.id.txt_business:
                        if(ListUtils.isEmpty(businessSourceBeans)) return;
                        txtBusiness.setText(businessSourceBeans.get(options1).resourceName);
                        businessLinkSourceId = businessSourceBeans.get(options1).id;
                        break;
                    case R.id.txt_level:
                        if(ListUtils.isEmpty(levelSourceBeans)) return;
                        txtLevel.setText(levelSourceBeans.get(options1).resourceName);
                        levelResourceId = levelSourceBeans.get(options1).id;
                        break;
                }
            }
        }).build();

        // 选择当时联系人
        pickerViewBusUser = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes busUserList, which requestRoomUserDataResult hands to this
                // picker.
                if(ListUtils.isEmpty(busUserList)) return;
                txtName.setText(busUserList.get(options1).getUserName());
                // The user id is kept as the view tag. save accepts either this tag or typed text
                // as the contact.
                txtName.setTag(busUserList.get(options1).getId());
                txtMobile.setText(busUserList.get(options1).getUserMobile());
            }
        }).setTitleText("选择报修人").build();
    }

    @Override
    protected void execute() {
        // Starts the conditions load; the data arrives in requestConditionResult.
        getPresenter().requestCondition(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        if(msg.code == EventBusTag.CHOOSE_QUES) { // 选中的问题列表
            List<ChecksTabInfo> items = (List<ChecksTabInfo>) msg.data;

            StringBuilder stringBuilder = new StringBuilder();
            // Each event rebuilds the list, so a new selection replaces the previous one instead
            // of adding to it.
            questionItemIds = new ArrayList<>();

            for(int i=0;i<items.size();i++){

                ChecksTabInfo item = items.get(i);
                // Only the first item's parentId is kept. With items whose parentIds are 5 and 8,
                // busQuestionItemId becomes 5.
                if(i == 0) {
                    busQuestionItemId = item.parentId;
                }

                // Each item becomes "item-question:remark;" with nulls turned into empty text.
                // Names A and B with a null remark give "A-B:;".
                stringBuilder.append(StringUtils.nullToEmpty(item.itemName)+"-"+StringUtils.nullToEmpty(item.quesName)
                        + ":"+ StringUtils.nullToEmpty(item.remark)).append(";");

                AddRoomComplaintParam.QuestionItem questionItem = new AddRoomComplaintParam.QuestionItem(item.quesId,item.remark);
                questionItemIds.add(questionItem);
            }

            txtCategory.setText(stringBuilder);
        }else if(msg.code == EventBusTag.SELECT_USER_SUCCESS){
            // 选择人员：1 受理人，2 执行人
            SelectBean data = (SelectBean) msg.data;
            // These type values match the ones onViewClick passes to the user selection screen: 2
            // for the executor and 1 for the handler.
            if(data.type == 2){
                txtIplman.setText(StringUtils.nullToEmpty(data.busUser.name));
                iplManId = data.busUser.id;
            }else if(data.type == 1){
                txtDealman.setText(StringUtils.nullToEmpty(data.busUser.name));
                dealManId = data.busUser.id;
            }
        }else if(msg.code == EventBusTag.SELECT_ROOM){ // 选中房产

            // A null room is ignored, which keeps any previously chosen room.
            if(msg.data == null){
                return;
            }

            Room room = (Room) msg.data;
            txtHourse.setText(StringUtils.nullToBar(room.buildingName));
            roomId = room.id;
            // The room-user result may reopen the contact picker and overwrite the handler and
            // executor.
            getRoomUserData("" + room.id);
        }
    }

    @OnClick({R.id.txt_category, R.id.txt_source, R.id.txt_business, R.id.txt_level,
            R.id.txt_hourse,R.id.txt_dealman,R.id.btn_save,R.id.img_name,R.id.tv_do_people})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.txt_business:
                pickerViewRequestSource.setTitleText("选择业务环节");
                // The list must be swapped before show because the same picker object serves all
                // three fields.
                pickerViewRequestSource.setPicker(businessSourceBeans);
                pickerViewRequestSource.show(txtBusiness);
                break;
            case R.id.txt_source:
                pickerViewRequestSource.setTitleText("选择请求来源");
                pickerViewRequestSource.setPicker(requestSourceList);
                pickerViewRequestSource.show(sourceTV);
                break;
            case R.id.txt_level:
                pickerViewRequestSource.setTitleText("选择投诉级别");
                pickerViewRequestSource.setPicker(levelSourceBeans);
                pickerViewRequestSource.show(txtLevel);
                break;
            case R.id.txt_category:
                JumpUtils.jumpToChooseChecksActivity(this,partIds);
                break;
            case R.id.txt_hourse:
                JumpUtils.jumpToSelectRoomActivity(this,busBuildingList);
                break;
            case R.id.txt_dealman: // 受理人
                // userList is still null until the conditions request returns, so a toast is shown
                // instead of opening the selection screen.
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 1);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;
            case R.id.img_name:
                pickerViewBusUser.show();
                break;
            case R.id.tv_do_people: // 执行人
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 2);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;
            case R.id.btn_save:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its message and stops the save.
     */
    private void save(){

        if(roomId == 0){
            showMsg("请选择房产");
            return;
        }

        // The check only fails when both the tag and the text are missing, so a contact name typed
        // by hand is accepted without a picked user.
        if(txtName.getTag() == null && TextUtils.isEmpty(txtName.getText())){
            showMsg("请选择报修人");
            return;
        }

        if(TextUtils.isEmpty(txtMobile.getText())){
            showMsg("请填写联系电话");
            return;
        }

        if(TextUtils.isEmpty(txtMemo.getText())){
            showMsg("请输入报修内容");
            return;
        }

        // The handler id can already be filled by the room-user default, so this check usually
        // fails only if no room has loaded.
        if(dealManId == -1){
            showMsg("请选择受理人");
            return;
        }

        // A zero id counts as unchosen. The business-link and level fields are never preselected,
        // so the user must pick them.
        if(businessLinkSourceId == 0){
            showMsg("请选择业务环节");
            return;
        }

        if(levelResourceId == 0){
            showMsg("请选择投诉级别");
            return;
        }

        // This stays 0 when the conditions result held no urgency sources.
        int urgencySourceId = 0;

        if (ListUtils.isNotEmpty(urgencySourceList)) {

            int urgentSourceId = 0;
            int unUrgentSourceId = 0;

            // The entry whose name matches "紧急" gives the urgent id, and every other entry
            // overwrites the non-urgent id, so the last one wins. With [紧急 id 3, 一般 id 4, 低 id 5],
            // urgent is 3 and non-urgent is 5.
            for (int i = 0; i < urgencySourceList.size(); i++) {
                if (StringUtils.equalsStr(urgencySourceList.get(i).resourceName, "紧急")) {
                    urgentSourceId = urgencySourceList.get(i).id;
                } else {
                    unUrgentSourceId = urgencySourceList.get(i).id;
                }
            }
            if (isJinjiCB.isChecked()) {
                urgencySourceId = urgentSourceId;
            } else {
                urgencySourceId = unUrgentSourceId;
            }
        }

        List<String> strings = new ArrayList<>();

        // Only pictures that carry base64 content are sent; any others are skipped.
        List<Picture> pics = picGridView.getPicList();
        for(Picture picture : pics){
            if(!TextUtils.isEmpty(picture.getBase64())){
                strings.add(picture.getBase64());
            }
        }


        // Optional values go out at their defaults when unset: iplManId and busQuestionItemId as
        // 0, and questionItemIds as null if no questions were chosen.
        AddRoomComplaintParam param = new AddRoomComplaintParam(UserMgr.getInstance().getProjectId(), roomId,2, txtName.getText().toString(),
                txtMobile.getText().toString(),txtMemo.getText(), strings, busQuestionItemId, urgencySourceId, dealManId, iplManId,
                requestSourceId,businessLinkSourceId,levelResourceId,
                questionItemIds);
        // On success the presenter calls requestSaveResult.
        getPresenter().requestSave(this,param);
    }

    /**
     * Does a linear scan that returns a new list of the rooms whose floor id matches; the list is
     * empty when none match.
     */
    private List<Room> getRoomOfFloor(int floorId, List<Room> rooms){
        List<Room> list = new ArrayList<>();
        for(Room room:rooms){
            if(floorId == room.getFloorId()){
                list.add(room);
            }
        }
        return list;
    }

    @Override
    public void requestConditionResult(CreateRepairEnt createRepairEnt) {
        userList = createRepairEnt.organList;

        // The list is cleared and refilled in place, so the instance handed to the room selection
        // screen stays the same.
        busBuildingList.clear();
        List<BusBuilding> buildings = createRepairEnt.busBuilding;

        if(ListUtils.isNotEmpty(buildings)) {
            busBuildingList.addAll(buildings);
        }

        if (ListUtils.isNotEmpty(buildings)) {
            for (int i = 0;i<buildings.size();i++) {

                ArrayList<Floor> floor = new ArrayList<>();
                List<List<Room>> lists = new ArrayList<>();

                // Walks each floor of building i and collects its rooms, keeping floors and rooms
                // aligned by index.
                for (Floor floor1 : buildings.get(i).floor) {
                    floor.add(floor1);
                    List<Room> list = new ArrayList<>();

                    list = getRoomOfFloor(floor1.id, buildings.get(i).room);
                    lists.add(list);
                }
                floors.add(floor);
                rooms.add(lists);
            }
        }

        busQuestionItemList.clear();
        if (createRepairEnt.busQuestionItem != null) {
            busQuestionItemList.addAll(createRepairEnt.busQuestionItem);
        }

        urgencySourceList.clear();
        if (createRepairEnt.urgencySource != null) {
            urgencySourceList.addAll(createRepairEnt.urgencySource);
        }

        requestSourceList = createRepairEnt.requestSource;
        // The first request source is preselected, so save gets its id even if the user never
        // opens that picker.
        if(ListUtils.isNotEmpty(requestSourceList)){
            sourceTV.setText(requestSourceList.get(0).resourceName);
            requestSourceId = requestSourceList.get(0).id;
        }

        businessSourceBeans = createRepairEnt.businessLinkSource;

        levelSourceBeans = createRepairEnt.levelComplaintSource;
    }

    @Override
    public void requestSaveResult() {
        showMsg("保存成功");
        // Closes the screen once the save is confirmed.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests are chained: the result of request 10000 is forwarded to the doodle screen as
        // request 10001, and the doodle result's saved path is added to the picture grid.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            String savePath = data.getStringExtra("key_image_path");
            String keyName = data.getStringExtra("img_name");
            // A result without a saved path adds nothing to the grid.
            if (TextUtils.isEmpty(savePath)) {
                return;
            }
            picGridView.setPicList(savePath, keyName);
        }
    }

    private void getRoomUserData(String id) {
        getPresenter().requestRoomUserData(this, id);
    }

    @Override
    public void requestRoomUserDataResult(RoomUserEnt roomUserEnt) {
        busUserList.clear();
        if (roomUserEnt.roomUser != null) {
            busUserList.addAll(roomUserEnt.roomUser);
        }
        // The picker's list is refreshed on every room change and opens automatically when the
        // room has users.
        pickerViewBusUser.setPicker(busUserList);

        if(roomUserEnt.roomUser!=null && roomUserEnt.roomUser.size() > 0){
            pickerViewBusUser.show();
        }

        // With no receiver named for the room, the handler defaults to the logged-in user. Either
        // way, any handler chosen earlier is overwritten.
        if (StringUtils.isEmpty(roomUserEnt.receiveUserName)) {
            dealManId = UserMgr.getInstance().getUserId();
            txtDealman.setText(StringUtils.nullToBar(UserMgr.getInstance().getUserName()));
        } else {
            dealManId = roomUserEnt.receiveUserId;
            txtDealman.setText(roomUserEnt.receiveUserName);
        }

        // The executor is overwritten only when the room names a principal; otherwise an earlier
        // choice is kept.
        if(StringUtils.isNotEmpty(roomUserEnt.principalUserName)){
            iplManId = roomUserEnt.principalUserId;
            txtIplman.setText(roomUserEnt.principalUserName);
        }
    }

    private void getQuestion(String id) {
        getPresenter().getQuestion(this, id);
    }

    @Override
    public void requestQuestionDataResult(BusQuestionEnt busQuestionEnt) {
        List<BusQuestion> reasonCategorys2 = busQuestionEnt.getBusQuestion();
        // Opens a multi-choice dialog. The picked questions are stored as a list on txtCategory
        // under tag200, and their names are joined with ";" for display.
        if (reasonCategorys2.size() > 0) {
            new LovelyChoiceDialog(this).setTitle("选择问题")
                    .setItemsMultiChoice(reasonCategorys2, new LovelyChoiceDialog.OnItemsSelectedListener<BusQuestion>() {
                        @Override
                        public void onItemsSelected(List<Integer> items, List<BusQuestion> items2) {
                            StringBuilder stringBuilder = new StringBuilder();
                            List<AddRoomComplaintParam.QuestionItem> list = new ArrayList<>();
                            for (BusQuestion item : items2) {
                                stringBuilder.append(item.getQuestionname()).append(";");
                                AddRoomComplaintParam.QuestionItem questionItem = new AddRoomComplaintParam.QuestionItem(item.getId(), item.getQuestionname());
                                list.add(questionItem);
                            }
                            txtCategory.setText(stringBuilder);
                            txtCategory.setTag(R.id.tag200, list);
                        }
                    })
                    .setConfirmButtonText("确定")
                    .show();
        } else {
            // An empty question list shows a message instead of the dialog.
            showMsg("该分类下无问题");
        }
    }
}
