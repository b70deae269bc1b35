/*
 * Edits an existing linkage scene received as the "scenesBean" extra, then saves it through
 * EditScenesPresenter or deletes it through DeleteScenePresenter. onCreate copies the scene into a
 * request bean kept by AddScenesManager under "KEY_CPNFIG". The two lists show that bean's
 * conditions and actions, and swipes and long-press deletes act on it. onResume reloads both lists
 * from the bean, rename and background results write into it, and the save button sends it. The
 * static Constants.ISCLICK flag is cleared when a screen is launched and set again in onStop. When
 * a presenter reports code 2000, the screen finishes with result 2000.
 */
package com.dortavio.camera.activity.iotlink.edit;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.LinkBackGroundActivity;
import com.dortavio.camera.activity.iotlink.LinkConditionActivity;
import com.dortavio.camera.activity.iotlink.LinkDoPtzPointActivity;
import com.dortavio.camera.activity.iotlink.LinkExecutionActivity;
import com.dortavio.camera.activity.iotlink.LinkIfDevEditSetPointActivity;
import com.dortavio.camera.activity.iotlink.LinkReNameActivity;
import com.dortavio.camera.activity.iotlink.LinkTimeModelActivity;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.mvp.delete.DeleteScenePresenter;
import com.dortavio.camera.activity.iotlink.mvp.delete.DeleteScenePresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.delete.DeleteSceneView;
import com.dortavio.camera.activity.iotlink.mvp.editscenes.EditScenesPresenter;
import com.dortavio.camera.activity.iotlink.mvp.editscenes.EditScenesPresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.editscenes.EditScenesView;
import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;
import com.dortavio.camera.activity.iotlink.scenes.LinkScenesListBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LinkAddEditSceneActivity extends BaseActivity implements
        BaseActivity.OnRightTitleItemClickListener, DeleteSceneView, EditScenesView {
    /**
     * Log tag shared by the swipe and long-click listeners below.
     */
    private static String TAG = "LinkAddSceneActivity";
    /**
     * Condition list adapter; stays null when onCreate returns early for a missing scene, and
     * onResume relies on that to skip its refresh.
     */
    private EditIfAdapter linkIfAdapter;

    @BindView(R.id.linkAddName)
    TextView linkAddName;
    @BindView(R.id.link_add_if)
    ImageView linkAddIf;

    @BindView(R.id.link_add_do)
    ImageView linkAddDo;
    @BindView(R.id.link_add_background)
    RelativeLayout linkAddBackground;
    @BindView(R.id.if_one_iv)
    ImageView ifOneIv;
    @BindView(R.id.if_all_iv)
    ImageView ifAllIv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right1)
    ImageView tvRight1;

    @BindView(R.id.link_edit_btn_do)
    Button linkEdit;

    @BindView(R.id.link_if_rv)
    RecyclerView linkIfRv;
    @BindView(R.id.link_do_rv)
    RecyclerView linkDoRv;

    @BindView(R.id.add_line)
    View addLine;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Most recent confirm dialog for deleting a single condition or action; cleared right after
     * show(), and the shown dialog keeps working on its own.
     */
    private RuleAlertDialog ruleAlertDialog;
    private EditDoAdapter editDoAdapter;
    /**
     * Current scene name; sent to the rename screen and replaced by its result.
     */
    String linkName;
    /**
     * Image code written to the request bean after a background result; starts empty and keeps its
     * previous value when the returned type is outside 1 to 6.
     */
    String image = "";

    /**
     * Scene being edited, read once from the intent; its id is the key for the delete request.
     */
    LinkScenesListBean.ScenesBean scenesBean;
    @BindView(R.id.add_do_line)
    View doAddLine;
    /**
     * Local references to the bean's lists, refreshed in onResume; the save button checks them for
     * emptiness and writes them back before sending.
     */
    List<ConditionsBean> conditions;
    List<ActionsBean> actions;
    /**
     * Last background choice returned with request code 100, defaulting to 1 when the extra is
     * missing.
     */
    int backgroundType;
    private LoadingDialog loadingDialog;
    DeleteScenePresenter deleteScenePresenter;
    private EditScenesPresenter editScenesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_linkaddscene);
        setTvTitle(getString(R.string.link_add_smart));
        setRight(getString(R.string.link_add_delete));
        setRightClickListener(this);
        linkEdit.setVisibility(View.VISIBLE);

        Intent pIntent=getIntent();
        scenesBean=(LinkScenesListBean.ScenesBean)pIntent.getSerializableExtra("scenesBean");
        if(scenesBean==null){
            return;
        }
        // Unknown or null image codes fall through to the final else and show the first green
        // icon, because each comparison calls equals on the literal.
        String defaultImage = scenesBean.getImage();

        linkAddName.setText(scenesBean.getName());
        linkName=scenesBean.getName();
        if ("82aaae".equals(defaultImage)) {
            tvRight1.setImageResource(R.drawable.link_circle_green_1);
        } else if ("3779a4".equals(defaultImage)) {
            tvRight1.setImageResource(R.drawable.link_circle_blue_2);
        } else if ("7e7291".equals(defaultImage)) {
            tvRight1.setImageResource(R.drawable.link_circle_blue_3);
        } else if ("ebcfc6".equals(defaultImage)) {
            tvRight1.setImageResource(R.drawable.link_circle_yellow_1);
        } else if ("feb8a6".equals(defaultImage)) {
            tvRight1.setImageResource(R.drawable.link_circle_yellow_2);
        } else if ("e5919b".equals(defaultImage)) {
            tvRight1.setImageResource(R.drawable.link_circle_red_1);
        } else {
            tvRight1.setImageResource(R.drawable.link_circle_green_1);
        }
        // 1 marks the "all" option and 2 the "one" option, matching the values the if_all and
        // if_one clicks store; any other value leaves both icons as the layout defines them.
        int condition_operation=scenesBean.getCondition_operation();
        if(condition_operation==1){
            ifAllIv.setImageResource(R.mipmap.add_setout_btn_check_pre);
            ifOneIv.setImageResource(R.mipmap.add_setout_btn_check);
        }else if(condition_operation==2){
            ifOneIv.setImageResource(R.mipmap.add_setout_btn_check_pre);
            ifAllIv.setImageResource(R.mipmap.add_setout_btn_check);
        }


        conditions=scenesBean.getConditions();
        actions=scenesBean.getActions();
        // Must run before initSwipe, which dereferences both adapters this call creates.
        initEditScenesBean(defaultImage);
        initSwipe();
        deleteScenePresenter=new DeleteScenePresenterImpl(LinkAddEditSceneActivity.this);
        loadingDialog=new LoadingDialog(this);
        editScenesPresenter=new EditScenesPresenterImpl(this);
    }

    private void initEditScenesBean(String defaultImage){

        // Removing the key first discards any bean left over from an earlier add or edit, so the
        // new bean starts from this scene alone.
        AddScenesManager.getInstance().remove("KEY_CPNFIG");
        AddScenesManager.getInstance().addScenesRequestBean("KEY_CPNFIG");
        RequestBean requestBean=AddScenesManager.getInstance()
                .getScenesRequestBean("KEY_CPNFIG");
        requestBean.setId(scenesBean.getId());
        requestBean.setName(scenesBean.getName());
        requestBean.setType(scenesBean.getType());
        requestBean.setState(scenesBean.getState());
        requestBean.setImage(defaultImage);
        requestBean.setCondition_operation(scenesBean.getCondition_operation());
        requestBean.setStart_time(scenesBean.getStart_time());
        requestBean.setEnd_time(scenesBean.getEnd_time());
        requestBean.setRepeat(scenesBean.getRepeat());
        requestBean.setHour_offset(scenesBean.getHour_offset());
        // The bean takes the same list objects the scene returned, so the adapters, the bean and
        // these fields all refer to them until onResume reloads.
        requestBean.setConditions(conditions);
        requestBean.setActions(actions);
        // The add hint line is shown only while the matching list is empty; onResume applies the
        // same rule after every return to this screen.
        if (requestBean.getConditions().size() > 0) {
            addLine.setVisibility(View.GONE);
        } else {
            addLine.setVisibility(View.VISIBLE);
        }
        if(requestBean.getActions().size()>0){
            doAddLine.setVisibility(View.GONE);
        }else{
            doAddLine.setVisibility(View.VISIBLE);
        }
        linkIfAdapter = new EditIfAdapter(requestBean.getConditions());
        LinearLayoutManager ifLayoutManager = new LinearLayoutManager(this);
        linkIfRv.setLayoutManager(ifLayoutManager);
        linkIfRv.setAdapter(linkIfAdapter);
        editDoAdapter = new EditDoAdapter(requestBean.getActions());
        LinearLayoutManager doLayoutManager = new LinearLayoutManager(this);
        linkDoRv.setLayoutManager(doLayoutManager);
        linkDoRv.setAdapter(editDoAdapter);
        // Tapping a condition opens its editor with the item and its list position; ISCLICK is
        // cleared first so a second tap does nothing until onStop sets it back.
        linkIfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    ConditionsBean conditionsBean = (ConditionsBean) adapter.getItem(position);
                    // conditions without a device are time conditions
                    if (conditionsBean != null && TextUtils.isEmpty(conditionsBean.getDevice_id())) {
                        Intent intent = new Intent(LinkAddEditSceneActivity.this, LinkTimeModelActivity.class);
                        intent.putExtra("ConditionsBean", conditionsBean);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LinkAddEditSceneActivity.this, LinkIfDevEditSetPointActivity.class);
                        intent.putExtra("ConditionsBean", conditionsBean);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }

                }
            }
        });
        // Every action opens the same preset point screen, receiving the item and its position
        // under the "actionsBean" and "position" extras.
        editDoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    ActionsBean actionsBean = (ActionsBean) adapter.getItem(position);
                    Intent intent = new Intent(LinkAddEditSceneActivity.this, LinkDoPtzPointActivity.class);
                    intent.putExtra("actionsBean", actionsBean);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });


    }
    /**
     * Reloads both lists from the shared bean on every return, so whatever it holds at that moment
     * is shown and later saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The adapters exist only when onCreate found a scene; without this guard the setList
        // calls below would fail.
        if (linkIfAdapter == null) {
            return;
        }
        conditions = AddScenesManager.getInstance()
                .getScenesRequestBean("KEY_CPNFIG").getConditions();
        actions = AddScenesManager.getInstance()
                .getScenesRequestBean("KEY_CPNFIG").getActions();
        LogUtil.d("EditIfAdapter", "conditions.size()==>" + conditions.size());
        linkIfAdapter.setList(conditions);
        editDoAdapter.setList(actions);
        if (conditions.size() > 0) {
            addLine.setVisibility(View.GONE);
        } else {
            addLine.setVisibility(View.VISIBLE);
        }
        if (actions.size() > 0) {
            doAddLine.setVisibility(View.GONE);
        } else {
            doAddLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The launched screen has covered this one by now, so the click gate can open again; the
     * if_one and if_all toggles do not use this gate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;

    }

    /**
     * Detaches both presenters so late network callbacks do not reach a destroyed view, then nulls
     * the loading dialog so the callbacks' null checks skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteScenePresenter != null) {
            deleteScenePresenter.unAttachView();
        }
        if(editScenesPresenter!=null){
            editScenesPresenter.unAttachView();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Configures swipe-to-delete and long-press-to-delete for both lists; swiping is limited to
     * ItemTouchHelper.START, meaning toward the start edge.
     */
    private void initSwipe() {
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "IF onItemSwipeStart===>" + pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                // A completed swipe is already removed by the adapter's module from the shared
                // bean's condition list, which the adapter displays, so only the size is logged.
                LogUtil.i(TAG, "IF clearView===>" + pos + ",,," + AddScenesManager.getInstance()
                        .getScenesRequestBean("KEY_CPNFIG").getConditions().size());
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "IF onItemSwiped===>" + pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
                //滑动时的背景色
                canvas.drawColor(ContextCompat.getColor(LinkAddEditSceneActivity.this, R.color.style_blue_2_color));
            }
        };
        linkIfAdapter.getDraggableModule().setSwipeEnabled(true);
        linkIfAdapter.getDraggableModule().setOnItemSwipeListener(onItemSwipeListener);
        //if 删除
        linkIfAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START);
        // The long-press delete removes the item at the pressed position from the bean's condition
        // list and then hands that list back to the adapter to redraw; returning true consumes the
        // press so no click follows.
        linkIfAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int postion) {
                Log.d(TAG, "onItemLongClick: ");
                // The title text is hard-coded here, while the action list's dialog reads its
                // title from a string resource.
                ruleAlertDialog = new RuleAlertDialog(LinkAddEditSceneActivity.this).builder()
                        .setTitle("确认删除该执行条件吗?")
                        .setPositiveButton(getString(R.string.ok_text), (v -> {
                            AddScenesManager.getInstance()
                                    .getScenesRequestBean("KEY_CPNFIG").getConditions().remove(postion);
                            linkIfAdapter.setList(AddScenesManager.getInstance()
                                    .getScenesRequestBean("KEY_CPNFIG").getConditions());
                        })).setNegativeBtnColor(getResources()
                                .getColor(R.color.style_gray_2_text_color_dark))
                        .setNegativeButton(getString(R.string.cancel_text), null);
                ruleAlertDialog.show();
                ruleAlertDialog = null;
                return true;
            }
        });

