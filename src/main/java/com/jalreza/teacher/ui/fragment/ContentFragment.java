/*
 * Fragment that lists students from a serialized list of question-detail records, each row showing
 * a name and a portrait. newInstance puts the list and a student count into the arguments, and
 * onCreateView reads both before building the list. Tapping a row opens AchievementActivity with
 * one comma-joined string made from that student's id, the count and the name.
 */
package com.jalreza.teacher.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.entity.MQtiExamResultQuestionDetailData;
import com.jalreza.teacher.ui.activity.AchievementActivity;
import com.jalreza.teacher.ui.view.CircleImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class ContentFragment extends Fragment {
    public static final String ARGUMENT="ContentFragment";
    private List<MQtiExamResultQuestionDetailData> mQuestionDetailDatas;
    private View view;
    private ListView listView;
    private String studentCount;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_right_student, null);
        // Both argument keys are set only by newInstance, so the fragment should be created
        // through it.
        Bundle bundle = getArguments();
        if (bundle!=null) {
            mQuestionDetailDatas = (List<MQtiExamResultQuestionDetailData>) bundle.getSerializable(ARGUMENT);
        }
         studentCount = bundle.getString("StudentCount");
        initView();
        return view;
    }

    private void initView() {
        listView = (ListView) view.findViewById(R.id.lv_fragment_students);
        // CommonAdapter calls convert for each row. If the portrait fails to load, Glide shows the
        // default head photo.
        CommonAdapter<MQtiExamResultQuestionDetailData> adapter = new CommonAdapter<MQtiExamResultQuestionDetailData>(getActivity(), R.layout.item_fragment_student, mQuestionDetailDatas) {
            @Override
            protected void convert(ViewHolder viewHolder, MQtiExamResultQuestionDetailData mQtiExamResultQuestionDetailData,int i) {
                viewHolder.setText(R.id.tv_item_fragment_students_name,mQtiExamResultQuestionDetailData.getStudentName());
                CircleImageView civ = viewHolder.getView(R.id.iv_item_fragment_students_photo);
                Glide.with(getActivity())
                        .load(mQtiExamResultQuestionDetailData.getPortrait())
                        .error(R.mipmap.baseinfo_user_head_photo)
                        .into(civ);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), AchievementActivity.class);
                Bundle bundle = new Bundle();
                // For example, id 12, count "30" and name Li give "12,30,Li". A comma inside a
                // name adds extra comma-separated parts.
                bundle.putString("ChechedStudentId", mQuestionDetailDatas.get(i).getStudentId()+","+studentCount+","+mQuestionDetailDatas.get(i).getStudentName());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * 把需要传递的数据放入bundle，并且放入创建的fragment中
     *
     * @param mQtiExamResultQuestionDetailDatas 学生答题数据
     * @param sum 学生人数
     * @return
     */
    public static ContentFragment newInstance(List<MQtiExamResultQuestionDetailData> mQtiExamResultQuestionDetailDatas,int sum) {
        Bundle bundle = new Bundle();
        // The cast to Serializable throws a ClassCastException if the list's class is not
        // Serializable; ArrayList is.
        bundle.putSerializable(ARGUMENT,(Serializable) mQtiExamResultQuestionDetailDatas);
        // The count is stored as text, so 30 becomes "30", and it is passed on unchanged in the
        // click string.
        bundle.putString("StudentCount",sum+"");
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
