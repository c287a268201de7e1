/*
 * Shows a teacher's list of student appeals against graded answers and lets the teacher accept or
 * refuse each one. onBind picks the row layout from the item's state: pending rows get agree and
 * refuse buttons, and handled rows get a coloured result label. Agreeing submits at once. Refusing
 * first opens ReasonsForRefusalDialog, and only its confirm button submits. Both paths meet in
 * sendRefusalReason, which builds an MChangeCustomerComplaintReq and hands it to
 * ChangeCustomerComplaintManager.
 */
package com.jalreza.teacher.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.student.entity.MChangeCustomerComplaintReq;
import com.jalreza.student.manager.ChangeCustomerComplaintManager;
import com.jalreza.teacher.R;
import com.jalreza.teacher.entity.MCustomerComplaintData;
import com.jalreza.teacher.ui.activity.ExamDetailActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.CircleImageView;
import com.jalreza.teacher.ui.view.ReasonsForRefusalDialog;
import com.jalreza.util.MConstants;
import com.jalreza.teacher.common.constans.EventConstants;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;

public class ComplaintHandlingAdapter extends SuperAdapter<MCustomerComplaintData> {

    private static final String TAG = ComplaintHandlingAdapter.class.getSimpleName();
    /**
     * Used for Glide loads, for the refusal dialog and for starting ExamDetailActivity, so it must
     * be a Context that can start activities.
     */
    private Context context;

    private List<MCustomerComplaintData> items;

