/*
 * Holds one alarm time as a string together with the alarm messages that share it, plus an int
 * position. The message list is created once with the object and stays the same list; the
 * constructor and setMessages only clear and refill it. EventFragmentTools adds to it through
 * getMessages.
 */
package com.dortavio.camera.presenter.tools;

import com.dortavio.camera.bean.AlarmsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance also serializes its AlarmsBean list, so those elements must be
 * Serializable too.
 */
public class SameTimeMessage implements Serializable{

	public static final String KEY = "SameTimeMessage";

	/**用来序列化数据的*/
	private static final long serialVersionUID = 1L;

	/**消息时间*/
	private String time;
	/**消息说明*/
	private List<AlarmsBean> messages = new ArrayList<AlarmsBean>();

	/**位置*/
	private int position;

	public SameTimeMessage() {
		super();
	}

	/**
	 * Starts the bucket with exactly one message; time is the grouping key compared by
	 * EventFragmentTools.
	 */
	public SameTimeMessage(String time,AlarmsBean message){
		this.messages.clear();
		this.messages.add(message);
		this.time = time;
	}

	/**设置时间*/
	public void setTime(String time){
		this.time = time;
	}

	/**获取时间*/
	public String getTime(){
		return time;
	}

	/**设置消息列表*/
	public void setMessages(List<AlarmsBean> messages){
		// Copies the elements into this object's own list, so later changes to the argument list
		// do not show up here.
		this.messages.clear();
		this.messages.addAll(messages);
	}

	/**添加一个消息*/
	public void addMessage(AlarmsBean message){
		this.messages.add(message);
	}

	/**获取消息集合*/
	public List<AlarmsBean> getMessages(){
		// Returns the live list, so callers such as EventFragmentTools change this bucket
		// directly.
		return messages;
	}
	/**清除*/
	public void clear(){
		// Resets time to "" and position to -1, while the default constructor leaves time null and
		// position 0.
		this.messages.clear();
		this.time="";
		this.position=-1;
	}
	/**
	 * Position is only stored here; no method in this class reads or checks it.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

}
