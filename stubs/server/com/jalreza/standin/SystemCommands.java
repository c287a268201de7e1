// Stand-in server for the app's backend (tests and local runs only): address lookup, login, heartbeat.
package com.jalreza.standin;

import com.jalreza.flat.dns.ServerInfoData;
import com.jalreza.flat.dns.ServerInfoRep;
import com.jalreza.flat.system.HeartbeatRep;
import com.jalreza.flat.system.LoginRep;
import com.jalreza.flat.system.LoginReq;
import com.jalreza.standin.StandInData.School;
import com.jalreza.standin.StandInData.SchoolClass;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;
import com.jalreza.util.MUtil;
import com.jalreza.util.ToFlat;

import java.util.List;

public class SystemCommands {
    private final StandInServer server;

    SystemCommands(StandInServer server) {
        this.server = server;
    }

    /** Address lookup: the data server is this same server. */
    @Command(1)
    public int lookup(Call c) {
        int data = ServerInfoData.createServerInfoData(c.out, c.str("127.0.0.1"), server.getPort());
        return ServerInfoRep.createServerInfoRep(c.out, 0, data);
    }

    /**
     * Checks name and password. A student's year, grade and class are its class's; every user
     * gets its classes as "year-classType" (grades follow from the school type and year).
     */
    @Command(110)
    public int login(Call c) {
        LoginReq req = LoginReq.getRootAsLoginReq(c.body);
        String name = req.userName();
        String password = req.password();
        User user = Call.empty(name) ? null : server.data.userByLoginName(name);
        int err = 0;
        if (Call.empty(name)) {
            err = c.err(MConstants.ERR_CODE_OF_LOGIN_NAME_IS_NULL, MConstants.ERR_MSG_OF_LOGIN_NAME_IS_NULL);
        } else if (user == null) {
            err = c.err(MConstants.ERR_CODE_OF_LOGIN_NAME_NOT_EXIST, MConstants.ERR_MSG_OF_LOGIN_NAME_NOT_EXIST);
        } else if (Call.empty(password)) {
            err = c.err(MConstants.ERR_CODE_OF_PASSWORD_IS_NULL, MConstants.ERR_MSG_OF_PASSWORD_IS_NULL);
        } else if (!user.password.equals(password)) {
            err = c.err(MConstants.ERR_CODE_OF_PASSWORD_ERROR, MConstants.ERR_MSG_OF_PASSWORD_ERROR);
        }
        if (err != 0) {
            return LoginRep.createLoginRep(c.out, err, 0);
        }
        School school = server.data.school(user.scId);
        List<SchoolClass> classes = server.data.classesOf(user);
        StringBuilder yearClasses = new StringBuilder();
        for (SchoolClass sc : classes) {
            yearClasses.append(yearClasses.length() == 0 ? "" : ",").append(sc.year).append('-').append(sc.classType);
        }
        SchoolClass own = user.role == 1 && !classes.isEmpty() ? classes.get(0) : null;
        String year = own == null ? null : own.year;
        int data = ToFlat.createLoginData(c.out, user.userId, user.loginName, user.password, user.userName,
                year, own == null ? null : MUtil.getGradeNameByScTypeAndYear(school.scType, year, true),
                own == null ? null : own.classType, user.role, user.scId, school.scName, server.url(user.portrait),
                user.sex, school.scType, yearClasses.toString());
        server.logins.put(c.channel, user.userId);
        return LoginRep.createLoginRep(c.out, 0, data);
    }

    /** Heartbeat: ret 1 while the server counts the client as alive. */
    @Command(112)
    public int heartbeat(Call c) {
        return HeartbeatRep.createHeartbeatRep(c.out, 0, server.heartbeatRet);
    }
}
