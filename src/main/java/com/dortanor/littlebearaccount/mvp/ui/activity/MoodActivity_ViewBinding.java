/*
 * ButterKnife binding that fills each of MoodActivity's view fields from the layout by id and
 * clears them again on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type, naming the field in its message.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

import me.zyq.picturelib.widget.TransImageView;

public class MoodActivity_ViewBinding implements Unbinder {
    private MoodActivity target;

    public MoodActivity_ViewBinding(MoodActivity target) {
        // Searches the window's decor view, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MoodActivity_ViewBinding(MoodActivity target, View source) {
        // Assigns all eleven bound fields. The activity's initData and click handlers read them,
        // so they must be set before either runs.
        this.target = target;

        target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
        target.titleNext = Utils.findRequiredViewAsType(source, R.id.title_next, "field 'titleNext'", TextView.class);
        target.moodTextView = Utils.findRequiredViewAsType(source, R.id.mood_text_view, "field 'moodTextView'", EditText.class);
        target.moodTextNum = Utils.findRequiredViewAsType(source, R.id.mood_text_num, "field 'moodTextNum'", TextView.class);
        target.moodB11 = Utils.findRequiredViewAsType(source, R.id.mood_b_11, "field 'moodB11'", TextView.class);
        target.moodB43 = Utils.findRequiredViewAsType(source, R.id.mood_b_43, "field 'moodB43'", TextView.class);
        target.moodB34 = Utils.findRequiredViewAsType(source, R.id.mood_b_34, "field 'moodB34'", TextView.class);
        target.moodImage = Utils.findRequiredViewAsType(source, R.id.mood_image, "field 'moodImage'", TransImageView.class);
        target.moodPicBt = Utils.findRequiredViewAsType(source, R.id.mood_pic_bt, "field 'moodPicBt'", TextView.class);
        target.moodImageBg = Utils.findRequiredViewAsType(source, R.id.mood_image_bg, "field 'moodImageBg'", RelativeLayout.class);
        target.moodImageLiner = Utils.findRequiredViewAsType(source, R.id.mood_image_liner, "field 'moodImageLiner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MoodActivity target = this.target;
        // A second unbind throws, because target is cleared on the first. After that every field
        // is nulled so the activity no longer references the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleChoose = null;
        target.titleNext = null;
        target.moodTextView = null;
        target.moodTextNum = null;
        target.moodB11 = null;
        target.moodB43 = null;
        target.moodB34 = null;
        target.moodImage = null;
        target.moodPicBt = null;
        target.moodImageBg = null;
        target.moodImageLiner = null;
    }
}