//do删除
        OnItemSwipeListener onDoItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "onItemSwipeStart do===>" + pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                // Same as for conditions: the adapter's module has already removed a swiped action
                // from the shared bean.
                LogUtil.i(TAG, "clearView do===>" + pos + "....." + AddScenesManager.getInstance()
                        .getScenesRequestBean("KEY_CPNFIG").getActions().size());
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "onItemSwiped do===>" + pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
                //滑动时的背景色
                canvas.drawColor(ContextCompat.getColor(LinkAddEditSceneActivity.this, R.color.style_blue_2_color));
            }
        };
        editDoAdapter.getDraggableModule().setSwipeEnabled(true);
        editDoAdapter.getDraggableModule().setOnItemSwipeListener(onDoItemSwipeListener);
        editDoAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START);
        // Mirrors the condition long-press: confirming removes the action at that position from
        // the bean and refreshes the adapter with the same list.
        editDoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            //这里返回值为true，表示消耗了此事件，事件不会再继续传递
            Log.d(TAG, "onItemLongClick: ");
            ruleAlertDialog = new RuleAlertDialog(LinkAddEditSceneActivity.this).builder()
                    .setTitle(getString(R.string.link_edit_delete))
                    .setPositiveButton(getString(R.string.ok_text), (v -> {
                        AddScenesManager.getInstance()
                                .getScenesRequestBean("KEY_CPNFIG").getActions().remove(position);
                        editDoAdapter.setList(AddScenesManager.getInstance()
                                .getScenesRequestBean("KEY_CPNFIG").getActions());
                    })).setNegativeBtnColor(getResources().getColor(R.color.style_gray_2_text_color))
                    .setNegativeButton(getString(R.string.cancel_text), null);
            ruleAlertDialog.show();
            ruleAlertDialog = null;
            return true;
        });
    }

    /**
     * Confirm dialog for deleting the whole scene, built on the first title click and reused after
     * that.
     */
    private RuleAlertDialog delateRuleAlertDialog;

    /**
     * Called for the right title item set in onCreate; confirming shows the loading dialog and
     * posts a JSON body holding only the scene id, for example {"id": 12} for scene 12.
     */
    @Override
    public void onRightTitleItemClock() {
        if (delateRuleAlertDialog == null) {
            delateRuleAlertDialog = new RuleAlertDialog(LinkAddEditSceneActivity.this).builder()
                    .setTitle(getString(R.string.link_edit_delete_sccenes))
                    .setPositiveButton(getString(R.string.ok_text), (v -> {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        ToastUtils.MyToastCenter(getString(R.string.link_add_delete));
                        JSONObject paramJson = new JSONObject();
                        paramJson.put("id", scenesBean.getId());
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson.toJSONString());
                        deleteScenePresenter.deleteAction(body);

                    })).setNegativeBtnColor(getResources()
                            .getColor(R.color.style_gray_2_text_color))
                    .setNegativeButton(getString(R.string.cancel_text), null);
        }
        delateRuleAlertDialog.show();
    }


    /**
     * Buttons that open another screen go through the ISCLICK gate and use request codes 100
     * background, 101 rename, 102 condition and 103 action; the two operation toggles update the
     * bean right away.
     */
    @OnClick({R.id.link_add_name, R.id.link_add_if, R.id.link_add_do, R.id.link_add_background, R.id.if_one, R.id.if_all, R.id.link_edit_btn_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_add_name:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(LinkAddEditSceneActivity.this, LinkReNameActivity.class);
                    intent.putExtra("linkName", linkName);
                    startActivityForResult(intent, 101);
                }

                break;
            case R.id.link_add_if:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    startActivityForResult(new Intent(LinkAddEditSceneActivity.this, LinkConditionActivity.class), 102);
                }
                break;
            case R.id.link_add_do:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    startActivityForResult(new Intent(LinkAddEditSceneActivity.this, LinkExecutionActivity.class), 103);
                }
                break;
            case R.id.link_add_background:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    startActivityForResult(new Intent(LinkAddEditSceneActivity.this, LinkBackGroundActivity.class), 100);
                }
                break;
            case R.id.if_one:
                // "One" is stored as condition_operation 2 and "all" as 1, the same codes onCreate
                // reads to set the icons.
                ifOneIv.setImageResource(R.mipmap.add_setout_btn_check_pre);
                ifAllIv.setImageResource(R.mipmap.add_setout_btn_check);
                AddScenesManager.getInstance()
                        .getScenesRequestBean("KEY_CPNFIG").setCondition_operation(2);
                break;
            case R.id.if_all:
                ifOneIv.setImageResource(R.mipmap.add_setout_btn_check);
                ifAllIv.setImageResource(R.mipmap.add_setout_btn_check_pre);
                AddScenesManager.getInstance()
                        .getScenesRequestBean("KEY_CPNFIG").setCondition_operation(1);
                break;
            // Blocks saving while either list is empty; both fields hold the lists reloaded in the
            // last onResume.
            case R.id.link_edit_btn_do:
                if(conditions == null || conditions.size() == 0){
                    ToastUtils.MyToastCenter(getString(R.string.iot_scence_setif));
                    return;
                }
                if(actions == null || actions.size() == 0){
                    ToastUtils.MyToastCenter(getString(R.string.iot_scence_setdo));
                    return;
                }
                // The dialog stays up until onEditScenesSuccess or onEditScenesFail dismisses it.
                loadingDialog.show();
                // Writes the local lists back into the bean so the presenter sends exactly what
                // the user sees.
                AddScenesManager.getInstance()
                        .getScenesRequestBean("KEY_CPNFIG").setConditions(conditions);
                AddScenesManager.getInstance()
                        .getScenesRequestBean("KEY_CPNFIG").setActions(actions);
                editScenesPresenter.EditScenesAction(AddScenesManager.getInstance()
                        .getScenesRequestBean("KEY_CPNFIG"));
                break;
        }
    }

    /**
     * Results count only when the result code equals the request code. Codes 102 and 103 are not
     * handled here, and the lists are reloaded from the bean in onResume instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 101 && resultCode == 101) {
            linkName = data.getStringExtra("linkName");
            linkAddName.setText(linkName);
            AddScenesManager.getInstance()
                    .getScenesRequestBean("KEY_CPNFIG").setName(linkName);
        } else if (requestCode == 100 && resultCode == 100) {
            // Types 1 to 6 select an icon and its image code in the same order as the checks in
            // onCreate; for example, type 3 shows the third icon and stores "7e7291".
            backgroundType = data.getIntExtra("backgroundType", 1);
            if (backgroundType == 1) {
                tvRight1.setImageResource(R.drawable.link_circle_green_1);
                image = "82aaae";
            } else if (backgroundType == 2) {
                tvRight1.setImageResource(R.drawable.link_circle_blue_2);
                image = "3779a4";
            } else if (backgroundType == 3) {
                tvRight1.setImageResource(R.drawable.link_circle_blue_3);
                image = "7e7291";
            } else if (backgroundType == 4) {
                tvRight1.setImageResource(R.drawable.link_circle_yellow_1);
                image = "ebcfc6";
            } else if (backgroundType == 5) {
                tvRight1.setImageResource(R.drawable.link_circle_yellow_2);
                image = "feb8a6";
            } else if (backgroundType == 6) {
                tvRight1.setImageResource(R.drawable.link_circle_red_1);
                image = "e5919b";

            }
            // Runs for every background result, including an unmatched type, which then writes the
            // current value of the image field.
            AddScenesManager.getInstance()
                    .getScenesRequestBean("KEY_CPNFIG").setImage(image);
        }
    }

    /**
     * Code 2000 means success: it shows a toast, sets result 2000 for the caller and finishes.
     * Other codes show the server message, and a null result only dismisses the dialog.
     */
    @Override
    public void deleteSuccess(BaseBean result) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (result != null) {
                if (result.getCode() == 2000) {
                    ToastUtils.MyToastCenter(getString(R.string.link_edit_delete_succ));
                    setResult(2000);
                    finish();
                } else {
                    ToastUtils.MyToastCenter(result.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteFail(String msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as deleteSuccess, with the edit-success message.
     */
    @Override
    public void onEditScenesSuccess(BaseBean bean) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (bean != null) {
                if (bean.getCode() == 2000) {
                    ToastUtils.MyToastCenter(getString(R.string.link_edit_succ));
                    setResult(2000);
                    finish();
                } else {
                    ToastUtils.MyToastCenter(bean.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEditScenesFail(String msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } finally {
            ToastUtils.MyToastCenter(msg);
        }
    }
}
