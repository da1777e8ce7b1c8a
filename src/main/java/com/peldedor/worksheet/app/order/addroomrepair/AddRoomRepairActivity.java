/*
 * Builds a room-repair request form. execute() loads option data through AddRoomRepairPresenter:
 * staff, buildings with floors and rooms, parts, question items, urgency levels and request
 * sources. The user's choices then come back as EventBus messages from selection screens, as picks
 * in two option pickers and as image results. Choosing a room starts a second request for that
 * room's users, which fills the reporter picker and sets a default handler. save() checks the
 * fields in a fixed order, works out the urgency id and the image list, and sends an
 * AddRoomRepairParam. A successful save closes the screen.
 */
package com.peldedor.worksheet.app.order.addroomrepair;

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
import com.peldedor.worksheet.app.order.common.model.BusParts;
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
import com.peldedor.worksheet.httpparam.AddRoomRepairParam;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRoomRepairActivity extends BaseActivity<AddRoomRepairPresenter> implements IAddRoomRepairView {
    @BindView(R.id.txt_hourse)
    TextView txtHourse;
    @BindView(R.id.txt_category)
    TextView txtCategory;
    @BindView(R.id.txt_position)
    TextView txtPosition;
    @BindView(R.id.cb_item)
    CheckBox isJinjiCB;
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
    @BindView(R.id.txt_source)
    TextView sourceTV;
    @BindView(R.id.picView)
    PicGridView picGridView;

    /**
     * Replaced wholesale on each CHOOSE_QUES event, and null until the first one. save() passes it
     * as is.
     */
    private List<AddRoomRepairParam.QuestionItem> questionItemIds;     //维修内容字段集合
    /**
     * Stays null until a CHOOSE_PART event with a non-empty list arrives. It is also passed to the
     * checks screen as the current part selection.
     */
    private List<Integer> partIds; //选中部位
    private List<Organ> userList;
    /**
     * Taken from the parentId of the first chosen item. An empty selection leaves the previous
     * value in place.
     */
    private long busQuestionItemId = 0;
    /**
     * -1 marks that no handler has been chosen, and save() refuses to run while it holds. A
     * room-user result or a type 1 selection sets it.
     */
    private int dealManId = -1;
    /**
     * Stays 0 unless a type 2 selection or a room-user result with a principal name sets it.
     */
    private int iplManId ;
    private ArrayList<BusBuilding> busBuildingList = new ArrayList<>();
    /**
     * floors.get(b) holds the floors of building b, and rooms.get(b).get(f) holds the rooms of
     * floor f in that building. Both are filled parallel to the building list.
     */
    private List<List<Floor>> floors = new ArrayList<>();
    private List<List<List<Room>>> rooms = new ArrayList<>();
    private OptionsPickerView pickerViewBusUser; //报修人
    private List<RoomUser> busUserList = new ArrayList<>();
    private List<BusParts> busPartsList = new ArrayList<>();
    private ArrayList<BusQuestionItem> busQuestionItemList = new ArrayList<>();
    private List<UrgencySource> urgencySourceList = new ArrayList<>();
    private List<RequestSource> requestSourceList;
    private OptionsPickerView pickerViewRequestSource; //请求来源
    /**
     * 0 means no room has been selected yet, and save() checks for it. A SELECT_ROOM event sets
     * it.
     */
    private int roomId ;
    /**
     * Preset to the first request source when the condition data arrives, so a source is sent even
     * if the picker is never opened.
     */
    private int requestSourceId ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two steps: the result of request 10000 goes to the doodle screen as request 10001, and
        // the doodled image's path and name come back under 10001.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {//涂鸦
            String imgPath = data.getStringExtra("key_image_path");
            String imgName = data.getStringExtra("img_name");
            // Without a path nothing is added to the grid.
            if (TextUtils.isEmpty(imgPath)) {
                return;
            }
            picGridView.setPicList(imgPath, imgName);
        }
    }

    @OnClick({R.id.btn_save, R.id.txt_dealman, R.id.txt_source, R.id.txt_hourse, R.id.txt_category, R.id.txt_position, R.id.tv_do_people,R.id.img_name})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.txt_dealman:
                // userList stays null until the condition result arrives. Until then both person
                // pickers show a toast instead of opening. The last argument, 1 or 2, comes back
                // as SelectBean.type.
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 1);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;
            case R.id.tv_do_people:
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 2);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;
            case R.id.txt_category:
                // Sends the current partIds to the checks screen, which may be null. The choices
                // return as a CHOOSE_QUES event.
                JumpUtils.jumpToChooseChecksActivity(this, partIds); //维修内容
                break;
            case R.id.txt_position:
                if (ListUtils.isEmpty(busPartsList)) {
                    ToastUtils.showShort("没有部位~");
                    return;
                }
                JumpUtils.jumpToChoosePartActivity(this, busPartsList);
                break;
            case R.id.txt_hourse:
                // The chosen room returns as a SELECT_ROOM event.
                JumpUtils.jumpToSelectRoomActivity(this, busBuildingList);
                break;
            case R.id.txt_source:
                // Before any request sources have loaded, the picker has no items and its listener
                // ignores selections.
                pickerViewRequestSource.show();
                break;
            case R.id.img_name:
                pickerViewBusUser.show();
                break;
            default:
                break;
        }
    }

    /**
     * 获取某楼层下全部房间
     */
    private List<Room> getRoomOfFloor(int floorId, List<Room> roomList) {
        // Keeps, in their original order, the rooms whose floorId equals floorId. If none match,
        // an empty list is returned, never null.
        List<Room> roomOfFloorList = new ArrayList<>();
        for (Room room : roomList) {
            if (floorId == room.getFloorId()) {
                roomOfFloorList.add(room);
            }
        }
        return roomOfFloorList;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected AddRoomRepairPresenter createPresenter() {
        return new AddRoomRepairPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("报修");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        initPickerView();
    }

    @Override
    protected void execute() {
        // Starts the chain of requests: the condition result fills the option lists, and a later
        // room choice triggers the room-user request.
        getPresenter().requestCondition(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Each selection event replaces the earlier selection of its kind rather than adding to
        // it.
        if (event.code == EventBusTag.CHOOSE_QUES) {
            List<ChecksTabInfo> datas = (List<ChecksTabInfo>) event.data;
            StringBuilder stringBuilder = new StringBuilder();
            questionItemIds = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                ChecksTabInfo info = datas.get(i);
                if (i == 0) {
                    busQuestionItemId = info.parentId;
                }
                // Two items build text such as "A-q1:r1;B-q2:r2;". StringUtils.nullToEmpty is
                // applied to each field, and an empty list clears the text.
                stringBuilder.append(StringUtils.nullToEmpty(info.itemName) + "-" + StringUtils.nullToEmpty(info.quesName) + ":" + StringUtils.nullToEmpty(info.remark) + ";");
                AddRoomRepairParam.QuestionItem param = new AddRoomRepairParam.QuestionItem(info.quesId, info.remark);
                questionItemIds.add(param);
            }
            txtCategory.setText(stringBuilder);
        } else if (event.code == EventBusTag.CHOOSE_PART) {
            List<BusParts> partList = (List<BusParts>) event.data;
            // An empty part list returns early, keeping the previous partIds and text.
            if(ListUtils.isEmpty(partList)){
               return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            partIds = new ArrayList<Integer>();
            for (BusParts parts : partList) {
                stringBuilder.append(parts.partName + ";");
                partIds.add(parts.id);
            }
            txtPosition.setText(stringBuilder);
        } else if (event.code == EventBusTag.SELECT_USER_SUCCESS) {  //处理人、受理人设置
            SelectBean bean = (SelectBean) event.data;
            // Type 2 sets the implementer and type 1 the handler, matching the codes passed to
            // jumpToSelectUserActivity. Any other type is ignored.
            if (bean.type == 2) {
                txtIplman.setText(StringUtils.nullToEmpty(bean.busUser.name));
                iplManId = bean.busUser.id;
            } else if (bean.type == 1) {
                txtDealman.setText(StringUtils.nullToEmpty(bean.busUser.name));
                dealManId = bean.busUser.id;
            }
        }else if(event.code == EventBusTag.SELECT_ROOM){
            if(event.data == null){
                return;
            }
            Room room = (Room)event.data;
            txtHourse.setText(StringUtils.nullToBar(room.buildingName));
            roomId = room.id;
            // The room id is sent as a string. The response is handled in
            // requestRoomUserDataResult, which may open the reporter picker.
            getRoomUserData(room.id+"");
        }
    }

    private void save() {
        // Each check shows one message and stops, so only the first missing field is reported.
        if (roomId == 0) {
            showMsg("请选择房产");
            return;
        }
        // The reporter counts as chosen when the picker has set the tag or the text is not empty.
        if (txtName.getTag() == null && TextUtils.isEmpty(txtName.getText())) {
            showMsg("请选择报修人");
            return;
        }
        if (TextUtils.isEmpty(txtMobile.getText())) {
            showMsg("请填写联系电话");
            return;
        }
        if(TextUtils.isEmpty(txtMemo.getText())){
            showMsg("请输入报修内容");
            return;
        }
        if (dealManId == -1) {
            showMsg("请选择受理人");
            return;
        }
        // Stays 0 when no urgency levels were loaded.
        int ugencyId = 0;             //紧急程度id
        if (ListUtils.isNotEmpty(urgencySourceList)) {
            int jinId = 0; //紧急id
            int youId = 0; //优先id
            // An entry whose name equals the literal sets jinId; every other entry overwrites
            // youId, so the last one wins. For example, with [3 matching, 5 other, 7 other], jinId
            // is 3 and youId is 7. The checkbox then picks 3 or 7.
            for (int i = 0; i < urgencySourceList.size(); i++) {
                UrgencySource source = urgencySourceList.get(i);
                if (StringUtils.equalsStr(source.resourceName, "紧急")) {
                    jinId = source.id;
                } else {
                    youId = source.id;
                }
            }
            boolean isChecked = isJinjiCB.isChecked();
            ugencyId = isChecked ? jinId : youId;
        }
        List<String> imgs = new ArrayList<>();
        List<Picture> list = picGridView.getPicList();
        for (Picture pic : list) {
            // Only pictures with non-empty Base64 data are uploaded.
            if (!TextUtils.isEmpty(pic.getBase64())) {
                imgs.add(pic.getBase64());
            }
        }

        // The fixed 1 is passed through unchanged. partIds and questionItemIds may be null when
        // nothing was chosen.
        AddRoomRepairParam param = new AddRoomRepairParam(
                UserMgr.getInstance().getProjectId(),
                roomId,
                1,
                txtName.getText().toString(),
                txtMobile.getText().toString(),
                txtMemo.getText(),
                imgs,
                partIds,
                busQuestionItemId,
                ugencyId,
                dealManId,
                iplManId,
                requestSourceId,
                questionItemIds
        );
        getPresenter().requestSave(this, param);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_facility_repair;
    }

    /**
     * Both pickers are built before any data has loaded. Their items are set later with setPicker,
     * and options1 indexes the list that the same result filled.
     */
    private void initPickerView() {
        pickerViewRequestSource = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(ListUtils.isEmpty(requestSourceList)){
                    return;
                }
                sourceTV.setText(requestSourceList.get(options1).resourceName);
                // Keeps the id next to the shown name so save() sends the source that was picked.
                requestSourceId = requestSourceList.get(options1).id;
            }
        })
                .setTitleText("选择请求来源")
                .build();
        pickerViewBusUser = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(ListUtils.isEmpty(busUserList)){
                    return;
                }
                txtName.setText(busUserList.get(options1).getUserName());
                // The tag holds the chosen user's id and is what the reporter check in save()
                // accepts.
                txtName.setTag(busUserList.get(options1).getId());
                txtMobile.setText(busUserList.get(options1).getUserMobile());
            }
        })
                .setTitleText("选择报修人")
                .build();
    }

    private void getRoomUserData(String id){
       getPresenter().requestRoomUserData(this,id);
    }

    private void getQuestion(String id){
        // The response arrives in requestQuestionDataResult.
        getPresenter().getQuestion(this,id);
    }

    @Override
    public void requestConditionResult(CreateRepairEnt ent) {
        // May be null if the response has no organ list. The person-picker clicks check for that.
        userList = ent.organList;
        busBuildingList.clear();
        List<BusBuilding> list = ent.busBuilding;
        if (ListUtils.isNotEmpty(list)) {
            busBuildingList.addAll(list);
        }
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ArrayList<Floor> floorOfBuildingList = new ArrayList<>();
                List<List<Room>> roomsOfFloor = new ArrayList<>();
                // Groups each building's flat room list by floor. The rooms for floor f end up at
                // rooms.get(b).get(f), in the same order as the building's floors.
                for (Floor floor : list.get(i).floor) {
                    floorOfBuildingList.add(floor);
                    List<Room> roomOfFloor = new ArrayList<>();
                    roomsOfFloor.add(getRoomOfFloor(floor.id, list.get(i).room));
                }
                floors.add(floorOfBuildingList);
                rooms.add(roomsOfFloor);
            }
        }
        busPartsList.clear();
        if (ent.busParts != null) {
            busPartsList.addAll(ent.busParts);
        }
        busQuestionItemList.clear();
        if (ent.busQuestionItem != null) {
            busQuestionItemList.addAll(ent.busQuestionItem);
        }
        urgencySourceList.clear();
        if (ent.urgencySource != null) {
            urgencySourceList.addAll(ent.urgencySource);
        }
        requestSourceList = ent.requestSource;
        // Preselects the first source so the form has a default before the user touches the
        // picker.
        if(ListUtils.isNotEmpty(requestSourceList)) {
            sourceTV.setText(requestSourceList.get(0).resourceName);
            requestSourceId = requestSourceList.get(0).id;
            pickerViewRequestSource.setPicker(requestSourceList);
        }
    }

    @Override
    public void requestSaveResult() {
        showMsg("保存成功");
        // The screen closes right after the success message, so the form's state is not reused.
        finish();
    }

    @Override
    public void requestRoomUserDataResult(RoomUserEnt ent) {
        // The reporter list is replaced for each new room, and the picker opens by itself when the
        // room has users.
        busUserList.clear();
        if (ent.roomUser != null) {
            busUserList.addAll(ent.roomUser);
        }
        pickerViewBusUser.setPicker(busUserList);
        if(ent.roomUser !=null && ent.roomUser.size()>0){
            pickerViewBusUser.show();
        }
        // With no receiving user in the response, the logged-in user becomes the handler, so
        // dealManId is no longer -1 and that check in save() passes.
        if(StringUtils.isEmpty(ent.receiveUserName)){
            dealManId = UserMgr.getInstance().getUserId();
            txtDealman.setText(StringUtils.nullToBar(UserMgr.getInstance().getUserName()));
        }else{
            dealManId = ent.receiveUserId;
            txtDealman.setText(ent.receiveUserName);
        }
        // The implementer is only overwritten when a principal name is present. Otherwise an
        // earlier choice stays.
        if(StringUtils.isNotEmpty(ent.principalUserName)){
            iplManId = ent.principalUserId;
            txtIplman.setText(ent.principalUserName);
        }
    }

    @Override
    public void requestQuestionDataResult(BusQuestionEnt ent) {
        final List<BusQuestion> questions = ent.getBusQuestion();
        // A multi-choice dialog lists the questions. An empty list only shows a message.
        if(questions.size()>0){
            new LovelyChoiceDialog(this)
                    .setTitle("选择问题")
                    .setItemsMultiChoice(questions, new LovelyChoiceDialog.OnItemsSelectedListener<BusQuestion>() {
                        @Override
                        public void onItemsSelected(List<Integer> positions, List<BusQuestion> items) {
                            StringBuilder stringBuilder = new StringBuilder();
                            List<AddRoomRepairParam.QuestionItem> paramQuestions = new ArrayList<>();
                            for (BusQuestion question : items) {
                                stringBuilder.append(question.getQuestionname()+";");
                                AddRoomRepairParam.QuestionItem param = new AddRoomRepairParam.QuestionItem(question.getId(), question.getQuestionname());
                                paramQuestions.add(param);
                            }
                            txtCategory.setText(stringBuilder);
                            // The chosen questions are stored as the view's tag under R.id.tag200.
                            // They are not copied into questionItemIds.
                            txtCategory.setTag(R.id.tag200,paramQuestions);
                        }
                    })
                    .setConfirmButtonText("确定")
                    .show();
        }else{
            showMsg("该分类下无问题");
        }
    }


}
