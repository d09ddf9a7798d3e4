// Stands in for OtpTextView of the OtpTextView library (in.aabhasjindal.otptextview), which no
// registry here serves: a row of digit boxes (the tree's otp.OtpBoxLayout) under one hidden
// numeric input (otp.OtpEditText), with the members the app calls.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import otp.OtpBoxLayout;
import otp.OtpEditText;
import otp.OtpViewUtils;

public class OtpTextView extends FrameLayout {

    private static final int LENGTH = 4;

    // box states understood by OtpBoxLayout.setViewState
    private static final int ERROR = -1;
    private static final int INACTIVE = 0;
    private static final int ACTIVE = 1;
    private static final int SUCCESS = 2;

    private final List<OtpBoxLayout> boxes = new ArrayList<>();
    private final OtpEditText input;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = OtpViewUtils.viewDpToPx(this, "box size", 48);
        int margin = OtpViewUtils.viewDpToPx(this, "box margin", 4);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            // each box reads the OtpTextView attributes of this view
            OtpBoxLayout box = new OtpBoxLayout(context, attrs);
            box.setId(View.NO_ID);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(box, params);
            boxes.add(box);
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        input = new OtpEditText(context);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onOtpChanged(s.toString());
            }
        });
        // the input lies over the boxes and takes the touches; its own text is transparent
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resetState();
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public String getOtp() {
        Editable text = input.getText();
        return text == null ? null : text.toString();
    }

    /** Marks the box that takes the next digit as active and the others as inactive. */
    public void resetState() {
        String otp = getOtp();
        int current = Math.min(otp == null ? 0 : otp.length(), LENGTH - 1);
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setViewState(i == current ? ACTIVE : INACTIVE);
        }
    }

    public void showError() {
        setAllStates(ERROR);
    }

    public void showSuccess() {
        setAllStates(SUCCESS);
    }

    /** Clears every box. */
    public void reset() {
        input.setText("");
    }

    private void setAllStates(int state) {
        for (OtpBoxLayout box : boxes) {
            box.setViewState(state);
        }
    }

    private void onOtpChanged(String otp) {
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(i < otp.length() ? String.valueOf(otp.charAt(i)) : "");
        }
        resetState();
        if (otpListener != null) {
            otpListener.onInteractionListener();
            if (otp.length() == LENGTH) {
                otpListener.onOTPComplete(otp);
            }
        }
    }
}
