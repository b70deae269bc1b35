package RENVERA;

import RENVERA.inface.IMNRingFace;

import java.util.ArrayList;

/**
 * 设备振铃和上线回调分发: MNJni 的回调交给已注册的观察者，按注册顺序逐个通知。
 */
public class MNRingProcessor {
	private ArrayList<IMNRingFace> observers = new ArrayList<IMNRingFace>();

	private MNRingProcessor() {
	}

	public static MNRingProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static final MNRingProcessor etsProcessor = new MNRingProcessor();
	}

	public void register(IMNRingFace o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}
	}

	public void unregister(IMNRingFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}
	}

	public void OnRingCall(String lpBody, int iType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnRingCall(lpBody, iType);
			}
		}
	}

	public void OnDevOnline(String lpBody, int iType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnDevOnline(lpBody, iType);
			}
		}
	}
}
