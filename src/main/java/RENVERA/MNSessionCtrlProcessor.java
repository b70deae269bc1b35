package RENVERA;

import RENVERA.inface.MNSessionCtrlFace;

import java.util.ArrayList;

/**
 * 人脸组控制命令回调分发: MNJni 的回调交给已注册的观察者，按注册顺序逐个通知。
 */
public class MNSessionCtrlProcessor {
	private ArrayList<MNSessionCtrlFace> observers = new ArrayList<MNSessionCtrlFace>();

	private MNSessionCtrlProcessor() {
	}

	public static MNSessionCtrlProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static final MNSessionCtrlProcessor etsProcessor = new MNSessionCtrlProcessor();
	}

	public void register(MNSessionCtrlFace o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}
	}

	public void unregister(MNSessionCtrlFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}
	}

	public void OnSessionCtrl(long uTaskID, int Channel, int Type, String lpBody, int iType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnSessionCtrl(uTaskID, Channel, Type, lpBody, iType);
			}
		}
	}
}
