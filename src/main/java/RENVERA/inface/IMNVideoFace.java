package RENVERA.inface;

/**
 * Raw media callbacks. Video frames carry encoded bytes and separate Y, U and V buffers with their
 * strides, plus size, rates, timing and error flags. Audio, flow control and panorama task status
 * arrive here too.
 */
public interface IMNVideoFace {
	/** 裸视频数据回传方法 */
	void OnVideoDataByte(long nInstance, int lHandle, long lframe, int ntype, byte[] strdata, int nlen, 
							byte[] pbyYBufAddr, byte[] pbyUBufAddr, byte[] pbyVBufAddr,
							int dwY, int dwU, int dwV,
							int width, int height,
							int fps, int vbps, int abps,
							int ndts, int npts,
							int hardware, int codec,
							int berrorFrame, long dropFrame, long timestamp);

	/** 裸音频数据回传方法 */
	void OnAudioDataByte(long nInstance, int lHandle, long lframe, byte[] strdata, int nlen, int mode);
	
	/** 视频流量控制回传方法 */
	void OnSessionCtrl(long uTaskID, int Channel, int Type, String lpBody, int iType);

	/**
	 * @brief 全景图录像任务状态回调
	 * @param uTaskID 任务ID
	 * @param uEventSeq 事件序号
	 * @param nStatus 0 - 任务执行中，1 - 任务已完成，2 - 网络错误， 3 - 执行错误
	 * @param nProgress 执行进度（0.0 ~ 100.0）
	 */
	void OnTaskStatus(long uTaskID, long uEventSeq, int nStatus, float nProgress);

}
