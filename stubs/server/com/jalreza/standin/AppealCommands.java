// Stand-in server for the app's backend (tests and local runs only): the appeal lists and the teacher's answers.
package com.jalreza.standin;

import com.jalreza.flat.system.ChangeCustomerComplaintReq;
import com.jalreza.flat.system.CustomerComplaintData;
import com.jalreza.flat.system.CustomerComplaintListRep;
import com.jalreza.flat.system.CustomerComplaintListReq;
import com.jalreza.standin.MarkingCommands.Sheet;
import com.jalreza.standin.StudentCommands.Complaint;
import com.jalreza.util.MConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AppealCommands {
    private final StandInServer server;

    AppealCommands(StandInServer server) {
        this.server = server;
    }

    /**
     * The appeals ("complaints") to a teacher and/or by a student, of one exam or question when
     * given; state "0" open, "1" agreed, "2" refused, "3" answered (1 or 2), "" all. Newest first,
     * rows start..end; dates as "yyyy-MM-dd HH:mm", URLs absolute.
     */
    @Command(182)
    public int list(Call c) {
        CustomerComplaintListReq req = CustomerComplaintListReq.getRootAsCustomerComplaintListReq(c.body);
        String state = Call.empty(req.state()) ? "" : req.state().trim();
        List<Complaint> found = new ArrayList<>();
        for (Complaint k : server.data.complaints) {
            if (is(req.studentId(), k.studentId) && is(req.teacherId(), k.teacherId) && is(req.examId(), k.examId)
                    && is(req.questionId(), k.questionId)
                    && (state.isEmpty() || state.equals(k.state) || "3".equals(state) && !"0".equals(k.state))) {
                found.add(k);
            }
        }
        found.sort(Comparator.comparingLong((Complaint k) -> server.data.time(k.createDate)).reversed());
        int first = Math.min(Call.empty(req.start()) ? 0 : Integer.parseInt(req.start().trim()), found.size());
        int last = Math.min(Call.empty(req.end()) ? found.size() : Integer.parseInt(req.end().trim()), found.size());
        found = found.subList(first, Math.max(first, last));
        int[] rows = new int[found.size()];
        for (int i = 0; i < rows.length; i++) {
            Complaint k = found.get(i);
            rows[i] = CustomerComplaintData.createCustomerComplaintData(c.out, c.str(k.studentId), c.str(k.teacherId),
                    c.str(k.examId), c.str(k.paperId), c.str(k.questionId), c.str(k.message), c.str(k.state),
                    c.str(k.revertMessage), c.str(k.result), c.str(k.maxResult), c.str(k.examName), c.str(k.studentName),
                    c.str(k.teacherName), c.str(k.questionNumber), c.str(date(k.createDate)), c.str(server.url(k.studentAnswerURL)),
                    c.str(server.url(k.studentImg)), c.str(server.url(k.teacherImg)), c.str(date(k.revertDate)), c.str(k.rightOrWrong));
        }
        return CustomerComplaintListRep.createCustomerComplaintListRep(c.out, 0, CustomerComplaintListRep.createDataVector(c.out, rows));
    }

    /**
     * Command 180, states "1" (agree) and "2" (refuse, with the reason as revertMessage): answers the
     * teacher's open appeal and dates the answer. Agreeing marks the student's answer right with
     * full marks (as marking right does), and the appeal shows that mark. Err 45 when the teacher has
     * no such open appeal. Returns the err offset, 0 on success.
     */
    int answer(Call c, ChangeCustomerComplaintReq req) {
        Complaint k = null;
        for (Complaint x : server.data.complaints) {
            if (is(req.examId(), x.examId) && is(req.questionId(), x.questionId) && is(req.studentId(), x.studentId)
                    && is(req.teacherId(), x.teacherId) && "0".equals(x.state)) {
                k = x;
            }
        }
        if (k == null) {
            return c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR);
        }
        k.state = req.state().trim();
        k.revertMessage = req.revertMessage() == null ? "" : req.revertMessage();
        k.revertDate = String.valueOf(System.currentTimeMillis());
        if ("1".equals(k.state)) {
            for (Sheet s : server.data.sheets) {
                if (s.examId == k.examId && s.questionId == k.questionId && s.studentId == k.studentId) {
                    s.result = k.maxResult;
                    s.rightOrWrong = "1";
                }
            }
            k.result = k.maxResult;
            k.rightOrWrong = "1";
        }
        return 0;
    }

    /** An id filter: "" matches every id. */
    private static boolean is(String wanted, long id) {
        return Call.empty(wanted) || wanted.trim().equals(String.valueOf(id));
    }

    private String date(String time) {
        long t = server.data.time(time);
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }
}
