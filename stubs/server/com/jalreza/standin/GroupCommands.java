// Stand-in server for the app's backend (tests and local runs only): a teacher's marking groups.
package com.jalreza.standin;

import com.jalreza.flat.system.ChangeExaminesGroupRep;
import com.jalreza.flat.system.ChangeExaminesGroupReq;
import com.jalreza.flat.system.ChangeExaminesGroupStudentsReq;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;

import java.util.ArrayList;
import java.util.List;

public class GroupCommands {
    private final StandInServer server;

    GroupCommands(StandInServer server) {
        this.server = server;
    }

    /** A group of students of one class that a teacher made ("groups"). */
    public static class Group {
        public long groupId;
        public String groupName;
        public long teacherId;
        public long scId;
        public String year;
        public String classType;
        public List<Long> studentIds = new ArrayList<>();
    }

    /**
     * Type "add_gourp_student" makes a group of the listed students ("id,id") for the teacher's
     * class; "update_gourp_student" gives group groupId these members and, when sent, its new name.
     * ret 1 with the group's id; -1 with err 44 (a value missing), 45 (not a student), 41 (no such
     * group) or 42 (another type).
     */
    @Command(166)
    public int changeStudents(Call c) {
        ChangeExaminesGroupStudentsReq req = ChangeExaminesGroupStudentsReq.getRootAsChangeExaminesGroupStudentsReq(c.body);
        String type = Call.empty(req.type()) ? "" : req.type().trim();
        List<Long> ids = new ArrayList<>();
        boolean students = true;
        for (String id : (req.studentIdStr() == null ? "" : req.studentIdStr()).split(",")) {
            if (!id.trim().isEmpty()) {
                User u = student(id.trim());
                students &= u != null;
                ids.add(u == null ? 0 : u.userId);
            }
        }
        Group g = "update_gourp_student".equals(type) ? group(req.groupId()) : null;
        int err = 0;
        if (!"add_gourp_student".equals(type) && !"update_gourp_student".equals(type)) {
            err = c.err(MConstants.ERR_CODE_OF_TYPE_NOT_EXIST, MConstants.ERR_MSG_OF_TYPE_NOT_EXIST);
        } else if (ids.isEmpty() || "add_gourp_student".equals(type) && (Call.empty(req.groupName())
                || Call.empty(req.teacherId()) || Call.empty(req.scId()) || Call.empty(req.year()) || Call.empty(req.classType()))) {
            err = c.err(MConstants.ERR_CODE_OF_REQ_IS_NULL, MConstants.ERR_MSG_OF_REQ_IS_NULL);
        } else if (!students) {
            err = c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR);
        } else if (g == null && "update_gourp_student".equals(type)) {
            err = c.err(MConstants.ERR_CODE_OF_GROUP_NOT_EXIST, MConstants.ERR_MSG_OF_GROUP_NOT_EXIST);
        }
        if (err != 0) {
            return ChangeExaminesGroupRep.createChangeExaminesGroupRep(c.out, err, -1, 0);
        }
        if (g == null) {
            g = new Group();
            for (Group x : server.data.groups) {
                g.groupId = Math.max(g.groupId, x.groupId);
            }
            g.groupId++;
            g.teacherId = Long.parseLong(req.teacherId().trim());
            g.scId = Long.parseLong(req.scId().trim());
            g.year = req.year().trim();
            g.classType = req.classType().trim();
            server.data.groups.add(g);
        }
        if (!Call.empty(req.groupName())) {
            g.groupName = req.groupName().trim();
        }
        g.studentIds = ids;
        return ChangeExaminesGroupRep.createChangeExaminesGroupRep(c.out, 0, 1, (int) g.groupId);
    }

    /** Type "delete_group" deletes group groupId: ret 1; -1 with err 41 (no such group) or 42 (another type). */
    @Command(168)
    public int changeGroup(Call c) {
        ChangeExaminesGroupReq req = ChangeExaminesGroupReq.getRootAsChangeExaminesGroupReq(c.body);
        Group g = group(req.groupId());
        int err = 0;
        if (!"delete_group".equals(req.type() == null ? "" : req.type().trim())) {
            err = c.err(MConstants.ERR_CODE_OF_TYPE_NOT_EXIST, MConstants.ERR_MSG_OF_TYPE_NOT_EXIST);
        } else if (g == null) {
            err = c.err(MConstants.ERR_CODE_OF_GROUP_NOT_EXIST, MConstants.ERR_MSG_OF_GROUP_NOT_EXIST);
        } else {
            server.data.groups.remove(g);
        }
        return ChangeExaminesGroupRep.createChangeExaminesGroupRep(c.out, err, err == 0 ? 1 : -1, g == null ? 0 : (int) g.groupId);
    }

    private Group group(String id) {
        for (Group g : server.data.groups) {
            if (!Call.empty(id) && id.trim().equals(String.valueOf(g.groupId))) {
                return g;
            }
        }
        return null;
    }

    private User student(String id) {
        for (User u : server.data.users) {
            if (u.role == 1 && id.equals(String.valueOf(u.userId))) {
                return u;
            }
        }
        return null;
    }
}
