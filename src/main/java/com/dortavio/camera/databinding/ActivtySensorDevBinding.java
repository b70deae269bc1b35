/*
 * Wraps an inflated sensor screen layout and exposes its eight LineChart views, text views,
 * containers, vertical text view and ViewPager as final fields, so callers need no findViewById
 * calls of their own. Both inflate overloads end in bind, which looks up every child by id in a
 * fixed order. Only when all nineteen children are found does bind call the private constructor;
 * otherwise it throws with the name of the first missing id. The layout root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilalix.views.VerticalTextview;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.sensor.LineChart;

public final class ActivtySensorDevBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chartZhou;

  @NonNull
  public final LineChart chartpmDay;

  @NonNull
  public final LineChart chartqDay;

  @NonNull
  public final LineChart chartqZhou;

  @NonNull
  public final LineChart chartsDay;

  @NonNull
  public final LineChart chartsZhou;

  @NonNull
  public final LineChart chartwdDay;

  @NonNull
  public final LineChart chartwdZhou;

  @NonNull
  public final LinearLayout llWTip;

  @NonNull
  public final TextView senDay;

  @NonNull
  public final LinearLayout senWData;

  @NonNull
  public final TextView senWDay;

  @NonNull
  public final TextView senWZhou;

  @NonNull
  public final LinearLayout senZData;

  @NonNull
  public final TextView senZhou;

  @NonNull
  public final TextView sensorQuery;

  @NonNull
  public final TextView sensorQuest;

  @NonNull
  public final VerticalTextview vcalTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked are non-null.
   */
  private ActivtySensorDevBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chartZhou,
      @NonNull LineChart chartpmDay, @NonNull LineChart chartqDay, @NonNull LineChart chartqZhou,
      @NonNull LineChart chartsDay, @NonNull LineChart chartsZhou, @NonNull LineChart chartwdDay,
      @NonNull LineChart chartwdZhou, @NonNull LinearLayout llWTip, @NonNull TextView senDay,
      @NonNull LinearLayout senWData, @NonNull TextView senWDay, @NonNull TextView senWZhou,
      @NonNull LinearLayout senZData, @NonNull TextView senZhou, @NonNull TextView sensorQuery,
      @NonNull TextView sensorQuest, @NonNull VerticalTextview vcalTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chartZhou = chartZhou;
    this.chartpmDay = chartpmDay;
    this.chartqDay = chartqDay;
    this.chartqZhou = chartqZhou;
    this.chartsDay = chartsDay;
    this.chartsZhou = chartsZhou;
    this.chartwdDay = chartwdDay;
    this.chartwdZhou = chartwdZhou;
    this.llWTip = llWTip;
    this.senDay = senDay;
    this.senWData = senWData;
    this.senWDay = senWDay;
    this.senWZhou = senWZhou;
    this.senZData = senZData;
    this.senZhou = senZhou;
    this.sensorQuery = sensorQuery;
    this.sensorQuest = sensorQuest;
    this.vcalTv = vcalTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtySensorDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtySensorDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the call returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params, and attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activty_sensor_dev, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent makes this line
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtySensorDevBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each findViewById, after a
    // break it still names the view that was missing.
    int id;
    // Leaving this labelled block with break skips the constructor and falls through to the throw
    // below, so the first null lookup ends the search. For example, if all eight charts and
    // ll_w_tip are found but sen_day is not, id equals R.id.sen_day when the break runs, and the
    // message names sen_day and no later view.
    missingId: {
      id = R.id.chartZhou;
      LineChart chartZhou = rootView.findViewById(id);
      if (chartZhou == null) {
        break missingId;
      }

      id = R.id.chartpmDay;
      LineChart chartpmDay = rootView.findViewById(id);
      if (chartpmDay == null) {
        break missingId;
      }

      id = R.id.chartqDay;
      LineChart chartqDay = rootView.findViewById(id);
      if (chartqDay == null) {
        break missingId;
      }

      id = R.id.chartqZhou;
      LineChart chartqZhou = rootView.findViewById(id);
      if (chartqZhou == null) {
        break missingId;
      }

      id = R.id.chartsDay;
      LineChart chartsDay = rootView.findViewById(id);
      if (chartsDay == null) {
        break missingId;
      }

      id = R.id.chartsZhou;
      LineChart chartsZhou = rootView.findViewById(id);
      if (chartsZhou == null) {
        break missingId;
      }

      id = R.id.chartwdDay;
      LineChart chartwdDay = rootView.findViewById(id);
      if (chartwdDay == null) {
        break missingId;
      }

      id = R.id.chartwdZhou;
      LineChart chartwdZhou = rootView.findViewById(id);
      if (chartwdZhou == null) {
        break missingId;
      }

      id = R.id.ll_w_tip;
      LinearLayout llWTip = rootView.findViewById(id);
      if (llWTip == null) {
        break missingId;
      }

      id = R.id.sen_day;
      TextView senDay = rootView.findViewById(id);
      if (senDay == null) {
        break missingId;
      }

      id = R.id.sen_w_data;
      LinearLayout senWData = rootView.findViewById(id);
      if (senWData == null) {
        break missingId;
      }

      id = R.id.sen_w_day;
      TextView senWDay = rootView.findViewById(id);
      if (senWDay == null) {
        break missingId;
      }

      id = R.id.sen_w_zhou;
      TextView senWZhou = rootView.findViewById(id);
      if (senWZhou == null) {
        break missingId;
      }

      id = R.id.sen_z_data;
      LinearLayout senZData = rootView.findViewById(id);
      if (senZData == null) {
        break missingId;
      }

      id = R.id.sen_zhou;
      TextView senZhou = rootView.findViewById(id);
      if (senZhou == null) {
        break missingId;
      }

      id = R.id.sensor_query;
      TextView sensorQuery = rootView.findViewById(id);
      if (sensorQuery == null) {
        break missingId;
      }

      id = R.id.sensor_quest;
      TextView sensorQuest = rootView.findViewById(id);
      if (sensorQuest == null) {
        break missingId;
      }

      id = R.id.vcal_tv;
      VerticalTextview vcalTv = rootView.findViewById(id);
      if (vcalTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view exception.
      return new ActivtySensorDevBinding((RelativeLayout) rootView, chartZhou, chartpmDay,
          chartqDay, chartqZhou, chartsDay, chartsZhou, chartwdDay, chartwdZhou, llWTip, senDay,
          senWData, senWDay, senWZhou, senZData, senZhou, sensorQuery, sensorQuest, vcalTv,
          viewPager);
    }
    // Turns the numeric id into its resource name so the error reads as, for example, "Missing
    // required view with ID: com.dortavio.camera:id/chartZhou".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
