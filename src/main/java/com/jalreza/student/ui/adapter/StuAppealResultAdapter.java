/*
 * Binds a student's appeal results to list rows: the exam name, the creation date as given, a
 * photo of the student's answer loaded with Glide, and a verdict. A true getRightOrWrong shows the
 * correct icon and hides the reply text. False or null shows the error icon and the teacher's
 * reply with a red label, rendered through Html.fromHtml.
 */
package com.jalreza.student.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.miaohui.R;
import com.jalreza.teacher.entity.MCustomerComplaintData;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class StuAppealResultAdapter extends SuperAdapter<MCustomerComplaintData> {

    private static final String TAG = StuAppealResultAdapter.class.getSimpleName();
    private Context context;
    private List<MCustomerComplaintData> items;

    public StuAppealResultAdapter(Context context, List<MCustomerComplaintData> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MCustomerComplaintData item) {
        holder.setText(R.id.item_appeal_result_examName, item.getExamName());
        holder.setText(R.id.item_appeal_result_time, item.getCreateDate());
        final ImageView imageView= (ImageView) holder.findViewById(R.id.item_appeal_result_answer);
        final TextView item_appeal_result_revertMessage = (TextView) holder.findViewById(R.id.item_appeal_result_revertMessage);
        String studentAnswerURL = item.getStudentAnswerURL();
        // No load is started for a null or empty URL. The image view is then cleared.
        if(!TextUtils.isEmpty(studentAnswerURL)){
            //学生答案照片
            Glide.with(context)
                    .load(item.getStudentAnswerURL())
                    .asBitmap()
                    .centerCrop()
                    .dontTransform()
                    .placeholder(R.drawable.custom_loadding)
                    .dontAnimate()
                    .into(imageView);
        }else{
            // Clearing cancels any Glide request still attached to this recycled view, so an image
            // for the row it last showed cannot arrive later; the drawable is then emptied.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        }
        ImageView item_appeal_result = (ImageView) holder.findViewById(R.id.item_appeal_result);

        // Boxed Boolean: null is checked before unboxing and is treated the same as false.
        Boolean rightOrWrong = item.getRightOrWrong();
        //老师答复
        if(rightOrWrong!=null && rightOrWrong){
            item_appeal_result.setImageResource(R.drawable.coutom_iv_correct);
            // Visibility is set in both branches because rows are recycled and would otherwise
            // keep the previous item's setting.
            item_appeal_result_revertMessage.setVisibility(View.GONE);
        }else{
            item_appeal_result.setImageResource(R.drawable.coutom_iv_err);
            item_appeal_result_revertMessage.setVisibility(View.VISIBLE);
            // A null reply becomes the text "null" after the label.
            String message="<font color='#FF0000'>老师回复：</font>"+item.getRevertMessage();
            Spanned spanned;
            // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(message);
            }
            item_appeal_result_revertMessage.setText(spanned);
        }

    }
}
