package com.jalreza.student.ui.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter over the subject tab titles, one plain text row per title. StuExerciseFragment builds
 * one but fills its TabLayout by hand, so it is attached to no view.
 */
public class TabLayoutAdapter extends ArrayAdapter<String> {

    public TabLayoutAdapter(Context context, List<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
