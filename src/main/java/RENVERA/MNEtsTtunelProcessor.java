package RENVERA;

import RENVERA.inface.IMNEtsTunnelFace;

import java.util.ArrayList;

/**
 * ET隧道数据回调分发: MNJni 的回调交给已注册的观察者，按注册顺序逐个通知。
 */
public class MNEtsTtunelProcessor {
	private ArrayList<IMNEtsTunnelFace> observers = new ArrayList<IMNEtsTunnelFace>();

	private MNEtsTtunelProcessor() {
	}

	public static MNEtsTtunelProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static final MNEtsTtunelProcessor etsProcessor = new MNEtsTtunelProcessor();
	}

	public void register(IMNEtsTunnelFace o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}
	}

	public void unregister(IMNEtsTunnelFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}
	}

	public void OnEtsTunnel(String lpDeviceName, String lpBody, int iType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnEtsTunnel(lpDeviceName, lpBody, iType);
			}
		}
	}
}
