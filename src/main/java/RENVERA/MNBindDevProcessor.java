package RENVERA;

import RENVERA.inface.IMNBindDeviceFace;

import java.util.ArrayList;

/**
 * 设备绑定请求回调分发: MNJni 的回调交给已注册的观察者，按注册顺序逐个通知。
 */
public class MNBindDevProcessor {
	private ArrayList<IMNBindDeviceFace> observers = new ArrayList<IMNBindDeviceFace>();

	private MNBindDevProcessor() {
	}

	public static MNBindDevProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static final MNBindDevProcessor etsProcessor = new MNBindDevProcessor();
	}

	public void register(IMNBindDeviceFace o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}
	}

	public void unregister(IMNBindDeviceFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}
	}

	public void OnRequestToBindDevice(String lpBody, int iType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnRequestToBindDevice(lpBody, iType);
			}
		}
	}
}
