/*
 * Shows every area from DisplayDomainUtils.readAllCountryCode in a list grouped by letter, lets
 * the user filter it by typed text or jump to a letter from the side bar, and returns the picked
 * entry to the caller. onCreate fills mAllList once. It tags each entry with its upper-cased
 * pinyin and a single A–Z section letter, then sorts the list. mShowList is the filtered copy that
 * the adapter, the side bar and the item click all index into. filterData rebuilds it and notifies
 * the adapter, so positions always match the current filter. onSelect builds the result and may
 * also switch the data center before finishing.
 */
package com.dortavio.camera.activity.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.databinding.CountryItemBinding;
import com.dortavio.camera.tools.DisplayDomainUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.PinyinUtils;
import com.prilalix.views.ClearEditText;
import com.prilalix.views.PinyinComparator;
import com.prilalix.views.SideBar;
import com.prilalix.views.WaveSideView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 选择国家/地区
 * intype 9、10: 只选国际区号(注册/验证码页面), 其余: 选数据中心, 域名随之切换。
 * 返回 ac("+86")、nc、cns_name、ens_name、isSupportCode; intype 10 以 resultCode 9 返回, 其余以 1 返回。
 */
public class CountryCodeActivity extends AppCompatActivity {

    ImageView btnBackCountry;
    RelativeLayout rlTop;
    ClearEditText filterEdit;
    ListView countryLvcountry;
    TextView dialog;
    SideBar sidrbar;

    private int intype;
    private boolean isZh;
    /**
     * Filled and sorted once in onCreate and not changed afterwards. filterData always rebuilds
     * the visible list from it.
     */
    private final List<CountryCodeBean.AreasBean> mAllList = new ArrayList<>();
    /**
     * Rows shown in the list. Adapter positions, side-bar scrolling and item clicks are all
     * indices into this list, so it may only change together with notifyDataSetChanged.
     */
    private final List<CountryCodeBean.AreasBean> mShowList = new ArrayList<>();
    private CountryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        ButterKnife.bind(this);
        intype = getIntent().getIntExtra("intype", 1);
        // When the default locale's language is zh, Chinese names are used for display, sorting
        // and filtering, otherwise English names.
        isZh = "zh".equals(Locale.getDefault().getLanguage());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.country_search));

        // If this returns null or has no areas, both lists stay empty and the page shows no rows.
        CountryCodeBean countryCodeBean = DisplayDomainUtils.getInstance().readAllCountryCode();
        if (countryCodeBean != null && countryCodeBean.getAreas() != null) {
            for (CountryCodeBean.AreasBean areasBean : countryCodeBean.getAreas()) {
                String pinyin = PinyinUtils.getPingYin(showName(areasBean)).toUpperCase(Locale.ROOT);
                // The section letter is the first pinyin character, or # when the name is empty or
                // does not start with A–Z. For example, ZHONGGUO gives Z, and a leading digit
                // gives #.
                String letter = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                areasBean.setPinyin(pinyin);
                areasBean.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
                mAllList.add(areasBean);
            }
        }
        // 根据a-z进行排序
        Collections.sort(mAllList, new PinyinComparator());
        mShowList.addAll(mAllList);
        adapter = new CountryAdapter();
        countryLvcountry.setAdapter(adapter);
        countryLvcountry.setOnItemClickListener((parent, view, position, id) -> onSelect(mShowList.get(position)));

        sidrbar.setOnTouchLetterChangeListener(new WaveSideView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                dialog.setText(letter);
                // Scrolls to the first row carrying the tapped letter in the filtered list. If no
                // row has that letter, the list does not move.
                for (int i = 0; i < mShowList.size(); i++) {
                    if (letter.equals(mShowList.get(i).getSortLetters())) {
                        countryLvcountry.setSelection(i);
                        break;
                    }
                }
            }
        });

        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private String showName(CountryCodeBean.AreasBean areasBean) {
        String name = isZh ? areasBean.getCn_name() : areasBean.getEn_name();
        return name == null ? "" : name;
    }

    /**
     * 按名称、拼音首字母或区号过滤
     */
    private void filterData(String filterStr) {
        // Runs on every text change. Clearing the field restores the full sorted list.
        mShowList.clear();
        if (TextUtils.isEmpty(filterStr)) {
            mShowList.addAll(mAllList);
        } else {
            // A row matches when its name contains the text (ignoring case), its initials start
            // with it, or its ac starts with it after any + is removed. For example, typing +85
            // compares 85 against each ac, while the two name tests still use +85.
            String upper = filterStr.toUpperCase(Locale.ROOT);
            for (CountryCodeBean.AreasBean areasBean : mAllList) {
                if (showName(areasBean).toUpperCase(Locale.ROOT).contains(upper)
                        || PinyinUtils.getFirstSpell(showName(areasBean)).toUpperCase(Locale.ROOT).startsWith(upper)
                        || (areasBean.getAc() != null && areasBean.getAc().startsWith(filterStr.replace("+", "")))) {
                    mShowList.add(areasBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onSelect(CountryCodeBean.AreasBean areasBean) {
        String nc = areasBean.getNc();
        Intent intent = new Intent();
        // ac goes back with a leading +, for example 86 becomes +86. LoginByPhoneActivity strips
        // the + again.
        intent.putExtra("ac", "+" + areasBean.getAc());
        intent.putExtra("nc", nc);
        intent.putExtra("cns_name", areasBean.getCn_name());
        intent.putExtra("ens_name", areasBean.getEn_name());
        // 备注信息，0代表支持验证码
        intent.putExtra("isSupportCode", MMKV.defaultMMKV().getInt(nc + "code", -1) == 0);
        if (intype != 9 && intype != 10) {
            // 选择数据中心: 切换域名, 登录时不再按账号查询域名
            Constants.isCountryClick = true;
            DisplayDomainUtils.getInstance().domainChanged(areasBean);
        }
        setResult(intype == 10 ? 9 : 1, intent);
        finish();
    }

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED with null data.
     */
    public void onClick() {
        finish();
    }

    private class CountryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mShowList.size();
        }

        @Override
        public Object getItem(int position) {
            return mShowList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CountryItemBinding binding;
            // Rows are recycled: the binding is kept as the view's tag and reused. That is why
            // every field, including catalog visibility, is set again below.
            if (convertView == null) {
                binding = CountryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (CountryItemBinding) convertView.getTag();
            }
            CountryCodeBean.AreasBean areasBean = mShowList.get(position);
            String letter = areasBean.getSortLetters();
            // 每组第一项显示字母
            if (position == 0 || !letter.equals(mShowList.get(position - 1).getSortLetters())) {
                // For example, sort letters A, A, B show a header on rows 0 and 2 only.
                binding.catalog.setVisibility(View.VISIBLE);
                binding.catalog.setText(letter);
            } else {
                binding.catalog.setVisibility(View.GONE);
            }
            binding.countryName.setText(showName(areasBean));
            binding.countryAc.setText("+" + areasBean.getAc());
            return convertView;
        }
    }
}
