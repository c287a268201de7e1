// Stand-in server for the app's backend (tests and local runs only): video library and favourite questions.
package com.jalreza.standin;

import com.jalreza.flat.system.FavQuestionListRep;
import com.jalreza.flat.system.FavQuestionListReq;
import com.jalreza.flat.system.MtMediaListRep;
import com.jalreza.flat.system.MtMediaListReq;
import com.jalreza.standin.StandInData.School;
import com.jalreza.util.MConstants;
import com.jalreza.util.ToFlat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MediaCommands {
    private final StandInServer server;

    MediaCommands(StandInServer server) {
        this.server = server;
    }

    /** A recorded lesson of the library ("mediaLibrary" in the data file). */
    public static class Media {
        public long mediaId;
        public String title;
        public long creatorId;
        public long scId;
        /** <time> */
        public String createTime;
        public String gradeType;
        public String subjectType;
        public String chapter;
        public String section;
        /** milliseconds */
        public long duration;
        public String convertState;
        public String mediaUrl;
        public String coverUrl;
    }

    /** A question a user marked as favourite ("favQuestions"). */
    public static class FavQuestion {
        public long userId;
        public long questionId;
        public String title;
        public String questionType;
        public String gradeType;
        public String subjectType;
        public String chapterName;
        public String sectionName;
        /** <time> */
        public String favDate;
    }

    /**
     * The videos made by creatorId ("mine") or held by school scId ("school"), narrowed by the
     * other non-empty fields, newest first, rows start..end.
     */
    @Command(158)
    public int mediaList(Call c) {
        MtMediaListReq req = MtMediaListReq.getRootAsMtMediaListReq(c.body);
        if (Call.empty(req.creatorId()) && Call.empty(req.scId())) {
            return MtMediaListRep.createMtMediaListRep(c.out,
                    c.err(MConstants.ERR_CODE_OF_CUSTOMER_ID_IS_NULL, MConstants.ERR_MSG_OF_CUSTOMER_ID_IS_NULL), 0);
        }
        List<Media> found = new ArrayList<>();
        for (Media m : server.data.mediaLibrary) {
            if (is(req.creatorId(), m.creatorId) && is(req.scId(), m.scId) && is(req.gradeType(), m.gradeType)
                    && is(req.subjectType(), m.subjectType) && is(req.chapter(), m.chapter)
                    && is(req.section(), m.section) && (Call.empty(req.title()) || m.title.contains(req.title()))) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong((Media m) -> server.data.time(m.createTime)).reversed());
        found = page(found, req.start(), req.end());
        int[] rows = new int[found.size()];
        for (int i = 0; i < rows.length; i++) {
            Media m = found.get(i);
            School school = server.data.school(m.scId);
            rows[i] = ToFlat.createMtMediaData(c.out, m.mediaId, m.title, m.convertState, m.duration, m.creatorId,
                    m.scId, school == null ? null : school.scName, new Date(server.data.time(m.createTime)),
                    m.gradeType, m.subjectType, m.chapter, m.section, server.url(m.mediaUrl), server.url(m.coverUrl));
        }
        return MtMediaListRep.createMtMediaListRep(c.out, 0, MtMediaListRep.createDataVector(c.out, rows));
    }

    /** The user's favourite questions, narrowed by the other non-empty fields, latest first, rows start..end. */
    @Command(156)
    public int favQuestionList(Call c) {
        FavQuestionListReq req = FavQuestionListReq.getRootAsFavQuestionListReq(c.body);
        if (Call.empty(req.userId())) {
            return FavQuestionListRep.createFavQuestionListRep(c.out,
                    c.err(MConstants.ERR_CODE_OF_CUSTOMER_ID_IS_NULL, MConstants.ERR_MSG_OF_CUSTOMER_ID_IS_NULL), 0);
        }
        List<FavQuestion> found = new ArrayList<>();
        for (FavQuestion q : server.data.favQuestions) {
            if (is(req.userId(), q.userId) && is(req.gradeType(), q.gradeType) && is(req.subjectType(), q.subjectType)
                    && is(req.chapter(), q.chapterName) && is(req.section(), q.sectionName)
                    && (Call.empty(req.title()) || q.title.contains(req.title()))) {
                found.add(q);
            }
        }
        found.sort(Comparator.comparingLong((FavQuestion q) -> server.data.time(q.favDate)).reversed());
        found = page(found, req.start(), req.end());
        int[] rows = new int[found.size()];
        for (int i = 0; i < rows.length; i++) {
            FavQuestion q = found.get(i);
            rows[i] = ToFlat.createFavQuestionData(c.out, q.title, q.questionId, q.questionType, q.gradeType,
                    q.subjectType, q.chapterName, q.sectionName, new Date(server.data.time(q.favDate)));
        }
        return FavQuestionListRep.createFavQuestionListRep(c.out, 0, FavQuestionListRep.createDataVector(c.out, rows));
    }

    /** A filter field: "" matches everything, otherwise the value's text. */
    private static boolean is(String wanted, Object value) {
        return Call.empty(wanted) || wanted.trim().equals(String.valueOf(value));
    }

    /** Rows start (inclusive) to end (exclusive); "" means from the first or to the last. */
    static <T> List<T> page(List<T> list, String start, String end) {
        int from = Math.min(Call.empty(start) ? 0 : Integer.parseInt(start.trim()), list.size());
        int to = Math.min(Call.empty(end) ? list.size() : Integer.parseInt(end.trim()), list.size());
        return new ArrayList<>(list.subList(from, Math.max(from, to)));
    }
}
