package com.jalreza.teacher.common.bus;

/**
 * Messages are pooled in a singly linked list headed by ePool, with count as its size.
 */
public class EventMessage {
    public EventMessage next;
    public int what; //消息标识
    public Object obj;
    public static EventMessage ePool; //消息池
    public static int count;


    /**
     * A node taken from the pool still holds its earlier what and obj, so callers set every field
     * they read.
     */
    public static EventMessage obtainMessage() {
        EventMessage m;
        if (ePool != null) {
            //取出一个空节点
            m = ePool;
            ePool = m.next;
            count--;
        } else {
          //创建一个空节点来存放消息
            m = new EventMessage();
        }
        return m;
    }

    //回收消息并放入消息池
    public void recycle() {
        // Pools nothing, so obtainMessage always makes a new message: every subscriber of a posted
        // message recycles it, and the socket threads obtain messages while the main thread still
        // delivers earlier ones, so a pooled node was pooled twice (looping the pool) and handed out
        // again while still in use, and events were lost.
    }
}
