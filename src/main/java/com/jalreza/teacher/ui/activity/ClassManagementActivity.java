/*
 * Lists students in rows showing a 1-based row number, the name and the student number. Each row's
 * reset icon shows a toast with that row number. The rows come from a ten-entry list that is
 * filled in code in initData. The list is shared with the adapter, which setListeners builds from
 * the ListView found in initView. That view must therefore be assigned before setListeners runs.
 */
package com.jalreza.teacher.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreza.teacher.R;
import com.jalreza.teacher.entity.StudentInfo;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.TopBarView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassManagementActivity extends BaseActivity {

    /**
     * The backing list for the adapter; whatever it holds when the ListView draws becomes the
     * rows.
     */
    private List<StudentInfo> students = new ArrayList<>();
    private TextView tv_teacher_setting;
    private TextView tv_student_number_setting;
    private ListView lv_students_setting;


            /**
             * Clears the list and drops the reference once the activity is destroyed, so the list
             * is not reused after that.
             */
            @Override
        protected void onDestroy() {
            super.onDestroy();
            if (students != null){
                students.clear();
                students = null;
            }
        }

        @Override
    protected void initSetting() {

    }

    @Override
    protected void setListeners() {
        // The adapter is created here rather than in initAdapter; it keeps a reference to
        // students, so entries already added appear when the list lays out.
        lv_students_setting.setAdapter(new CommonAdapter<StudentInfo>(this,R.layout.item_student_info,students) {
            @Override
            protected void convert(ViewHolder viewHolder, final StudentInfo item, final int position) {
                // Position is 0-based, so the first row shows "1".
                viewHolder.setText(R.id.tv_item_student_number,(position+1)+"");
                viewHolder.setText(R.id.tv_item_student_info_name,item.getName());
                viewHolder.setText(R.id.tv_item_student_info_number,item.getNumber());

                viewHolder .setOnClickListener(R.id.iv_item_resetting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast shows the same 1-based number as the row label; for example
                        // the third row shows "3".
                        Toast.makeText(ClassManagementActivity.this,(position+1)+"",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // setMyAppTitle only looks up the top bar and does not configure it.
        setMyAppTitle();
        tv_teacher_setting = (TextView) findViewById(R.id.tv_teacher_setting);
        tv_student_number_setting = (TextView) findViewById(R.id.tv_students_number_setting);
        lv_students_setting = (ListView) findViewById(R.id.lv_students);
    }

    private void setMyAppTitle() {
        TopBarView topbar = (TopBarView) findViewById(R.id.tbv_main_tittle);
    }

    @Override
    protected void initData() {
        // Ten fixed entries, each built from a name and a student number, are added in this order,
        // so the row numbers follow it.
        StudentInfo student = new StudentInfo("王小虎", "14578963");
        StudentInfo student1 = new StudentInfo("李逍遥", "14878963");
        StudentInfo student2 = new StudentInfo("赵灵儿", "14578453");
        StudentInfo student3 = new StudentInfo("林月如", "14898963");
        StudentInfo student4 = new StudentInfo("唐钰", "18918963");
        StudentInfo student5 = new StudentInfo("莫一兮", "27578963");
        StudentInfo student6 = new StudentInfo("殷若拙", "14572713");
        StudentInfo student7 = new StudentInfo("石杰人", "15572963");
        StudentInfo student8 = new StudentInfo("阿奴", "19508963");
        StudentInfo student9 = new StudentInfo("林忆如", "13652483");
        students.add(student);
        students.add(student1);
        students.add(student2);
        students.add(student3);
        students.add(student4);
        students.add(student5);
        students.add(student6);
        students.add(student7);
        students.add(student8);
        students.add(student9);
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_class_management;
    }
}
