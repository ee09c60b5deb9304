/*
 * Tracks device connectivity and tells registered listeners whether the network actually reaches
 * the internet, not just whether a link exists. start sets up a main-looper handler and an
 * executor, then registers a receiver whose connectivity broadcasts call checkNetwork. With no
 * active network, listeners hear NETWORK_NONE at once; otherwise scheduleCheck submits the shared
 * check task, which pings the host in IP on a worker thread and posts a result task to the main
 * thread that calls notifyListeners. A new check cancels the one in flight and drops any
 * undelivered result, so only the latest outcome reaches listeners. stop tears down the receiver,
 * executor and handler but keeps the listeners, and checks need start to have run first.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetworkHelper {

    public static final String TAG = "NetworkHelper";
    /**
     * Shared instance, created lazily by getInstance and never reset by stop.
     */
    public static NetworkHelper instance = null;
    //网络型号广播接收者
    public ConnectivityReceiver receiver;
    //网络监听器
    public List<NetworkListener> listeners;
    //异步任务线程池
    public ExecutorService executor;
    //异步处理句柄
    public Future checkFuture;
    //Handler对象
    public Handler handler;
    //网络检查回调任务
    public NetworkCheckTask checkTask;
    //联通性测试结果回调任务
    public NetworkCheckTask delayedTask;

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static NetworkHelper getInstance() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 添加网络状态监听器
     *
     * @param listener 监听器
     */
    public void addListener(NetworkListener listener) {
        // The list is created on demand.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // A listener already in the list is not added again, so it is not called twice for one
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Reads the active network and sorts it into WiFi, mobile or other; a connected network only
     * starts a reachability check, and the listeners hear the outcome later from the result task.
     */
    public void checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
            // 网络连接状态
            boolean isConnected = mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                HttpLogger.info(TAG, "当前网络处于WiFi状态,连接状态：" + isConnected);
                if (!isConnected) {
                    notifyListeners(NetworkType.NETWORK_WIFI, false);
                } else {
                    scheduleCheck(NetworkType.NETWORK_WIFI, true);
                }
            } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                HttpLogger.info(TAG, "当前网络处于移动网状态,连接状态：" + isConnected);
                if (!isConnected) {
                    notifyListeners(NetworkType.NETWORK_MOBILE, false);
                } else {
                    scheduleCheck(NetworkType.NETWORK_MOBILE, true);
                }
            } else {
                HttpLogger.info(TAG, "当前网络处于未知网状态,连接状态：" + isConnected);
                if (!isConnected) {
                    notifyListeners(NetworkType.NETWORK_OTHER, false);
                } else {
                    scheduleCheck(NetworkType.NETWORK_OTHER, true);
                }
            }
        } else {
            // No active network, or one not connected, needs no ping, so listeners are told
            // NETWORK_NONE and false right away on the calling thread.
            HttpLogger.info(TAG, "暂无任何网络状态");
            notifyListeners(NetworkType.NETWORK_NONE, false);
        }
    }

    /**
     * Starts the ping phase on the executor; before start, or after stop, executor and handler are
     * null and the call returns without notifying anyone.
     */
    public final void scheduleCheck(NetworkType networkType, boolean isConnected) {
        if (executor == null || handler == null) {
            return;
        }
        // The first check creates the task with stage -1, which is what makes run ping rather than
        // notify.
        if (checkTask == null) {
            checkTask = new NetworkCheckTask(-1, networkType, isConnected);
        } else {
            HttpLogger.info(TAG, "1--------checkNetworkOnline,连接状态：" + isConnected);
            // Interrupting the running check makes its ping catch InterruptedException and post
            // nothing, so a stale result cannot arrive after this newer check.
            if (checkFuture != null && !checkFuture.isCancelled()) {
                boolean result = checkFuture.cancel(true);
                HttpLogger.info(TAG, "2--------checkNetworkOnline,取消结果：" + result);
            }
            checkFuture = null;
            // A result already posted but not yet run is dropped, so listeners never see the old
            // network's outcome once a newer check has begun.
            if (handler != null && delayedTask != null) {
                handler.removeCallbacks(delayedTask);
            }
            // Reuses the one task object and keeps its stage at -1, because update leaves stage
            // untouched.
            checkTask.update(networkType, isConnected);
        }
        checkFuture = executor.submit(checkTask);
    }

    /**
     * One class serves both phases, chosen by stage: a negative stage pings on the executor, and
     * zero or more notifies listeners from the handler.
     */
    public class NetworkCheckTask implements Runnable {
        public int stage;
        public NetworkType networkType;
        public boolean isConnected;

        public NetworkCheckTask(int stage, NetworkType netType, boolean connected) {
            this.stage = stage;
            this.networkType = netType;
            this.isConnected = connected;
        }

        public void update(NetworkType netType, boolean connected) {
            this.networkType = netType;
            this.isConnected = connected;
        }

        @Override
        public void run() {
            String netTypeStr = "未知网络";
            if (networkType == NetworkType.NETWORK_WIFI) {
                netTypeStr = "WIFI网络";
            } else if (networkType == NetworkType.NETWORK_MOBILE) {
                netTypeStr = "移动网络";
            }
            // Stage -1 comes from scheduleCheck and stage 0 from ping, so the first branch runs on
            // a worker thread and the second on the main thread.
            if (stage < 0) {
                HttpLogger.info(TAG, "测试开始：当前网络为" + netTypeStr + ",连通性是否正常：" + isConnected);
                ping(networkType);
            } else {
                HttpLogger.info(TAG, "测试结果：当前网络为" + netTypeStr + ",连通性是否正常：" + isConnected);
                notifyListeners(networkType, isConnected);
            }
        }
    }

    /**
     * Same ping phase as NetworkCheckTask, written as a Callable: call logs, pings the host and
     * returns null, leaving any result to the handler post inside ping.
     */
    public class CheckCallable implements Callable {
        public NetworkType netType;
        public boolean isConnected;
        public int stage;

        public CheckCallable(int stage, NetworkType netType, boolean connected) {
            this.stage = stage;
            this.netType = netType;
            this.isConnected = connected;
        }

        public void update(NetworkType netType, boolean connected) {
            this.netType = netType;
            this.isConnected = connected;
        }

        @Override
        public Object call() throws Exception {
            String netTypeStr = "未知网络";
            if (netType == NetworkType.NETWORK_WIFI) {
                netTypeStr = "WIFI网络";
            } else if (netType == NetworkType.NETWORK_MOBILE) {
                netTypeStr = "移动网络";
            }
            HttpLogger.info(TAG, "测试开始：当前网络为" + netTypeStr + ",连通性是否正常：" + isConnected);
            ping(netType);
            return null;
        }
    }

    /**
     * Must run before any check is scheduled; start calls it first.
     */
    public final void initExecutor(ExecutorService service) {
        handler = new Handler(Looper.getMainLooper());
        // A null service gives a new fixed pool of five threads; otherwise the given service is
        // used, and passing the one already set changes nothing.
        if (service == null) {
            executor = Executors.newFixedThreadPool(5);
        } else if (executor != service) {
            executor = service;
        }
    }

    /**
     * Ends the current check before telling listeners, so a ping still running for an older state
     * is interrupted and cannot post a second, conflicting result.
     */
    public final void notifyListeners(NetworkType type, boolean isConnected) {
        if (checkFuture != null && !checkFuture.isCancelled()) {
            checkFuture.cancel(true);
        }
        checkFuture = null;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Listeners run on the caller's thread: the main thread when the call comes from the
        // receiver or the handler, and whatever thread called checkNetwork directly otherwise.
        for (NetworkListener listener : listeners) {
            listener.onNetworkChanged(type, isConnected);
        }
    }

    /**
     * Sets up the executor and handler first, so checks started by the first broadcast can be
     * scheduled, then listens for connectivity broadcasts.
     */
    public void start(Context context, ExecutorService service) {
        initExecutor(service);
        receiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From Android O onward the registration uses the overload that takes an export flag;
        // older versions use the plain two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 移除网络状态监听器
     *
     * @param listener 监听器
     */
    public void removeListener(NetworkListener listener) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Host that ping targets; it is public and mutable, so changing it affects every later check.
     */
    public static String IP = "www.baidu.com";

    /**
     * ping "IP"
     * -c 是指ping的次数 3是指ping 3次
     * 结果通过Handler回调到主线程（线程被中断时不回调）
     */
    public final void ping(NetworkType netType) {
        // Blocks the calling thread, an executor worker when reached through the check task, until
        // the external ping process exits.
        long time0 = System.currentTimeMillis();
        Runtime runtime = Runtime.getRuntime();
        boolean ping;
        boolean completed = true;
        try {
            //ping的状态
            int status = runtime.exec("ping -c 3 " + IP).waitFor();
            HttpLogger.info(TAG, "Process:" + status + ",time:" + (System.currentTimeMillis() - time0));
            // An exit status of 0 counts as reachable; any other status counts as not reachable.
            ping = status == 0;
        } catch (IOException e) {
            e.printStackTrace();
            ping = false;
        } catch (InterruptedException e) {
            // Interruption means the check was cancelled, so completed is cleared and no result is
            // posted; an IOException still posts false.
            HttpLogger.info(TAG, "Process:线程被中断");
            ping = false;
            completed = false;
        }

        // After stop the handler is null, so a ping finishing after teardown delivers nothing.
        if (completed && handler != null) {
            if (delayedTask == null) {
                delayedTask = new NetworkCheckTask(0, netType, ping);
            } else {
                // A queued result that has not run yet is removed before its fields are
                // overwritten, so only the newest result is delivered.
                handler.removeCallbacks(delayedTask);
                delayedTask.update(netType, ping);
            }
            handler.post(delayedTask);
        }
    }

    /**
     * 释放资源
     *
     * @param context 上下文
     */
    public void stop(Context context) {
        // Unregistering fails if the receiver is not registered; the exception is logged and
        // teardown goes on.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                HttpLogger.error("HttpRequest", "-----------unregisterConnectionReceiver:" + e.getMessage());
            }
            receiver = null;
        }
        if (checkFuture != null && !checkFuture.isCancelled()) {
            checkFuture.cancel(true);
        }
        checkFuture = null;
        // shutdown stops new submissions; clearing the field makes later scheduleCheck calls
        // return early until start runs again.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        if (handler != null) {
            // A null token removes every pending callback and message, including a queued result
            // task.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Clearing both tasks makes the next start rebuild them with their stages, -1 and 0.
        checkTask = null;
        delayedTask = null;
        // The listeners stay: NetworkViewModels register once, outlive a recreated activity and
        // remove themselves in onCleared.
    }

    /**
     * 网络类型
     */
    public enum NetworkType {

        /**
         * 无网络
         */
        NETWORK_NONE,
        /**
         * 移动网络
         */
        NETWORK_MOBILE,
        /**
         * WiFi网络
         */
        NETWORK_WIFI,
        /**
         * 未知网络
         */
        NETWORK_OTHER;

        /**
         * 获得所有网络类型
         */
        public static NetworkType[] getAll() {
            // Returns a new array on each call, in declaration order, so callers may change it
            // without affecting each other.
            return new NetworkType[]{
                    NETWORK_NONE,
                    NETWORK_MOBILE,
                    NETWORK_WIFI,
                    NETWORK_OTHER
            };
        }
    }

    /**
     * 网络广播接收器
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity action is handled; checkNetwork gets the context that received
            // the broadcast.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                checkNetwork(context);
            }
        }
    }

    /**
     * 网络监听器
     */
    public interface NetworkListener {

        /**
         * 网络变化回调
         *
         * @param netWorkType 网络类型
         * @param isConnected    是否已连接
         */
        void onNetworkChanged(NetworkType netWorkType, boolean isConnected);
    }
}
