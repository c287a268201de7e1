// Stand-in server for the app's backend (tests and local runs only): the data it serves.
package com.jalreza.standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The data file (stubs/server/data.json, or the file named by the system property
 * {@code standin.data}) as plain objects. Handlers read and change it in memory; each start
 * loads the file afresh. A new kind of data is one more list here and its array in the file.
 */
public class StandInData {
    public List<School> schools = new ArrayList<>();
    public List<SchoolClass> classes = new ArrayList<>();
    public List<User> users = new ArrayList<>();

    public static class School {
        public long scId;
        public String scName;
        /** 小学 / 初中 / 高中 */
        public String scType;
    }

    public static class SchoolClass {
        public long classId;
        public long scId;
        /** the year the class entered school; its grade follows from it and the school type */
        public String year;
        public String classType;
    }

    public static class User {
        public long userId;
        public String loginName;
        /** plain text: the app re-sends it on silent re-login */
        public String password;
        public String userName;
        /** 1 student, 3 teacher */
        public int role;
        public long scId;
        public String sex;
        public String portrait;
        /** a teacher's classes, or a student's one class */
        public List<Long> classIds = new ArrayList<>();
    }

    public static StandInData load(String file) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, StandInData.class);
        }
    }

    public User userByLoginName(String loginName) {
        for (User u : users) {
            if (u.loginName.equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    public School school(long scId) {
        for (School s : schools) {
            if (s.scId == scId) {
                return s;
            }
        }
        return null;
    }

    public SchoolClass schoolClass(long classId) {
        for (SchoolClass c : classes) {
            if (c.classId == classId) {
                return c;
            }
        }
        return null;
    }

    public List<SchoolClass> classesOf(User user) {
        List<SchoolClass> list = new ArrayList<>();
        for (Long id : user.classIds) {
            SchoolClass c = schoolClass(id);
            if (c != null) {
                list.add(c);
            }
        }
        return list;
    }
}
