/*
 * Hosts the guest-mode screen: a swipe-locked pager of four fragments with a bottom bar of three
 * tabs bound to it. It saves the launch Intent's comeType in a static field, which FourFragment
 * reads to decide whether to show its retry layout. It also asks LoginViewModel for a server
 * announcement and shows it in a SeverUpdatingDialog when the response carries text.
 */
package com.dortavio.camera.yke;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bottom.avigation.NavigationController;
import com.bottom.avigation.PageNavigationView;
import com.bottom.avigation.item.NormalItemView;
import com.bottom.avigation.listener.OnTabItemSelectedListener;
import com.prilalix.views.ScrollViewPager;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.response.Proclamation;
import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse;
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel;
import com.dortavio.camera.adapter.FragmentPageAdapter;
import com.dortavio.camera.dialog.SeverUpdatingDialog;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

public class MainYkeActivity extends AppCompatActivity implements OnTabItemSelectedListener {
    NavigationController navigationController;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Static so the fragments can read it without a reference to this activity; it keeps the last
     * launch's value until the next onCreate overwrites it.
     */
    public static int comeType = 0;
    private SeverUpdatingDialog severUpdatingDialog;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_yke);

        // 添加管理
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);


        //加入 全屏显示
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);


        ScrollViewPager viewPager = findViewById(R.id.viewPager);

        //注意: 需要启用一个 适配器 这里使用的 viewpager 的 适配器

        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), initFragment()));
        // initFragment has already run as the adapter argument, so this is 4, which keeps every
        // page alive instead of recreating it when swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());

        PageNavigationView frameLayout = findViewById(R.id.tab);
        // setupWithViewPager pairs these items with pager pages by index, so item order must match
        // the fragment order in initFragment.
        navigationController = frameLayout.custom()

                .addItem(newItem(R.mipmap.tab_btn_equip, R.mipmap.tab_btn_equip_pre, getString(R.string.tab_1_context)))


                .addItem(newItem(R.mipmap.tab_btn_news, R.mipmap.tab_btn_news_pre, getString(R.string.tab_2_context)))


                .addItem(newItem(R.mipmap.tab_btn_me, R.mipmap.tab_btn_me_pre, getString(R.string.tab_4_context)))


                .build();

        // 与 viewpager 绑定
        navigationController.setupWithViewPager(viewPager);
        //添加监听
        navigationController.addTabItemSelectedListener(this);
        // A launch without the extra gets 0, which is normal mode in FourFragment.
        comeType = getIntent().getIntExtra("comeType", 0);


        // 订阅
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // 获取服务器公告信息
        loginViewModel.getServerFailure(1, SharedPreferUtils.
                read("Info_Login", "system_language", Constants.system_language), SharedPreferUtils.read("Info_Login", "user0", ""), "YOUR_SERVICE_UID");

        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        loginViewModel.getLoginServerFailureLiveData().observe(this, new Observer<ServerFailureResponse>() {
            @Override
            public void onChanged(ServerFailureResponse serverFailureResponse) {
                try {
                    //服务器公告数据
                    if (serverFailureResponse != null) {
                        // A dialog appears only for code 2000 with a non-null proclamation and
                        // non-empty content. It is created once with the first content, and later
                        // updates show that same instance again.
                        if (serverFailureResponse.getCode() == 2000) {
                            Proclamation proclamation = serverFailureResponse.getProclamation();
                            if (proclamation != null) {
                                String content = proclamation.getContent();
                                if (!TextUtils.isEmpty(content)) {
                                    if (severUpdatingDialog == null) {
                                        severUpdatingDialog = new SeverUpdatingDialog(MainYkeActivity.this, content, new SeverUpdatingDialog.OnClickCallback() {
                                            @Override
                                            public void onClickToFinish() {

                                            }
                                        });
                                    }
                                    severUpdatingDialog.show();


                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Appends to the fragments field rather than a new list; onCreate calls it once.
     */
    private List<Fragment> initFragment() {
        OneFragment oneFragment = new OneFragment();
        TwoFragment twoFragment = new TwoFragment();
        ThreeFragment threeFragment = new ThreeFragment();
        FourFragment fourFragment = new FourFragment();

        // The order here sets each page's position in the pager: the third tab (Me) shows
        // fourFragment, and threeFragment is the page after it.
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(fourFragment);
        fragments.add(threeFragment);

        return fragments;
    }

    /**
     * Builds one tab item with its normal and checked icons and gray/blue text colors.
     */
    private NormalItemView newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
        return normalItemView;
    }

    /**
     * Left empty because setupWithViewPager already switches pages on selection.
     */
    @Override
    public void onSelected(int index, int old) {
    }

    @Override
    public void onRepeat(int index) {
    }

    @Override
    public void onLongClick(int index) {
    }
}
