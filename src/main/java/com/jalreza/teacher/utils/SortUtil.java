package com.jalreza.teacher.utils;

import com.jalreza.teacher.common.model.ContactsInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按拼音首字母排序
 */
public class SortUtil {

    /**
     * Sorts contacts by pinyin, so each initial letter forms one group; names whose pinyin starts
     * with "#" (not a letter) go last. A null list is left alone.
     */
    public static void sortByLetter(List<ContactsInfo> list) {
        if (list == null) return;
        Collections.sort(list, new Comparator<ContactsInfo>() {
            @Override
            public int compare(ContactsInfo o1, ContactsInfo o2) {
                String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
                String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
                boolean other1 = p1.startsWith("#");
                boolean other2 = p2.startsWith("#");
                if (other1 != other2) {
                    return other1 ? 1 : -1;
                }
                return p1.compareTo(p2);
            }
        });
    }
}
