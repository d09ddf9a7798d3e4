/*
 * Decides where the splash screen goes once a task completes. It reads the "quatedexAppUpdate"
 * Remote Config value and either shows a non-cancelable force-update dialog or continues startup.
 * Without a forced update, a launch intent whose data has a path is forwarded to
 * DeepLinkManagerActivity; otherwise a saved logged-in flag chooses between fetching user config
 * through the activity's UserViewModel and opening OnboardingActivity. The dialog's update and
 * cancel buttons run OpenStoreCallback and CloseDialogCallback. The task itself is never examined,
 * so the outcome depends only on the config value that is read.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.analytics6.AppUpdate;
import app.analytics6.DialogClickListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.gson.Gson;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;
import com.pelvonor.quatedex.splash.SplashActivity;
import com.pelvonor.quatedex.utils.deeplink.DeepLinkManagerActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
public final class SplashCompleteListener implements OnCompleteListener {
    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Stays false whenever reading or parsing the "quatedexAppUpdate" value fails, so
        // startup continues normally.
        boolean isForceUpdate = false;

        try {
            String str = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("quatedexAppUpdate");
            Long minForceUpdateVersion = new Gson().fromJson(str, AppUpdate.class).getMinForceUpdateVersion();
            // An update is forced only when the configured minimum is above 8, and a null minimum
            // counts as 0; for example, 9 forces an update, while 8 or null does not.
            isForceUpdate = 8L < (minForceUpdateVersion == null ? 0L : minForceUpdateVersion.longValue());
        } catch (Exception e) {
            // a missing or malformed config means no forced update
        }

        if (isForceUpdate) {
            OpenStoreCallback openStoreCallback = new OpenStoreCallback(this.activity);
            CloseDialogCallback closeDialogCallback = new CloseDialogCallback(this.activity);
            SplashActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(openStoreCallback, "primaryClickCallback");
            Intrinsics.checkNotNullParameter(closeDialogCallback, "secondaryClickCallback");

            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_force_upgrade_confirmation, null, false);

            // missingId is advanced before each lookup, so if any view is absent the exception
            // below names exactly the ID that failed; for example, a missing btn_update leaves
            // missingId at R.id.btn_update.
            int missingId = R.id.btn_cancel;
            LoadingButton btnCancel = (LoadingButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (btnCancel != null) {
                missingId = R.id.btn_edit_container;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_edit_container) != null) {
                    missingId = R.id.btn_update;
                    LoadingButton btnUpdate = (LoadingButton) ViewBindings.findChildViewById(view, R.id.btn_update);
                    if (btnUpdate != null) {
                        missingId = R.id.iv_close;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                        if (ivClose != null) {
                            missingId = R.id.tv_subtitle;
                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                            if (tvSubtitle != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    // The layout's root is a LinearLayout, and it becomes the
                                    // dialog's content.
                                    LinearLayout root = (LinearLayout) view;

                                    // The value 8 is View.GONE; it hides the close icon so the
                                    // dialog can only be left through its two buttons.
                                    ivClose.setVisibility(8);
                                    tvTitle.setText(R.string.dialog_update_title);
                                    tvSubtitle.setText(R.string.dialog_update_subtitle);
                                    btnUpdate.setText(activity.getString(R.string.label_update));
                                    btnCancel.setText(activity.getString(R.string.label_cancel));

                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setView(root);
                                    // The dialog is not cancelable, so back presses and touches
                                    // outside it do not dismiss it.
                                    builder.setCancelable(false);
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                    // The listeners are attached after show() and hold the shown
                                    // dialog; update runs OpenStoreCallback, and cancel runs
                                    // CloseDialogCallback, which backs out of the activity.
                                    btnUpdate.setOnClickListener(new DialogClickListener(openStoreCallback, dialog, 0));
                                    btnCancel.setOnClickListener(new DialogClickListener(closeDialogCallback, dialog, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null; a failed binding is fatal instead
            // of showing a partial dialog.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            String path = null;
            Uri localUri = this.activity.getIntent().getData();
            if (localUri != null) {
                path = localUri.getPath();
            }
            // Any intent data with a path counts as a deep link and takes priority over the login
            // check.
            if (path != null) {
                Intent localIntent = new Intent(this.activity, DeepLinkManagerActivity.class);
                localIntent.setData(this.activity.getIntent().getData());
                // 33554432 is Intent.FLAG_ACTIVITY_FORWARD_RESULT, so any result the deep link
                // activity returns goes to whoever started the splash.
                localIntent.addFlags(33554432);
                this.activity.startActivity(localIntent);
                // Finishing removes the splash from the back stack.
                this.activity.finish();
            } else {
                SplashActivity splashActivity = this.activity;

                Intrinsics.checkNotNullParameter(splashActivity, "context");
                // Reads the private preferences file "MyPREFERENCES", where a missing
                // KEY_LOGGED_IN reads as false and leads to onboarding. When the flag is true,
                // responseLiveData is registered on the user config state, tied to the activity's
                // lifecycle, before fetchUserConfig is called. The splash is then left open for
                // that observer to act on.
                if (splashActivity.getSharedPreferences("MyPREFERENCES", 0).getBoolean("KEY_LOGGED_IN", false)) {

                    ((UserViewModel) this.activity.viewModelDelegate.getValue()).getUserConfigState().observe(this.activity, this.activity.responseLiveData);
                    ((UserViewModel) this.activity.viewModelDelegate.getValue()).fetchUserConfig();
                } else {
                    splashActivity = this.activity;

                    Intrinsics.checkNotNullParameter(splashActivity, "context");
                    Intent localIntent = new Intent(splashActivity, OnboardingActivity.class);
                    splashActivity.startActivity(localIntent);
                    // Onboarding replaces the splash, which finishes so that pressing back does
                    // not return to it.
                    splashActivity.finish();
                }
            }
        }
    }
}
