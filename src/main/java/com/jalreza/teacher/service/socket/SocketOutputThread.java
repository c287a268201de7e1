/*
 * Sends outgoing packets on one background thread. Callers queue packets with addPacketToSendList,
 * which notifies the thread. run() then walks the queue, passes each packet to sendPacket, and
 * waits on this object until the next packet is queued or setStart wakes it. sendPacket writes
 * through the SocketThread that SocketManager holds. It retries a failed write and posts a
 * disconnect event when the failures continue.
 */
package com.jalreza.teacher.service.socket;

import com.jalreza.ares.lib.net.Packet;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.utils.Logger;
import com.jalreza.teacher.utils.TimeUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class SocketOutputThread extends Thread {

    private static SocketOutputThread SocketOutputThread = null;
    private SocketThread socketThread;
    private Logger logger = Logger.getLogger(SocketOutputThread.class);
    private boolean isStart = true;
    /** Set when a packet is queued; one queued while run() was sending finds no one waiting. */
    private boolean packetAdded;
    private static String tag = "socketOutputThread";
    /**
     * CopyOnWriteArrayList lets sendPacket remove a packet while run() iterates, because the loop
     * walks a snapshot and so throws no ConcurrentModificationException.
     */
    private List<Packet> sendPacketList = new CopyOnWriteArrayList<Packet>();

    public static SocketOutputThread instance() {
        if (SocketOutputThread == null) {
            SocketOutputThread = new SocketOutputThread();
        }
        return SocketOutputThread;
    }

    public void setStart(boolean isStart) {
        this.isStart = isStart;

        // Wakes a waiting run() so that it reads isStart again; with false, the loop ends after
        // this wake instead of waiting again.
        synchronized (this) {
            notify();
        }
    }

    /**
     * Returns false only for a null packet; otherwise true, whether or not the send went through.
     * A sent packet leaves sendPacketList; an unsent one stays, and is retried in a loop only
     * while the socket reports connected.
     */
    public boolean sendPacket(Packet msg) {

        boolean iResult = false;
        int iErrorCount = 0;
        if (msg != null) {
            if (socketThread == null) {
                // The SocketThread is fetched from SocketManager on the first send and kept for
                // the sends after it.
                socketThread = SocketManager.instance().getSocketThread();
            }
            try {
                // The first attempt runs even when the socket is down. If the socket stays
                // connected and every write fails, five attempts are made, the fifth posts
                // MSG_SERVER_DISCONNECTED once, and the packet stays queued for a later pass.
                do {
                    iResult = socketThread.sendPacket(msg);
                    if (iResult) {
                        logger.d("SocketOutputThread:发送请求成功》》发送时间"+ TimeUtil.getDateTimeFromMillisecond(TimeUtil.getCurrentTimeMillis()));
                        sendPacketList.remove(msg);
                        return true;
                    } else {
                        iErrorCount++;
                        if (iErrorCount >= 5) {
                            EventBus.getDefault().post(SocketEvent.MSG_SERVER_DISCONNECTED);
                        }
                    }
                } while (iErrorCount < 5 && SocketManager.instance().isConnected());
            } catch (Exception e) {
                throw e;
            }
        } else {
            logger.d(tag, "sendMsg is null");
            return iResult;
        }
        return true;
    }

    public void addPacketToSendList(Packet msg) {

        synchronized (this) {
            sendPacketList.add(msg);
            packetAdded = true;
            notify();
        }
    }

    @Override
    public void run() {

        while (isStart) {
            synchronized (sendPacketList) {
                for (Packet msg : sendPacketList) {
                    try {
                        sendPacket(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.e(tag, e.toString());
                    }
                }
            }
            synchronized (this) {
                try {
                    // a packet queued during the pass above has notified already: no wait for it
                    if (!packetAdded) {
                        wait();
                    }
                    // The flag is cleared under the same lock that addPacketToSendList sets it
                    // under, so each queued packet either wakes the wait or is seen by the check
                    // above.
                    packetAdded = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