    public ComplaintHandlingAdapter(Context context, List<MCustomerComplaintData> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final MCustomerComplaintData item) {
        // State 0 means pending. Any other value is treated as handled, and only the right and
        // wrong constants get a label below.
        int state = item.getState();  //处理状态

        LinearLayout ll_appeal_state = holder.findViewById(R.id.ll_appeal_state);  //处理面板
        TextView tv_appeal_result = holder.findViewById(R.id.tv_appeal_result);  //处理结果

        TextView tv_exercise_name = holder.findViewById(R.id.tv_exercise_name);

        if (state == 0) {    //未处理
            ll_appeal_state.setVisibility(View.VISIBLE);
            tv_appeal_result.setVisibility(View.GONE);

            TextView tv_appeal_agree = (TextView) holder.findViewById(R.id.tv_appeal_agree); // 同意
            TextView tv_appeal_refuse = (TextView) holder.findViewById(R.id.tv_appeal_refuse); // 拒绝

            // Sends the agree result with no dialog, so the reason sent back is empty. Then it
            // posts REFRESH_CUSTOMER_COMPLAINT_LIST after handing the request to the manager. The
            // refuse path posts no such event here.
            tv_appeal_agree.setOnClickListener(new NoDoubleClickListener() {  //同意申诉
                @Override
                protected void onNoDoubleClick(View v) {
                    sendRefusalReason(null, item, MConstants.QUESTION_ANSWER_IS_RIGHT);
                    EventBus.getDefault().post(EventConstants.REFRESH_CUSTOMER_COMPLAINT_LIST);
                }
            });
            // Refusal does not submit directly. It goes through the dialog, which calls
            // sendRefusalReason only on confirm.
            tv_appeal_refuse.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    showRefuseDialog(item);    //拒绝申诉
                }
            });

        } else {  //已处理
            // Handled rows hide the action buttons. A reused row that was pending therefore loses
            // its buttons here.
            ll_appeal_state.setVisibility(View.GONE);
            tv_appeal_result.setVisibility(View.VISIBLE);
            int sate = item.getState();

            if (sate == MConstants.QUESTION_ANSWER_IS_RIGHT) {  //已同意
                tv_appeal_result.setTextColor(Color.parseColor("#42afff"));
                tv_appeal_result.setText("已同意");
            } else if (state == MConstants.QUESTION_ANSWER_IS_WRONG) { //已拒绝
                tv_appeal_result.setText("已拒绝");
                tv_appeal_result.setTextColor(Color.parseColor("#ff756f"));
            }
        }

        CircleImageView civ_student_head = (CircleImageView) holder.findViewById(R.id.civ_student_head);  //头像
        // If the student image fails to load, the default head drawable is shown in its place.
        Glide.with(context)
                .load(item.getStudentImg())
                .error(R.drawable.civ_user_head)
                .into(civ_student_head);

        holder.setText(R.id.tv_appeal_name, item.getStudentName());  //姓名
        holder.setText(R.id.tv_appeal_time, item.getCreateDate());  //时间
        // The appeal text is prefixed with a fixed label reading "appeal reason:".
        holder.setText(R.id.tv__appeal_reason, "申诉理由：" + item.getMessage());
        // Renders the exam name followed by "question N". For example, exam "Midterm" and question
        // 3 give "Midterm      第3题".
        holder.setText(R.id.tv_exercise_name, item.getExamName() + "      第" + item.getQuestionNumber() + "题");

        final ImageView iv_appeal_answer = (ImageView) holder.findViewById(R.id.iv_appeal_answer);
        if (!TextUtils.isEmpty(item.getStudentAnswerURL())) {
            // Decoded as a Bitmap and loaded into the ImageView, so a reused row drops its
            // earlier request.
            Glide.with(context)
                    .load(item.getStudentAnswerURL())
                    .asBitmap()
                    .centerCrop()
                    .dontTransform()
                    .placeholder(R.drawable.custom_loadding)
                    .dontAnimate()
                    .into(iv_appeal_answer);
        } else {
            // With no answer URL, any pending load for this reused view is cancelled and the image
            // is blanked, so an earlier row's answer does not show through.
            Glide.clear(iv_appeal_answer);
            iv_appeal_answer.setImageDrawable(null);
        }

        tv_exercise_name.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(context, ExamDetailActivity.class);
                Bundle bundle = new Bundle();
                // Passes the question, paper and exam ids plus the exam name as one comma-joined
                // string under a single key. For example, ids 12, 3 and 45 with name "Midterm"
                // give "12,3,45,Midterm".
                bundle.putString("MyPieChartActivity", item.getQuestionId() + "," + item.getPaperId() + "," + item.getExamId() + "," + item.getExamName());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    private void showRefuseDialog(final MCustomerComplaintData item) {
        // The close listener receives confirm=true only from the dialog's confirm action. On
        // confirm, the reason is read from the dialog before it is dismissed. The dialog is
        // dismissed whether or not the teacher confirmed.
        new ReasonsForRefusalDialog(context, R.style.dialog, new ReasonsForRefusalDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (confirm) {
                    sendRefusalReason(dialog, item, MConstants.QUESTION_ANSWER_IS_WRONG);
                }
                dialog.dismiss();
            }
        }, new ReasonsForRefusalDialog.OnTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }).show();
    }

    /**
     * 提交申诉处理结果，拒绝时附带拒绝理由
     *
     * @param dialog 拒绝理由对话框，为 null 时不带理由
     */
    private void sendRefusalReason(Dialog dialog, MCustomerComplaintData item, int state) {
        // Stays empty when no dialog is given. A refusal sends the trimmed text of
        // et_refusal_reasons.
        String message = "";
        if (dialog != null) {
            EditText editText = (EditText) dialog.findViewById(R.id.et_refusal_reasons);
            message = editText.getText().toString().trim();
        }

        MChangeCustomerComplaintReq req = new MChangeCustomerComplaintReq();
        // The ids are numeric on the item but are sent as strings, and the state is sent as its
        // string form too.
        req.setExamId(String.valueOf(item.getExamId()));
        req.setQuestionId(String.valueOf(item.getQuestionId()));
        req.setStudentId(String.valueOf(item.getStudentId()));
        req.setTeacherId(String.valueOf(item.getTeacherId()));
        req.setState(String.valueOf(state));
        req.setMessage(item.getMessage());      //因为答案而申诉的理由
        req.setRevertMessage(message);         //对其申诉答案的理由
        req.setResult(item.getResult());       //被申诉的答案

        ChangeCustomerComplaintManager.instance().reqChangeCustomerComplaint(context, req);
    }

}
