/*
 * Keeps the app's single server connection in two stages: a lookup socket (GetServerSocket to the
 * configured Dns address) comes first, then initMainSocket opens the main SocketThread to a given
 * ip and port and drops the lookup socket. sendPacketToService queues outgoing packets on the
 * output thread when the main channel is connected; otherwise it buffers them and starts a
 * reconnect. onSocketConnnected then starts the heartbeat and output thread and flushes that
 * buffer. Incoming packets reach packetDispatch, which hands each to the manager for its command
 * id. The isConnecting flag gates every new lookup, and reset and doOnStart clear the shared
 * socket state before a fresh attempt.
 */
package com.jalreza.teacher.manager;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.HeartbeatRep;
import com.jalreza.flat.system.HeartbeatReq;
import com.jalreza.student.manager.ChangeCustomerComplaintManager;
import com.jalreza.student.manager.StuExerciseManager;
import com.jalreza.student.manager.StuWrongTopicManager;
import com.jalreza.student.manager.StudentRatingTaskDetailManager;
import com.jalreza.student.manager.StudentRatingTaskDetailSaveResultManager;
import com.jalreza.student.manager.StudentRatingTaskManager;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.service.handler.GetDataServerSocketHandler;
import com.jalreza.teacher.service.handler.SocketHandler;
import com.jalreza.teacher.service.socket.GetServerSocket;
import com.jalreza.teacher.service.socket.ReconnectionThread;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.service.socket.SocketOutputThread;
import com.jalreza.teacher.service.socket.SocketThread;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.utils.TimeUtil;
import com.jalreza.util.JavaToFlat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SocketManager extends BaseManager {
    private static final String TAG = "SocketManager";
    private static SocketManager manager = null;   //管理器
    /**
     * Built with the default constructor, so it posts to the Looper of the thread that first
     * initialises this class, and the heartbeat runnable runs there.
     */
    static final Handler handler = new Handler();//心跳包handler
    /**
     * Serves both as the heartbeat period and as the idle threshold, 60 000 ms.
     */
    final int time = 1000 * 60; //间隔时间
    int heartbeatCount = 0;

    private GetDataServerSocketHandler getDataServerHandler;

    private GetServerSocket getServerSocket;
    private SocketThread socketThread = null;
    private SocketOutputThread mOutThread = null;  //发送线程
    private ReconnectionThread reconnectionThread; //重连线程
    private boolean isConnecting = false;  //是否在连接
    public boolean isInitialized = false;  //是否已初始化

    private Packet packet;

    /**
     * Kept in send order and emptied only by onSocketConnnected.
     */
    private List<Packet> packets = new ArrayList<Packet>();   //用于在未建立连接的状态下存储发送的packet对象
    /**
     * Updated on every queued send and by the heartbeat runnable; a heartbeat goes out only when
     * more than time has passed since this value.
     */
    public long lastSendPackettime = 0;

    private SocketEvent socketStatus = SocketEvent.NONE;

    private Context mContext;

    private SocketManager() {
        mOutThread = new SocketOutputThread();
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean isConnecting) {
        this.isConnecting = isConnecting;
    }

    /**
     * Created on the first call; releaseInstance resets it but never clears it, so later calls
     * return the same object.
     */
    public static SocketManager instance() {
        if (manager == null) {
            manager = new SocketManager();
        }
        return manager;
    }

    /**
     * 启动发送线程
     */
    private void startThreads() {
        // A Thread can be started only once, so an output thread that is not alive is replaced by
        // a new one before starting; the thread made in the constructor is never started itself.
        if (!mOutThread.isAlive()) {
            mOutThread = new SocketOutputThread();
            mOutThread.start();
            mOutThread.setStart(true);
        }
    }

    /**
     * 停止发送线程
     */
    public void stopThreads() {
        if (null != mOutThread) {
            // Only flags the thread to stop; the object stays referenced, and startThreads
            // replaces it once it is no longer alive.
            mOutThread.setStart(false);
        }
    }

    /**
     * 释放管理器
     */
    public static void releaseInstance() {
        if (manager != null) {
            // reset closes sockets and clears state, but manager keeps pointing at the same
            // instance.
            manager.reset();
        }
    }

    public SocketThread getSocketThread() {
        return socketThread;
    }

    public void setSocketThread(SocketThread socketThread) {
        this.socketThread = socketThread;
    }


    @Override
    public void doOnStart(Context context) {
        mContext = context;
        if (null != getDataServerHandler) {
            getDataServerHandler = null;
        }
        // Closed whether or not its channel is connected.
        if (null != socketThread) {
            socketThread.close();
            socketThread = null;
        }
        // The lookup socket is closed here only when its channel is connected. An unconnected one
        // survives until initGetServerSocket below closes it, which it can do because isConnecting
        // has just been cleared.
        if (null != getServerSocket) {
            if (null != getServerSocket.getChannel() && getServerSocket.getChannel().isConnected()) {
                getServerSocket.close();
                getServerSocket = null;
            }
        }
        stopThreads();//停止发送线程
        isConnecting = false; //是否正在链接
        socketStatus = SocketEvent.NONE; //Socket状态设置为无状态
        // A new, unstarted thread; only startReconnectionThread starts one.
        reconnectionThread = new ReconnectionThread();  //初始化重连服务器线程
        // Failures while opening the lookup socket are printed and swallowed, leaving isConnecting
        // true if the failure came after initGetServerSocket set it.
        try {
            initGetServerSocket();//链接到获取数据服务器
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        try {
            if (null != getDataServerHandler) {
                getDataServerHandler = null;
            }
            // Unlike doOnStart, the lookup socket is closed here whether or not it is connected.
            if (null != getServerSocket) {
                getServerSocket.close();
                getServerSocket = null;
            }
            if (null != socketThread) {
                socketThread.close();
                socketThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The counter restarts, so the heartbeat log numbers each connection from 1.
        heartbeatCount = 0;
        isConnecting = false;
        stopThreads();//停止发送线程
        // Replaced with a fresh unstarted thread, which is what lets the isAlive check in
        // startReconnectionThread pass and start it.
        reconnectionThread = new ReconnectionThread();
        socketStatus = SocketEvent.NONE;
    }

    /**
     * 初始化获取数据服务器地址的GetServerSocket
     */
    public void initGetServerSocket() {
        // While isConnecting is true, repeated calls do nothing, including those from heartbeat,
        // reqDataServerAddrs and reconnectData.
        if (!isConnecting) {
            if (null != getServerSocket) {
                getServerSocket.close();
                getServerSocket = null;
            }
            // Set before the lookup thread starts, so a call arriving meanwhile is ignored.
            isConnecting = true;
            getDataServerHandler = new GetDataServerSocketHandler();
            getServerSocket = new GetServerSocket(SocketConstants.Dns_server_addr, SocketConstants.Dns_port, getDataServerHandler);
            getServerSocket.start();//开启分配服务器的线程
        }
    }

    public void startReconnectionThread() {
        // A reconnect thread still running is stopped, as reset drops it for a new one; reset runs
        // first so each reconnect attempt starts from closed sockets and a cleared isConnecting.
        if (null != reconnectionThread) {
            reconnectionThread.interrupt();
        }
        reset();
        // After reset, reconnectionThread is a new unstarted thread, so isAlive is false and the
        // thread is started here.
        synchronized (reconnectionThread) {
            if (null == reconnectionThread || !reconnectionThread.isAlive()) {
                reconnectionThread = new ReconnectionThread();
                reconnectionThread.start();
            }
        }
    }

    /**
     * 启动主链接  初始化Socket
     *
     * @param ip
     * @param port
     * @throws IOException
     */
    public void initMainSocket(String ip, int port) throws IOException {
        // Closing the lookup socket first means the lookup and main sockets are not both kept once
        // the main thread starts.
        if (getServerSocket != null) {   //先关闭获取数据服务器的线程
            getServerSocket.close();
            getServerSocket = null;
            getDataServerHandler = null;
        }
        // The main thread gets SocketHandler, unlike the lookup socket's
        // GetDataServerSocketHandler.
        socketThread = new SocketThread(ip, port, new SocketHandler());
        socketThread.start();
        setSocketThread(socketThread);
    }

    /**
     * 发送数据包，未连接时先缓存并启动重连
     */
    public void sendPacketToService(Packet packet) {
        // Example: three packets sent while disconnected each trigger startReconnectionThread,
        // which resets and restarts the reconnect thread. All three wait in packets until
        // onSocketConnnected queues them in the same order.
        if (null == socketThread ||
                null == socketThread.getChannel() || !socketThread.getChannel().isConnected()) {
            startReconnectionThread();  //启动重连线程
            packets.add(packet);
        } else {
            //添加到发送的队列
            mOutThread.addPacketToSendList(packet);
            // Recording the send time defers the heartbeat, since the runnable sends one only
            // after more than a minute without traffic.
            lastSendPackettime = TimeUtil.getCurrentTimeMillis();
        }
    }

    public void packetDispatch(Packet packet) {
        // A response carries the command id of its request, so each case matches a request id, for
        // example 146 from RecordManager and 112 from heartbeat; any other id is ignored.
        switch (packet.getCommandId()) {
            case 110: //登录
                LoginManager.instance().loginAterSucc(packet);
                break;
            case 112: //心跳包
                repHeatBeat(packet);  //解析心跳包
                break;
            case 116:
                HomePagerManager.getInstance().repQtiExamListServer(packet);//首页初始化
                break;
            case 118:
                MyQuestionChartManager.instance().repChartList(packet);
                break;
            case 120:
                BarStudentChartListManager.instance().repChartList(packet);
                break;
            case 122:
                PieChartListManager.instance().repChartList(packet); //饼状图初始化
                break;
            case 124: //提交考试数据
                CorrecTionManager.instance().repExamination(packet); //解析校正服务
                break;
            case 126: //提交学生批改结果
                CorrecTionManager.instance().repSaveStudentResult(packet);
                break;
            case 128:
                AchievementManager.instance().repChartList(packet);
                break;
            case 130:
                PwdSettingManager.instance().repChartList(packet);
                break;
            case 132:
                QtiExamStateManager.getInstance().repQtiExamListServer(packet);
                break;
            case 134:
                FavoritesManager.getInstance().favorBestRep(packet);//精选包
                break;
            case 144:
                StuExerciseManager.instance().repChartList(packet);//答疑
                break;
            case 146:
                RecordManager.getInstance().repQtiExamListServer(packet);//上传录音
                break;
            case 150:
                StuWrongTopicManager.instance().repChartList(packet);//学生错题
                break;
            case 152:
                AppUpDateManager.instance().getServiceVersion(packet); //获取服务器版本
                break;
            case 156:
                MineCollectedManager.instance().repFavQuestionList(packet);//我的收藏
                break;
            case 158:
                MediaListManager.instance().repFavQuestionList(packet);//最新评论（精选包）
                break;
            case 160:
                ClassStudentManager.getInstance().repExamGroupList(packet);//学生列表
                break;
            case 162:
                ExamGroupManager.getManager().repExamGroupList(packet);//变更班级
                break;
            case 166:
                ChangeGroupManager.getInstance().repChangeExamGroupList(packet);//获取老师班级
                break;
            case 168:
                DeleteGroupManager.getInstance().repChangeExamGroupList(packet);//删除小组
                break;
            case 170:
                ChangeExamReqManager.getInstance().repChangeExamGroupList(packet);//变更学生班级
                break;
            case 174:
                StudentRatingTaskManager.instance().repStudentRatingTaskList(packet);//学生任务列表
                break;
            case 176:
                StudentRatingTaskDetailManager.instance().repStudentRatingTaskDetailList(packet);//任务详情
                break;
            case 178:
                StudentRatingTaskDetailSaveResultManager.instance().repStudentRatingTaskDetailSaveResult(packet);//保存试卷
                break;
            case 180:
                ChangeCustomerComplaintManager.instance().repChangeCustomerComplaint(packet);//客观题驳回
                break;
            case 182:
                CustomerComplaintListManager.instance().repCustomerComplaintList(packet);//驳回详情页
                break;
            case 184:
                RatingTaskProgressManager.getInstance().repTaskProgressList(packet);
                // 评分任务进度的请求
                break;
            default:
                break;
        }
    }

    /**
     * 解析心跳包
     *
     * @param packet
     */
    private void repHeatBeat(Packet packet) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(packet.getContentBuffer().readByteArray());
        HeartbeatRep heartbeatRep = HeartbeatRep.getRootAsHeartbeatRep(byteBuffer);
        // Any ret other than 1 counts as a failed heartbeat: the connection is rebuilt and the
        // periodic runnable is cancelled, so startHeartbeat must run again, as onSocketConnnected
        // does, to resume it.
        if (heartbeatRep.ret() != 1) {
            startReconnectionThread(); //心跳失败，重连
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 心跳的请求
     */
    private void heartbeat() {
        // With no connected main channel the heartbeat falls back to a new lookup, which
        // initGetServerSocket skips while isConnecting is still true.
        if (socketThread == null || socketThread.getChannel() == null ||
                !socketThread.getChannel().isConnected()) {
            initGetServerSocket();
            return;
        }
        int devType = 3;   //设备类型
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // The payload is the main channel's local address as a string plus the device type.
        int content = HeartbeatReq.createHeartbeatReq(builder, JavaToFlat.createString(builder, socketThread.getChannel().getLocalAddress().toString()), devType);
        HeartbeatReq.finishHeartbeatReqBuffer(builder, content);

        DataBuffer bodyBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        bodyBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        p.setCommandId(112);
        p.setServiceId(113);
        p.setContentBuffer(bodyBuffer);
        // Sent straight on the socket thread rather than through the output queue; the runnable,
        // not this method, updates lastSendPackettime.
        socketThread.sendPacket(p);
        Log.e(TAG, "heartbeat: " + ++heartbeatCount);
    }

    //定时发送心跳的任务
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                //每隔指定时间就检查一次
                handler.postDelayed(this, time);
                Long curTime = TimeUtil.getCurrentTimeMillis();
                long lastTime = lastSendPackettime;
                long compareTime = curTime - lastTime;
                //当距离上一次发送包的时间超出一分钟之后，发送一次心跳包
                if (socketThread != null) {
                    if (socketThread.getChannel() != null) {
                        if (socketThread.getChannel().isConnected()) {
                            // The test is strictly greater: with time at 60 000, a gap of exactly
                            // 60 000 ms sends nothing, and the heartbeat waits for the next run.
                            if (compareTime > time) {
                                heartbeat();
                                lastSendPackettime = curTime;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 开始心跳包
     */
    public void startHeartbeat() {
        // The first check runs one period after this call; after that the runnable reschedules
        // itself until removeCallbacks cancels it.
        handler.postDelayed(runnable, time);
    }


    public void mainSocketClose() {
        if (null != socketThread) {
            // Closed only when its channel is connected; otherwise socketThread is left as it is.
            if (null != socketThread.getChannel() && socketThread.getChannel().isConnected()) {
                socketThread.close();
                socketThread = null;
            }
        }
    }

    public boolean isConnected() {
        // Reports the socket thread's own isConnect state, not the channel check that
        // sendPacketToService uses.
        return socketThread != null && socketThread.isConnect();
    }

    /**
     * 业务断开连接
     */
    public void disconnectDataServer() {
        // Clearing isConnecting lets the next initGetServerSocket start a new lookup.
        isConnecting = false;
        logger.i("login#disconnectMsgServer");
        // 关闭当前socket并停止心跳
        if (socketThread != null) {
            socketThread.close();
            socketThread = null;
            // The heartbeat is cancelled only when a socket thread existed to close.
            handler.removeCallbacks(runnable);
            logger.i("login#do real disconnectMsgServer ok");
        }
    }

    /**
     * 获取msg服务器ip，port
     */
    public void reqDataServerAddrs() {
        initGetServerSocket();
    }

    /**
     * 自动连接data_servers
     */
    public void reconnectData() {
        initGetServerSocket();
    }

    /**
     * 数据服务器断开后的处理
     */
    public void onDataServerDisconn() {
        logger.w("login#onMsgServerDisconn");
        disconnectDataServer();
        // The status is stored before posting, so a subscriber that calls getSocketStatus sees the
        // new value.
        setSocketStatus(SocketEvent.MSG_SERVER_DISCONNECTED);
        EventBus.getDefault().post(SocketEvent.MSG_SERVER_DISCONNECTED);
    }

    // 连接失败时：有网络则重连，否则通知连接失败
    public void onConnectDataServerFail() {
        // Uses the context stored by doOnStart; without a network the failure is only reported,
        // not retried.
        if (NetStateUtils.isNetworkConnected(mContext)) {
            startReconnectionThread();
        } else {
            setSocketStatus(SocketEvent.CONNECT_MSG_SERVER_FAILED);
            EventBus.getDefault().post(SocketEvent.CONNECT_MSG_SERVER_FAILED);
        }

    }

    public SocketEvent getSocketStatus() {
        return socketStatus;
    }

    public void setSocketStatus(SocketEvent socketStatus) {
        this.socketStatus = socketStatus;
    }

    //socket连接成功 后，初始化其他信息。

    public void onSocketConnnected() {
        // Keeps initGetServerSocket from opening a lookup while the main connection is up.
        isConnecting = true;
        // 连接建立成功之后，要启动心跳包服务
        startHeartbeat();
        // 启动发送线程服务
        startThreads();
        // 现在主服务已经连接，需要发送之前积攒的所有packet
        if (packets != null && packets.size() > 0) {
            for (int i = 0; i < packets.size(); i++) {
                mOutThread.addPacketToSendList(packets.get(i));
            }
            // Cleared after queuing so the buffered packets are not sent twice.
            packets.clear();
        }
    }


}
