/*
 * Drives socket login. login records the credentials and sends a FlatBuffers LoginReq packet
 * through SocketManager. loginAterSucc turns the server's LoginRep into a LoginEntity and posts it
 * on the default EventBus. The stored userName and Base64 password let relogin restart the
 * connection after a network drop, and relogin posts sticky events when it cannot. The single
 * instance also holds a login status and a verification flag that callers set. doOnStart clears
 * all session state; reset clears the credentials and status but leaves the verification flag and
 * the context.
 */
package com.jalreza.teacher.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.Err;
import com.jalreza.flat.system.LoginData;
import com.jalreza.flat.system.LoginRep;
import com.jalreza.flat.system.LoginReq;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MClassData;
import com.jalreza.teacher.manager.event.LoginEvent;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.utils.Base64Utils;
import com.jalreza.teacher.utils.Logger;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *      desc   : 登录管理类
 * </pre>
 */
public class LoginManager extends BaseManager {
    private static LoginManager loginManager = new LoginManager();
    private static final String key = LoginManager.class.getSimpleName();
    public Logger logger = Logger.getLogger(LoginManager.class);
    SocketManager socketManager = SocketManager.instance();

    private long id;
    /**
     * Changed only through its setter and doOnStart; reset leaves it as it is.
     */
    private boolean isLoginVerificationSsuccessful = false;//登录认证是否成功
    private LoginEntity loginEntity;
    private Context mContext;
    /**
     * Copied onto each LoginEntity in loginAterSucc, so the posted entity carries the value given
     * to the last login call.
     */
    private String reqFrom;//请求来源
    private String userName;//用户名
    private String passWord;//用户密码，仅用于断网重连
    private LoginEvent loginStatus = LoginEvent.NONE;  //登录状态

    public LoginManager() {
        id = 0;//初始登录id = 0
    }

    public static LoginManager instance() {
        return loginManager;
    }

    public String getReqFrom() {
        return reqFrom;
    }

    public void setReqFrom(String reqFrom) {
        this.reqFrom = reqFrom;
    }

    public boolean isLoginVerificationSsuccessful() {
        return isLoginVerificationSsuccessful;
    }

    public void setLoginVerificationSsuccessful(boolean loginVerificationSsuccessful) {
        isLoginVerificationSsuccessful = loginVerificationSsuccessful;
    }

    @Override
    public void doOnStart(Context context) {
        // relogin passes this context to NetStateUtils, so this must run before relogin is used.
        this.mContext = context;
        loginEntity = null;
        reqFrom = null;
        userName = null;
        passWord = null;
        isLoginVerificationSsuccessful = false;
        loginStatus = LoginEvent.NONE;
    }

    @Override
    public void reset() {
        loginEntity = null;
        userName = null;
        passWord = null;
        reqFrom = null;
        loginStatus = LoginEvent.NONE;
    }

    /**
     * 发送登陆信息
     *
     * @param userName 用户名
     * @param passWord Base64 编码的密码
     * @param reqFrom  请求来源
     */
    public void login(String userName, String passWord, String reqFrom) {
        // The credentials are kept before anything is sent, so relogin and the error branch of
        // loginAterSucc can use them afterwards.
        this.reqFrom = reqFrom;
        this.userName = userName;
        this.passWord = passWord;
        // Device type 1 and an empty attachment are the same on every request.
        int deviceType = 1;
        String attachment = "";


        FlatBufferBuilder builder = new FlatBufferBuilder();
        // The password arrives Base64-encoded and is decoded here. The request carries the decoded
        // text, while the field keeps the encoded form.
        int loginPacket = ToFlat.createLoginReq(builder, userName, Base64Utils.getFromBase64(passWord), deviceType, attachment);

        // Finishing records the root table, and sizedByteArray below then copies out only the
        // bytes the builder used.
        LoginReq.finishLoginReqBuffer(builder, loginPacket);

        DataBuffer bodyBuffer = new DataBuffer();

        byte[] mlogin = builder.sizedByteArray();
        bodyBuffer.writeByteArray(mlogin);                  //自己的Flatbuffer打包之后的byte数组
        // The header values are the same on every login request; only the body differs.
        Packet p = new Packet();
        p.setVersion((byte)  1);
        p.setCommandId((short) 110);
        p.setServiceId((short) 111);
        p.setContentBuffer(bodyBuffer);

        socketManager.sendPacketToService(p);
    }

