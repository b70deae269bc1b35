/*
 * Runs the ping command from the intent extras as a separate process and streams its output line
 * by line into a text view. onCreate reads the extras and starts a worker thread. That thread
 * reads the process's standard output, posts each line as a what=10 message to a handler on the
 * main thread and sleeps between lines. The handler hides the loading label and appends the line.
 * onPause raises a flag that makes the worker close its streams and destroy the process at its
 * next line, and onDestroy destroys the process and interrupts the thread.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.StringTokenizer;

public class PingResult1Activity extends BaseActivity {
    private static final String tag = "TAG";
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    long delaytime = 0;
    Thread pingThread = null;
    /**
     * Written by the worker and read by onDestroy on the main thread, hence volatile.
     */
    volatile Process pingProcess = null;
    String lost = "";// 丢包率
    String delay = ""; // 延迟
    String ip_adress = "";// ip地址
    String countCmd = ""; // 执行的命令参数
    String sizeCmd = "";
    String timeCmd = "";
    String result = "";// 执行结果
    int status = -1;
    private int CHOOSE = 0;
    /**
     * Created in a field initializer, so it takes the looper of the thread that constructs the
     * activity, the main thread, and its messages run there.
     */
    MyWinHandlers handler = new MyWinHandlers(this);
    String ping,ip,count,size,time;//ping命令

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_pingresult);
        setTvTitle("Ping Result");
        Bundle data =  getIntent().getExtras();
        ping = data.getString("ping");
        ip = data.getString("ip");
        time = data.getString("time");
        size = data.getString("size");
        // Truncating cast: "1" gives 1 second, while a fractional value such as "0.5" becomes 0
        // and the loop does not pause.
        delaytime = (long) Double.parseDouble(time);


        // 开一个新的线程来 Ping IP
        pingThread = new Thread() {
            @Override
            public void run() {
                BufferedReader fp = null;
                BufferedReader fpErr = null;// 错误输出
                Process ping = null;
                try {
                    lost = delay = "";
                    // 调用系统的ping命令
                    ping = Runtime
                            .getRuntime()
                            .exec(pingArgs(PingResult1Activity.this.ping));
                    // Published before reading starts, so onDestroy can reach the process while
                    // this thread is blocked in readLine.
                    pingProcess = ping;

                    fp = new BufferedReader(new InputStreamReader(ping
                            .getInputStream()));

                    fpErr = new BufferedReader(new InputStreamReader(ping
                            .getErrorStream()));
                    String strLine = null;
                    while ((strLine = fp.readLine()) != null) {
                        // When the onPause flag is set, the streams are closed and the process
                        // destroyed, but the current line is still posted; the next readLine on
                        // the closed reader throws, and the catch and finally blocks end the
                        // thread.
                        if (isBlack) {
                            try {
                                fp.close();
                                fpErr.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (ping != null) {
                                ping.destroy();
                            }
                        }

                        // obtainMessage returns a pooled Message already aimed at the handler, so
                        // sendToTarget delivers it on the main thread.
                        Message msg =  handler.obtainMessage();
                        msg.obj = strLine + "\r\n";
                        msg.what = 10;
                        msg.sendToTarget();
                        result = result + strLine + "\n";
                        // For "4 packets transmitted, 4 received, 0% packet loss", i points at
                        // "received"; skipping its 8 letters plus ", " (10 chars) and ending after
                        // "%" yields "0%".
                        if (strLine.contains("packet loss")) {
                            int i = strLine.indexOf("received");
                            int j = strLine.indexOf("%");
                            lost = strLine.substring(i + 10, j + 1);
                        }
                        // For "rtt min/avg/max/mdev = 10.123/20.456/30.789/1.234 ms" the search
                        // starts at index 20, past the label's slashes, so the first slash found
                        // ends the minimum; the text up to the next dot is the whole part of the
                        // average, giving "20ms".
                        if (strLine.contains("avg")) {
                            int i = strLine.indexOf("/", 20);
                            int j = strLine.indexOf(".", i);
                            delay = strLine.substring(i + 1, j);
                            delay += "ms";
                        }
                        // With the default "time" of 1 this waits one second after each line; an
                        // interrupt from onDestroy ends the wait with InterruptedException, which
                        // is caught below.
                        sleep(delaytime * 1000);// 暂停
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every exit path, so the streams are closed and the process destroyed
                    // even after an exception; closing an already closed reader again has no
                    // effect.
                    try {
                        if (fp != null) {
                            fp.close();
                        }
                        if (fpErr != null) {
                            fpErr.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (ping != null) {
                        ping.destroy();
                    }
                }
            }
        };
        pingThread.start();// 开启Ping线程

    }


    /**
     * Splits the command on whitespace into an argument array for exec, which runs it without a
     * shell; "ping -c 2000  -i 1  -s 64 host" gives eight tokens. A null or blank command, or one
     * whose first token is not exactly "ping", throws IOException.
     */
    private static String[] pingArgs(String command) throws IOException {
        StringTokenizer st = new StringTokenizer(command == null ? "" : command);
        String[] args = new String[st.countTokens()];
        for (int i = 0; st.hasMoreTokens(); i++) {
            args[i] = st.nextToken();
        }
        if (args.length == 0 || !"ping".equals(args[0])) {
            throw new IOException("Not a ping command: " + command);
        }
        return args;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a flag: the worker acts on it when its next line arrives, so a readLine that is
        // already blocked is not woken by this.
        isBlack = true;
    }

    boolean isBlack = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the process ends its output, which unblocks a readLine in the worker; the
        // interrupt covers a worker that is waiting in sleep.
        if (pingProcess != null) {
            pingProcess.destroy();
        }
        if (pingThread != null) {
            pingThread.interrupt();
        }
    }

    /**
     * 避免handler引起的内存泄漏
     */
    private static class MyWinHandlers extends Handler {
        /**
         * The weak reference keeps a pending message from holding a destroyed activity; once it is
         * collected, get() returns null and the message is dropped.
         */
        private final WeakReference<PingResult1Activity> mActivity;

        public MyWinHandlers(PingResult1Activity activity) {
            mActivity = new WeakReference<PingResult1Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PingResult1Activity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 10) {
                    String line = (String) msg.obj;
                    // The loading label is hidden when the first line arrives; later lines find it
                    // already GONE.
                    if (activity.tvLoad.getVisibility() == View.VISIBLE) {
                        activity.tvLoad.setVisibility(View.GONE);
                    }
                    activity.tvShow.append(line);
                }
            }

        }
    }

    @OnClick(R.id.tv_show)
    public void onClick() {

    }

}
