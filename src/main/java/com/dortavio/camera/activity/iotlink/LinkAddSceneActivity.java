/*
 * Lets the user build a new linkage scene from IF conditions and DO actions, then submit it. The
 * draft lives in AddScenesManager under Config.KEY. onCreate swaps any old draft for an empty one,
 * child screens are opened for conditions, actions, name and background, onResume redraws both
 * lists from the draft, and onDestroy drops it. Swipe and long-press delete entries from the
 * draft. The title's right button checks the draft, fills its fixed fields and passes it to the
 * presenter, which answers through onLinkAddSuccess or onLinkAddFail. The global Constants.ISCLICK
 * flag gates child launches and is set back to true in onStop.
 */
package com.dortavio.camera.activity.iotlink;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.adapter.LinkDoAdapter;
import com.dortavio.camera.activity.iotlink.adapter.LinkIfAdapter;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.mvp.addscene.LinkAddPresenter;
import com.dortavio.camera.activity.iotlink.mvp.addscene.LinkAddPresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.addscene.LinkAddView;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新建场景
 */

public class LinkAddSceneActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener,
        LinkAddView {

    private static String TAG = LinkAddSceneActivity.class.getSimpleName();

    @BindView(R.id.add_if_go)
    TextView addIfGo;
    @BindView(R.id.add_action_go)
    TextView addActionGo;
    @BindView(R.id.add_line)
    View addLine;
    @BindView(R.id.add_do_line)
    View doAddLine;
    @BindView(R.id.link_add_if)
    ImageView linkAddIf;
    @BindView(R.id.if_one)
    LinearLayout ifOne;
    @BindView(R.id.if_all)
    LinearLayout ifAll;
    @BindView(R.id.if_one_iv)
    ImageView ifOneIv;
    @BindView(R.id.if_all_iv)
    ImageView ifAllIv;
    @BindView(R.id.link_add_do)
    ImageView linkAddDo;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.link_if_rv)
    RecyclerView linkIfRv;
    @BindView(R.id.link_edit_btn_do)
    Button linkEditBtnDo;
    @BindView(R.id.link_do_rv)
    RecyclerView linkDoRv;
    @BindView(R.id.link_add_background)
    RelativeLayout linkAddBackground;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right1)
    ImageView tvRight1;
    @BindView(R.id.linkAddName)
    TextView linkAddName;
    private LinkIfAdapter linkIfAdapter;

    private LinkDoAdapter linkDoAdapter;
    /**
     * Starting list for the IF adapter; onResume replaces the adapter's data with the draft's
     * condition list each time the screen returns.
     */
    private List<ConditionsBean> ifList = new ArrayList<>();
    private RuleAlertDialog ruleAlertDialog;

    private LoadingDialog loadingDialog;
    private LinkAddPresenter linkAddPresenter;
    /**
     * Background string written into the draft; it starts as the value that backgroundType 1 maps
     * to in onActivityResult, so an unchanged background still has a value here.
     */
    String image = "82aaae";// 颜色
    /**
     * Last name returned by the rename screen; it is passed back to that screen so the user edits
     * the current name.
     */
    String linkName;// 场景名称
    int backgroundType;// 颜色背景
    /**
     * Condition mode copied into the draft on submit; 1 is set by if_all and 2 by if_one, so the
     * default 2 matches if_one.
     */
    private int conditionOperation = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the bound views below are used, since the adapters are
        // attached to the RecyclerViews right after.
        setView(R.layout.activity_linkaddscene);
        setTvTitle(getString(R.string.link_add_title));
        setRight(getString(R.string.link_ok));
        setRightClickListener(this);
        linkIfAdapter = new LinkIfAdapter(this, ifList);
        LinearLayoutManager linkIfRvlayoutManager = new LinearLayoutManager(this);
        linkIfRv.setLayoutManager(linkIfRvlayoutManager);
        linkIfRv.setAdapter(linkIfAdapter);

        // The DO adapter starts empty; onResume fills it from the draft's action list.
        linkDoAdapter = new LinkDoAdapter(new ArrayList<>());
        LinearLayoutManager linkDoRvlayoutManager = new LinearLayoutManager(this);
        linkDoRv.setLayoutManager(linkDoRvlayoutManager);
        linkDoRv.setAdapter(linkDoAdapter);
        // 添加侧滑监听器
        initSwipe();
        // 多次新建场景的时候先移除之前的数据，再加入新的空数据
        AddScenesManager.getInstance().remove(Config.KEY);
        AddScenesManager.getInstance().addScenesRequestBean(Config.KEY);
        // IF 设置点位
        linkIfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Item taps only check the flag and do not clear it, so the flag mainly guards
                // against a tap while another child launch is pending.
                if(Constants.ISCLICK) {
                    ConditionsBean conditionsBean = (ConditionsBean) adapter.getItem(position);
                    // A condition with no device id goes to the timer screen. A condition with a
                    // device id, or a null item, goes to the device set-point screen. Both get the
                    // bean and its list position.
                    if(conditionsBean != null && TextUtils.isEmpty(conditionsBean.getDevice_id())){
                        // 定时器模式
                        Intent intent = new Intent(LinkAddSceneActivity.this, LinkTimeModelActivity.class);
                        intent.putExtra("ConditionsBean", conditionsBean);
                        intent.putExtra("position",position);
                        startActivity(intent);
                    }else {
                        // 设备模式
                        Intent intent = new Intent(LinkAddSceneActivity.this,LinkIfDevEditSetPointActivity.class);
                        intent.putExtra("ConditionsBean", conditionsBean);
                        intent.putExtra("position",position);
                        startActivity(intent);
                    }
                }
            }
        });
        linkDoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(Constants.ISCLICK){
                    ActionsBean actionsBean = (ActionsBean) adapter.getItem(position);

                    // Every action opens the PTZ point screen, whatever the action's contents,
                    // with the bean and its position.
                    Intent intent = new Intent(LinkAddSceneActivity.this, LinkDoPtzPointActivity.class);
                    intent.putExtra("actionsBean", actionsBean);
                    intent.putExtra("position",position);


                    startActivity(intent);
                }
            }
        });

        linkAddPresenter = new LinkAddPresenterImpl(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both lists are read again from the draft on each resume, so changes made while a child
        // screen was open show up when the user returns.
        List<ConditionsBean> conditions = AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions();
        List<ActionsBean> actions = AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getActions();

        linkIfAdapter.setList(conditions);
        // The hint line for adding a condition shows only while the condition list is empty, e.g.
        // 0 conditions makes it visible and 1 hides it.
        if (conditions.size() > 0) {
            addLine.setVisibility(View.GONE);
        } else {
            addLine.setVisibility(View.VISIBLE);
        }

        linkDoAdapter.setList(actions);
        // The same rule applies to the action hint line: it is visible only when there are no
        // actions.
        if (actions.size() > 0) {
            doAddLine.setVisibility(View.GONE);
        } else {
            doAddLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up swipe-to-delete and long-press-to-delete for both lists. Each delete acts on the
     * draft in AddScenesManager, which onResume and submit read.
     */
    private void initSwipe() {
        OnItemSwipeListener onIfItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "IF onItemSwipeStart===>" + pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "IF clearView===>" + pos);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "IF onItemSwiped===>" + pos);
                // A negative position means the view holder is no longer bound, so nothing is
                // removed from the draft.
                if (pos >= 0) {
                    try {
                        // The adapter has already removed the item from its own list. This removes
                        // it from the manager's bean too. It runs inside try because an index past
                        // the end throws.
                        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions().remove(pos);
                        LogUtil.i(TAG, "IF onItemSwiped removed===>" + pos+",,,"+AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions().size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // 侧滑绘制布局
            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // Fills the whole canvas behind the row with one color while it is dragged,
                // whatever the offset.
                canvas.drawColor(ContextCompat.getColor(LinkAddSceneActivity.this,R.color.style_blue_2_color));
            }
        };


        // Swipe is enabled and limited to the START direction, so a row can only be swiped toward
        // the layout's start edge.
        linkIfAdapter.getDraggableModule().setSwipeEnabled(true);
        linkIfAdapter.getDraggableModule().setOnItemSwipeListener(onIfItemSwipeListener);
        linkIfAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START);

        // 长按删除
        linkIfAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Log.d(TAG, "onItemLongClick: ");
                // Deletion waits for the dialog's positive button; cancel closes the dialog and
                // leaves the draft unchanged.
                ruleAlertDialog = new RuleAlertDialog(LinkAddSceneActivity.this).builder()
                        .setTitle(getString(R.string.link_delete_if))
                        .setPositiveButton(getString(R.string.ok_text), v -> {
                            // Removes by the position captured at long-press time, then resets the
                            // adapter from the draft so the list and the draft agree.
                            AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions().remove(position);
                            linkIfAdapter.setList(AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions());
                        })
                        .setNegativeBtnColor(getResources().getColor(R.color.style_gray_2_text_color_dark))
                        .setNegativeButton(getString(R.string.cancel_text), null);
                ruleAlertDialog.show();
                ruleAlertDialog = null;
                // Returning true consumes the long-press so it does not also fire the item's
                // click.
                return true;
            }
        });


        // do
        OnItemSwipeListener onDoItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "onItemSwipeStart do===>" + pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "clearView do===>" + pos);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil.i(TAG, "onItemSwiped do===>" + pos);
                if (pos >= 0) {
                    try {
                        // Keeps the draft in step with the DO list after a swipe, with the same
                        // bounds handling as the IF listener.
                        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getActions().remove(pos);
                        LogUtil.i(TAG, "onItemSwiped do removed===>" + pos+"....."+AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getActions().size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // 侧滑绘制布局
            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                canvas.drawColor(ContextCompat.getColor(LinkAddSceneActivity.this,R.color.style_blue_2_color));

            }
        };

        linkDoAdapter.getDraggableModule().setSwipeEnabled(true);
        linkDoAdapter.getDraggableModule().setOnItemSwipeListener(onDoItemSwipeListener);
        linkDoAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START);

        // do 长按删除
        linkDoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Log.d(TAG, "onItemLongClick: ");
            ruleAlertDialog = new RuleAlertDialog(LinkAddSceneActivity.this).builder()
                    .setTitle(getString(R.string.link_delete_do))
                    .setPositiveButton(getString(R.string.ok_text), v -> {
                        // Same pattern as the IF long-press: remove from the draft at the pressed
                        // position, then reset the DO adapter from the draft.
                        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getActions().remove(position);
                        linkDoAdapter.setList(AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getActions());
                    })
                    .setNegativeBtnColor(getResources().getColor(R.color.style_gray_2_text_color_dark))
                    .setNegativeButton(getString(R.string.cancel_text), null);
            ruleAlertDialog.show();
            ruleAlertDialog = null;
            return true;
        });

    }

    @Override
    public void onRightTitleItemClock() {
        // The loading dialog is shown before validation, so each failed check below must dismiss
        // it before returning.
        loadingDialog.show();

        // 需要对提交的数据进行判断，名称，条件，操作不能为空

        if (TextUtils.isEmpty(AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getName())) {
            ToastUtils.MyToastCenter(getString(R.string.link_add_scenes_name));
            loadingDialog.dismiss();
            return;
        }

        List<ActionsBean> actionsBeans = AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getActions();
        List<ConditionsBean> conditionsBeans = AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions();

        if (conditionsBeans == null || conditionsBeans.size() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.link_add_scenes_if));
            loadingDialog.dismiss();
            return;
        }

        if (actionsBeans == null || actionsBeans.size() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.link_add_scenes_do));
            loadingDialog.dismiss();
            return;

        }

        // This sets condition_operation at submit time from whichever of if_one or if_all was
        // tapped last, or 2 if neither was tapped.
        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setCondition_operation(conditionOperation);

        // These fields are fixed on every submit rather than chosen by the user: type 2, state 1,
        // a start and end time covering the whole day, and an hour offset of 8.
        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setType(2);
        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setState(1);
        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setStart_time("00:00:00");
        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setEnd_time("23:59:59");
        // Seven entries, 0 to 6, are written as the repeat list, so the scene is marked for every
        // day index.
        Integer[] intArr = new Integer[]{0, 1, 2, 3, 4, 5, 6};
        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setRepeat(Arrays.asList(intArr));
        AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setHour_offset(8);
        LogUtil.d(Config.TAG, "開始請求----");
        // The presenter gets the draft object itself; the reply comes back through
        // onLinkAddSuccess or onLinkAddFail, which close the loading dialog.
        linkAddPresenter.LinkAddScenesAction(AddScenesManager.getInstance().getScenesRequestBean(Config.KEY));
    }

    @OnClick({R.id.add_if_go, R.id.link_add_if, R.id.if_one, R.id.if_all, R.id.add_action_go, R.id.link_add_do, R.id.link_add_background,R.id.link_add_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_if_go:
            case R.id.link_add_if:
                // The flag is cleared before launching, so further taps do nothing until onStop
                // sets it back to true.
                if(Constants.ISCLICK){
                    Constants.ISCLICK = false;
                    startActivityForResult(new Intent(LinkAddSceneActivity.this, LinkConditionActivity.class), 102);
                }
                break;
            // if_all and if_one swap the two check images and write the mode into the draft and
            // the field at once; submit writes the field to the draft again.
            case R.id.if_all:
                ifOneIv.setImageResource(R.mipmap.add_setout_btn_check);
                ifAllIv.setImageResource(R.mipmap.add_setout_btn_check_pre);
                AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setCondition_operation(1);
                conditionOperation = 1;

                break;
            case R.id.if_one:
                ifOneIv.setImageResource(R.mipmap.add_setout_btn_check_pre);
                ifAllIv.setImageResource(R.mipmap.add_setout_btn_check);
                AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setCondition_operation(2);
                conditionOperation = 2;

                break;
            case R.id.add_action_go:
            case R.id.link_add_do:
                // Actions can only be added after at least one condition exists; this check
                // returns before the flag is touched, so the flag stays true.
                if (AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions() == null || AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).getConditions().size() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.link_add_scenes_if));
                    return;
                }
                if(Constants.ISCLICK){
                    Constants.ISCLICK = false;
                    startActivityForResult(new Intent(LinkAddSceneActivity.this, LinkExecutionActivity.class), 103);

                }
                break;
            case R.id.link_add_name:
                if(Constants.ISCLICK){
                    Constants.ISCLICK = false;
                    Intent intent  = new Intent(this, LinkReNameActivity.class);
                    intent.putExtra("linkName",linkName);
                    startActivityForResult(intent,101);
                }
                break;
            case R.id.link_add_background:
                if(Constants.ISCLICK){
                    Constants.ISCLICK = false;
                    startActivityForResult(new Intent(this, LinkBackGroundActivity.class), 100);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting the flag here lets taps work again once a launched screen has covered this one.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the draft on destroy means leaving the screen without submitting discards
        // everything entered.
        AddScenesManager.getInstance().remove(Config.KEY);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 根据requestCode,resultCode 判断是哪里返回
        if (data != null) {
            // 重命名名称
            if (requestCode == 101 && resultCode == 101) {
                linkName = data.getStringExtra("linkName");
                linkAddName.setText(linkName);
                AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setName(linkName);

            }
            // 背景颜色
            if (requestCode == 100 && resultCode == 100) {
                // A missing extra counts as type 1. A type outside 1 to 6 changes no image and
                // leaves the earlier background string, which is still written to the draft below.
                backgroundType = data.getIntExtra("backgroundType", 1);
                if (backgroundType == 1) {
                    // 1-82aaae
                    tvRight1.setImageResource(R.drawable.link_circle_green_1);
                    image = "82aaae";
                } else if (backgroundType == 2) {
                    // 2-3779a4
                    tvRight1.setImageResource(R.drawable.link_circle_blue_2);
                    image = "3779a4";
                } else if (backgroundType == 3) {
                    // 3-7e7291
                    tvRight1.setImageResource(R.drawable.link_circle_blue_3);
                    image = "7e7291";
                } else if (backgroundType == 4) {
                    // 4-ebcfc6
                    tvRight1.setImageResource(R.drawable.link_circle_yellow_1);
                    image = "ebcfc6";
                } else if (backgroundType == 5) {
                    // 5-feb8a6
                    tvRight1.setImageResource(R.drawable.link_circle_yellow_2);
                    image = "feb8a6";
                } else if (backgroundType == 6) {
                    // 6-e5919b
                    tvRight1.setImageResource(R.drawable.link_circle_red_1);
                    image = "e5919b";
                }
                // The draft always receives the current string, e.g. backgroundType 3 sets the
                // blue_3 circle and stores "7e7291".
                AddScenesManager.getInstance().getScenesRequestBean(Config.KEY).setImage(image);
            }
        }
    }

    @Override
    public void onLinkAddSuccess(BaseBean baseBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (baseBean != null) {
            // Only code 2000 counts as success: the activity then returns 2000 as its result and
            // closes. Any other code shows the server message and keeps the draft for another try.
            // A null response only closes the loading dialog.
            if (baseBean.getCode() == 2000) {
                ToastUtils.MyToastCenter(getString(R.string.link_add_scenes_succ));
                setResult(2000);
                finish();
            } else {
                ToastUtils.MyToastCenter(baseBean.getMsg());
            }
        }
    }

    @Override
    public void onLinkAddFail(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The error text is shown as given, and the draft is kept so the user can submit again.
        ToastUtils.MyToastCenter(error);

    }
}