    /**
     * 处理登陆回包并发布结果
     *
     * @param packet 登录回包
     */
    public void loginAterSucc(Packet packet) {
        DataBuffer bodyBuffer = packet.getContentBuffer();
        // The whole body is read as one byte array and wrapped at position 0, which is where
        // getRootAsLoginRep reads the root offset.
        ByteBuffer currentPacketContent = ByteBuffer.wrap(bodyBuffer.readByteArray());

        LoginRep loginRepData = LoginRep.getRootAsLoginRep(currentPacketContent);
        LoginData loginData = loginRepData.data();

        // A fresh entity is built for every reply, whether login succeeded or failed, replacing
        // the previous one.
        loginEntity = new LoginEntity();

        // A present data table means success. Otherwise the reply's err table supplies the code
        // and the message.
        if (loginData != null) {

            List<MClassData> classData = new ArrayList<>();
            // Each class entry becomes an MClassData of year, grade and class type, in reply
            // order; zero entries give an empty list, not null.
            for (int i = 0; i < loginData.classesLength(); i++) {
                classData.add(new MClassData(loginData.classes(i).year(), loginData.classes(i).grade(), loginData.classes(i).classType()));
            }
            loginEntity.setClassDataList(classData);
            loginEntity.setGrade(loginData.grade());
            loginEntity.setLoginName(loginData.loginName());

            loginEntity.setUserId(JavaToFlats.toLong(loginData.userId()));

            loginEntity.setUserName(loginData.userName());

            loginEntity.setRole(JavaToFlats.toInteger(loginData.role()));

            loginEntity.setYear(loginData.year());
            loginEntity.setScName(loginData.scName());
            loginEntity.setScId(JavaToFlats.toLong(loginData.scId()));
            loginEntity.setPortrait(loginData.portrait());
            loginEntity.setSex(loginData.sex());
            // The returned password is Base64-encoded again, so the entity holds it in the same
            // form that login takes.
            loginEntity.setPassword(Base64Utils.getBase64(loginData.password()));
            loginEntity.setClassType(loginData.classType());
            loginEntity.setScType(loginData.scType());


        } else {
            Err err = loginRepData.err();
            loginEntity.setErrCode(err.errCode());
            loginEntity.setErrMsg(err.errMsg());
            // The failed reply carries no data table, so the name comes from the last login call.
            loginEntity.setLoginName(userName);
            System.out.println("errCode--->" + err.errCode());
            System.out.println("errMsg--->" + err.errMsg());
        }
        //需要外部传入的消息放这里
        loginEntity.setReqFrom(reqFrom);
        EventBus.getDefault().post(loginEntity);
    }


    /**
     * 重连方法，仅用于断网重连
     */
    public void relogin() {
        // With no network nothing is resent and a sticky MSG_SERVER_DISCONNECTED is posted;
        // EventBus also delivers sticky events to subscribers that register later.
        if (NetStateUtils.isNetworkConnected(mContext)) {
            // Credentials are empty before any login and after reset or doOnStart. In that case a
            // sticky LOGIN_AUTH_FAILED is posted instead of reconnecting.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
                logger.d("reconnect#login#userName or loginPwd is null!!");
                EventBus.getDefault().postSticky(LoginEvent.LOGIN_AUTH_FAILED);
                return;
            }
            logger.d("reconnect#login#relogin");
            // Only starts SocketManager's reconnection thread; this method sends no login packet
            // itself.
            socketManager.startReconnectionThread();
        } else {
            EventBus.getDefault().postSticky(SocketEvent.MSG_SERVER_DISCONNECTED);
        }
    }

    // 获取登录状态
    public LoginEvent getLoginStatus() {
        return loginStatus;
    }

    // 设置登录状态
    public void setLoginStatus(LoginEvent loginStatus) {
        this.loginStatus = loginStatus;
    }
}
