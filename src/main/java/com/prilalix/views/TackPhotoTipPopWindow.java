/*
 * Shows a full-screen, frameless dialog that pages through four sample photos and updates a
 * caption, four position dots and a start button as the user swipes. The pager adapter builds one
 * ImageView per entry of _mImageList, and the page-change listener passes each newly selected
 * position to setSelected. While the view exists, translucent status and navigation flags are set
 * on the host activity's window, and onDestroyView clears only the flags it added. The skip text
 * and the start button both report to the one OnJumpClickLinstener set by the caller.
 */
package com.prilalix.views;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortavio.camera.R;

import java.util.ArrayList;
import java.util.List;

public class TackPhotoTipPopWindow extends DialogFragment {
	/**
	 * Set in onCreateView and released in onDestroyView; the bound view fields are valid only
	 * between those two calls.
	 */
	Unbinder unbinder;
	@BindView(R.id.tv_jump_over)
	TextView tvJumpOver;
	@BindView(R.id.iv_one)
	ImageView ivOne;
	@BindView(R.id.iv_two)
	ImageView ivTwo;
	@BindView(R.id.iv_three)
	ImageView ivThree;
	@BindView(R.id.iv_four)
	ImageView ivFour;
	@BindView(R.id.tv_photo_tip)
	TextView tvPhotoTip;
	@BindView(R.id.bt_is_start)
	Button btIsStart;
	@BindView(R.id.ll_point_lay)
	LinearLayout llPointLay;
	/**
	 * Page drawables in page order; the page count is this list's size, and each onCreateView
	 * refills it with four ids.
	 */
	private List<Integer> _mImageList = new ArrayList<>();
	private ViewPager mViewPager;
	private int selected = 0;
	private ImageView photoView = null;
	/**
	 * Holds the flags this dialog turned on in the activity window, so onDestroyView can clear
	 * exactly those.
	 */
	private int mAddedWindowFlags = 0;

	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		//宽高均设置为屏幕尺寸。
		int screenWidth = displaymetrics.widthPixels;
		int screenHight = displaymetrics.heightPixels;
		getDialog().getWindow().setLayout(screenWidth, screenHight);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No frame plus the translucent theme, together with the layout set in onStart, lets the
		// dialog cover the whole screen.
		setStyle(STYLE_NO_FRAME, R.style.TranslucentNoTitle);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.take_photo_tip_pop_w, container);
		unbinder = ButterKnife.bind(TackPhotoTipPopWindow.this, v);

		// Cleared first so that a recreated view does not append a second set of ids.
		_mImageList.clear();
		_mImageList.add(R.mipmap.add_family_front);
		_mImageList.add(R.mipmap.add_family_side);
		_mImageList.add(R.mipmap.add_family_down);
		_mImageList.add(R.mipmap.add_family_up);
		selected = 0;
		mViewPager = (ViewPager) v.findViewById(R.id.view_pager);
		//适配器
		mViewPager.setAdapter(new SamplePagerAdapter());
		mViewPager.setCurrentItem(selected);
		mViewPager.setBackgroundColor(Color.BLACK);

		// The listener is attached after setCurrentItem, so the initial page 0 never reaches
		// setSelected; the first call comes from a later page change.
		mViewPagerPageChangeListener();

		// These flags go on the host activity window; the ones not already set there are cleared
		// again in onDestroyView.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Example: if the activity already has the translucent-status flag but not the
			// navigation one, the inverted flags keep only the navigation bit, so only that bit is
			// recorded.
			mAddedWindowFlags = ~getActivity().getWindow().getAttributes().flags
					& (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Zero means nothing was added, either on older SDKs or when both flags were already set.
		if (mAddedWindowFlags != 0) {
			getActivity().getWindow().clearFlags(mAddedWindowFlags);
			mAddedWindowFlags = 0;
		}
		unbinder.unbind();
	}

	class SamplePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return _mImageList.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			int data = _mImageList.get(position);
			if (null != photoView) {
				photoView.clearAnimation();
				photoView = null;
			}
			// The container is the pager, so each time a page is built this replaces the black
			// background set in onCreateView.
			container.setBackground(ContextCompat.getDrawable(
					getContext(), R.drawable.bg_photo_pop_normal));
			photoView = new ImageView(container.getContext());
			photoView.setImageResource(data);
			container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Indices 0 to 2 keep the dot row and hide the start button; any other value, in practice the
	 * last page 3, shows the button in place of the dots.
	 */
	private void setSelected(int position) {
		if (position == 0) {
			tvPhotoTip.setText(R.string.positive_picture);
			ivOne.setImageResource(R.mipmap.add_family_point_selected);
			ivTwo.setImageResource(R.mipmap.add_family_point);
			ivThree.setImageResource(R.mipmap.add_family_point);
			ivFour.setImageResource(R.mipmap.add_family_point);
			btIsStart.setVisibility(View.GONE);
			llPointLay.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			tvPhotoTip.setText(R.string.side_photos);
			ivOne.setImageResource(R.mipmap.add_family_point);
			ivTwo.setImageResource(R.mipmap.add_family_point_selected);
			ivThree.setImageResource(R.mipmap.add_family_point);
			ivFour.setImageResource(R.mipmap.add_family_point);
			btIsStart.setVisibility(View.GONE);
			llPointLay.setVisibility(View.VISIBLE);
		} else if (position == 2) {
			tvPhotoTip.setText(R.string.low_head_photograph);
			ivOne.setImageResource(R.mipmap.add_family_point);
			ivTwo.setImageResource(R.mipmap.add_family_point);
			ivThree.setImageResource(R.mipmap.add_family_point_selected);
			ivFour.setImageResource(R.mipmap.add_family_point);
			btIsStart.setVisibility(View.GONE);
			llPointLay.setVisibility(View.VISIBLE);
		} else {
			tvPhotoTip.setText(R.string.photo_of_45_degrees);
			ivOne.setImageResource(R.mipmap.add_family_point);
			ivTwo.setImageResource(R.mipmap.add_family_point);
			ivThree.setImageResource(R.mipmap.add_family_point);
			ivFour.setImageResource(R.mipmap.add_family_point_selected);
			btIsStart.setVisibility(View.VISIBLE);
			llPointLay.setVisibility(View.GONE);
		}
	}

	/**
	 * Only onPageSelected changes the UI; the scroll-state callback just logs.
	 */
	private void mViewPagerPageChangeListener() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				Log.i("TackPhotoTipPopWindow", "onPageSelected position = " + position);
				setSelected(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Log.i("TackPhotoTipPopWindow", "onPageScrollStateChanged state = " + state);
			}
		});
	}

	/**
	 * Bound to both the skip text and the start button; with no listener set, a click does
	 * nothing.
	 */
	@OnClick({R.id.tv_jump_over, R.id.bt_is_start})
	public void onClick() {
		if (null != mLinster)
			mLinster.onJumpClick();
	}

	public void setTvJumpLinstener(OnJumpClickLinstener mLinster) {
		this.mLinster = mLinster;
	}

	private OnJumpClickLinstener mLinster;

	public interface OnJumpClickLinstener {
		public void onJumpClick();
	}
}
