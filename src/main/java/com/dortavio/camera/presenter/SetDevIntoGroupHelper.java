/*
 * Puts the device named by sn into the group id last stored under home_last_lable_id, then
 * continues through the abstract setDevIntoGroupSuc in every case. setDevIntoGroupBySn either goes
 * straight to that method or asks a SetDevIntoGroupViewModel, which reports back through this
 * class acting as its callback; both of those outcomes also end in setDevIntoGroupSuc.
 */
package com.dortavio.camera.presenter;

import android.text.TextUtils;

import com.kotlin.presenter.labels.SetDevIntoGroupCallBack;
import com.kotlin.presenter.labels.SetDevIntoGroupViewModel;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;

import java.util.ArrayList;

public abstract class SetDevIntoGroupHelper extends BaseHelper implements SetDevIntoGroupCallBack {

	private String TAG = this.getClass().getSimpleName();
	@Override
	public void SetDevIntoGroupSuc() {
		LogUtil.i(TAG, "AddDevHelper === 向组中插入设备成功() ===");
		setDevIntoGroupSuc();
	}

	@Override
	public void SetDevIntoGroupFailed() {
		LogUtil.i(TAG, "AddDevHelper === 向组中插入设备失败() ===");
		//失败时也按成功继续后续流程
		setDevIntoGroupSuc();
	}

	SetDevIntoGroupViewModel setDevIntoGroupViewModel = null;
	/**
	 * 将设备加入上次选中的分组，未选分组时直接按成功处理
	 * @param sn
	 */
	public void setDevIntoGroupBySn(String sn){
		String group = MMKVUtil.getString("home_last_lable_id","");
		LogUtil.i(TAG, "AddDevHelper === setDevIntoGroupBySn("+group+") ===");
		// An empty sn, no stored group, or the ALL group skips the request and continues
		// synchronously.
		if(TextUtils.isEmpty(sn) || TextUtils.isEmpty(group) || "ALL".equals(group)){
			setDevIntoGroupSuc();
		}else{
			if (setDevIntoGroupViewModel == null){
				// Created once on first use and reused afterwards, with this object as the
				// callback that receives the result.
				setDevIntoGroupViewModel = new SetDevIntoGroupViewModel(this);
			}
			ArrayList<String> snList = new ArrayList<>();
			snList.add(sn);
			setDevIntoGroupViewModel.setDevIntoGroup(group,snList,1);
		}
	}
	public abstract void setDevIntoGroupSuc();
}
