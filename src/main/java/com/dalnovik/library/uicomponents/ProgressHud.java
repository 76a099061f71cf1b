/*
 * Drives one reusable, non-cancelable spinner dialog that also shows success and error results.
 * showDialog builds the AlertDialog on first use from the view inflated in the constructor. It
 * then picks a path from statusText: null keeps the spinner, the success string switches to the
 * success layout, and anything else opens a separate ErrorDialog. dismiss clears those fields so
 * the next show starts on the spinner path. The Handler carries the 60-second timeout task and the
 * one-second auto-dismiss.
 */
package com.dalnovik.library.uicomponents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_barcode.o7_2;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressHud {
    /**
     * showWithTimeout removes the previous task before queuing a new one, so at most one task set
     * by this field is pending on handler.
     */
    public tasks.TimeoutRunnable timeoutTask;
    public AlertDialog dialog;
    public String subTitle;
    public String successMessage;
    public String title;
    public String statusText;
    public final Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor, so the
     * HUD must be created on a thread that has a Looper.
     */
    public final Handler handler;
    public final ContextThemeWrapper themedContext;
    public final View spinnerView;

    public ProgressHud(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.handler = new Handler();
        // The theme resource comes from the config resolved by KioskConfigResolver, not from the
        // caller's context theme.
        this.themedContext = new ContextThemeWrapper(context, new com.rennero.library.KioskConfigResolver(context).resolveConfig().themeResId);
        this.spinnerView = LayoutInflater.from(themedContext).inflate(AppResources.layout.spinner_layout, null);
    }

    /**
     * These convenience forms pass a fixed callback object in place of a caller-supplied one.
     */
    public static void showWithTimeoutDefault(ProgressHud progressHud, String title, String subTitle, String timeoutTitle, String timeoutMessage) {
        progressHud.showWithTimeout(title, subTitle, timeoutTitle, timeoutMessage, Spinner$hudWithTimeOut$1.h);
    }

    public static void showResultDefault(ProgressHud progressHud, String statusText, String title, String subTitle) {
        progressHud.showResult(statusText, title, subTitle, Spinner$updateResultHud$1.h);
    }

    public final void dismiss() {
        // Clearing statusText matters because showDialog takes the spinner path only when it is
        // null. successMessage is left as it was, but showResult overwrites it before each use.
        this.subTitle = null;
        this.title = null;
        this.statusText = null;
        if (this.dialog != null && this.dialog.isShowing()) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            // Any exception from dismiss is passed to o7_2.h instead of reaching the caller.
            o7_2.h(e);
        }
    }

    public final void dismissAndCancelTimeout() {
        try {
            dismiss();
            // This runs after dismiss in the same try, so the timeout queued by showWithTimeout no
            // longer fires for this show.
            tasks.TimeoutRunnable timeoutRunnable = this.timeoutTask;
            if (timeoutRunnable != null) {
                this.handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception e) {
            o7_2.h(e);
        }
    }

    public final void showWithTimeout(String title, String subTitle, String timeoutTitle, String timeoutMessage, functions.NoArgFunction dialogButtonCallback) {
        Intrinsics.checkNotNullParameter(dialogButtonCallback, "dialogButtonCallback");
        // statusText is not reset here, so it must already be null, for example after dismiss, for
        // this call to show the spinner rather than a result.
        setTitlesAndShow(title, subTitle);
        tasks.TimeoutRunnable timeoutRunnable = this.timeoutTask;
        // Removing the earlier timeout means two calls in a row leave only the newest one queued,
        // 60000 ms (60 s) after the latest call.
        if (timeoutRunnable != null) {
            this.handler.removeCallbacks(timeoutRunnable);
        }
        this.timeoutTask = new tasks.TimeoutRunnable(this, timeoutTitle, timeoutMessage, dialogButtonCallback, 8);
        this.handler.postDelayed(this.timeoutTask, 60000L);
    }

    public final void setSuccessState(boolean success) {
        int height = 0;
        if (success) {
            // Every branch needs the dialog that showDialog built; checkNotNull throws if it is
            // still null.
            Intrinsics.checkNotNull(this.dialog);
            ((LinearLayout) this.dialog.findViewById(AppResources.id.sync_header)).setVisibility(8);
            Intrinsics.checkNotNull(this.dialog);
            ((LinearLayout) this.dialog.findViewById(AppResources.id.success_layout)).setVisibility(0);
            Intrinsics.checkNotNull(this.dialog);
            TextView textView = (TextView) this.dialog.findViewById(AppResources.id.success_message);
            // successMessage wins when it is set. showResult sets it to the subtitle, so a null
            // subtitle falls back to the status text.
            textView.setText(this.successMessage == null ? this.statusText : this.successMessage);
            Window window = null;
            if (this.dialog != null) {
                window = this.dialog.getWindow();
            }
            if (window != null) {
                // The measured decor height is used once layout has run; otherwise the requested
                // attribute height is used. For example, a measured 480 px gives 480, while 0
                // measured with an attribute height of -2 stays non-positive and becomes -1 below.
                height = window.getDecorView().getHeight() > 0 ? window.getDecorView().getHeight()
                        : window.getAttributes().height;
            }
            // fall back to MATCH_PARENT while the height is still unknown
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, height <= 0 ? -1 : height);
            Intrinsics.checkNotNull(this.dialog);
            ((LinearLayout) this.dialog.findViewById(AppResources.id.success_layout)).setLayoutParams(layoutParams);
        } else {
            Intrinsics.checkNotNull(this.dialog);
            ((LinearLayout) this.dialog.findViewById(AppResources.id.sync_header)).setVisibility(0);
            Intrinsics.checkNotNull(this.dialog);
            ((LinearLayout) this.dialog.findViewById(AppResources.id.success_layout)).setVisibility(8);
        }
    }

    public final void setTitlesAndShow(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
        showDialog(Spinner$setAndShowHud$1.h);
    }

    /**
     * Shows the spinner with a title and subtitle (the sales screen's blocking load).
     */
    public final void show(String title, String subTitle) {
        setTitlesAndShow(title, subTitle);
    }

    public final void showDialog(functions.NoArgFunction dialogButtonCallback) {
        Context context = this.context;
        // Returns before touching the dialog when the context is an Activity that is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (this.dialog == null) {
            // Because it is not cancelable, back presses and outside taps do not close the dialog;
            // it closes only through dismiss.
            AlertDialog alertDialog = new AlertDialog.Builder(this.themedContext).setCancelable(false).setView(this.spinnerView).create();
            this.dialog = alertDialog;
            if (alertDialog != null) {
                Window window = alertDialog.getWindow();
                if (window != null) {
                    // FLAG_KEEP_SCREEN_ON
                    window.addFlags(128);
                }
            }
            runWithDimmedWindow(new Spinner$showDialog$2(this));
        }
        // Each call starts from the spinner layout, and the success branch below switches it back
        // when needed.
        setSuccessState(false);
        Intrinsics.checkNotNull(this.dialog);
        TextView textView = (TextView) this.dialog.findViewById(AppResources.id.sync_title);
        Intrinsics.checkNotNull(textView);
        if (this.title != null) {
            textView.setVisibility(0);
            textView.setText(this.title);
        } else {
            textView.setVisibility(8);
        }
        Intrinsics.checkNotNull(this.dialog);
        TextView subTitleView = (TextView) this.dialog.findViewById(AppResources.id.sync_sub_title);
        if (this.subTitle != null) {
            subTitleView.setVisibility(0);
            subTitleView.setText(this.subTitle);
        } else {
            // With no subtitle, the view becomes INVISIBLE (4), which unlike GONE keeps its space
            // in the layout, and it holds the title text.
            subTitleView.setVisibility(4);
            subTitleView.setText(this.title);
        }
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(AppResources.drawable.ic_rounded_background);
            }
        }
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The dialog width is a share of screen width: 90% in portrait and 40% when orientation is
        // 2 (landscape). For example, 1080 px portrait gives 972, and 2400 px landscape gives 960.
        double widthFactor = 0.9d;
        if (resources.getConfiguration().orientation == 2) {
            widthFactor = 0.4d;
        }
        int width = (int) (((double) displayMetrics.widthPixels) * widthFactor);
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setLayout(width, -2);
            }
        }
        ProgressBar progressBar = null;
        if (this.dialog != null) {
            progressBar = (ProgressBar) this.dialog.findViewById(AppResources.id.sync_progress_bar);
        }
        String status = this.statusText;
        if (status == null) {
            if (progressBar != null) {
                progressBar.setVisibility(0);
            }
        } else if (Intrinsics.areEqual(status, context.getString(AppResources.string.success_display))) {
            Window window = null;
            if (this.dialog != null) {
                window = this.dialog.getWindow();
            }
            if (window != null) {
                // The window height is pinned to its current size with the same
                // measured-or-requested rule as setSuccessState, before the success layout is
                // shown.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.height = window.getDecorView().getHeight() > 0 ? window.getDecorView().getHeight()
                        : window.getAttributes().height;
                window.setAttributes(layoutParams);
            }
            setSuccessState(true);
        } else {
            // The error appears in a separate ErrorDialog. The spinner dialog is not dismissed
            // here, and the final show step below is skipped because statusText is non-null.
            ErrorDialog errorDialog = new ErrorDialog(context);
            String currentTitle = this.title;
            // Known titles map to fixed error titles: please_check becomes no_internet_connection,
            // and unable_to_connect_server becomes connection_failed. Any other title is used as
            // is, or as empty when null.
            boolean isNoInternet = Intrinsics.areEqual(currentTitle, context.getString(AppResources.string.please_check));
            String message = "";
            String errorTitle;
            if (isNoInternet) {
                errorTitle = context.getString(AppResources.string.no_internet_connection);
                Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(...)");
            } else if (Intrinsics.areEqual(currentTitle, context.getString(AppResources.string.unable_to_connect_server))) {
                errorTitle = context.getString(AppResources.string.connection_failed);
                Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(...)");
            } else {
                errorTitle = this.title;
                if (errorTitle == null) {
                    errorTitle = "";
                }
            }
            errorDialog.title = errorTitle;
            String subTitleText = this.subTitle;
            // The message is chosen in this order: a subtitle for which q_2.T returns true against
            // internet_connection gives the sync alert; then the same test on the title against
            // unable_to_connect_server gives the retry text; then a non-empty subtitle; then the
            // title; otherwise the empty string.
            if (kotlin.text.q_2.T(subTitleText == null ? "" : subTitleText, context.getString(AppResources.string.internet_connection), true)) {
                message = context.getString(AppResources.string.sync_data_and_internet_check_alert);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            } else {
                String titleText = this.title;
                if (kotlin.text.q_2.T(titleText == null ? "" : titleText, context.getString(AppResources.string.unable_to_connect_server), true)) {
                    message = context.getString(AppResources.string.unable_to_connect_server_please_try_again);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else {
                    String currentSubTitle = this.subTitle;
                    if (currentSubTitle != null && currentSubTitle.length() != 0) {
                        message = this.subTitle;
                        Intrinsics.checkNotNull(message);
                    } else {
                        String fallbackTitle = this.title;
                        if (fallbackTitle != null) {
                            message = fallbackTitle;
                        }
                    }
                }
            }
            errorDialog.content = message;
            errorDialog.positiveText = context.getString(AppResources.string.ok);
            errorDialog.cancelable = false;
            // The OK button acts through a DialogActionHandler built with this HUD and the
            // caller's callback.
            errorDialog.onPositive = new com.rennero.sellquick.commonclient.helpers.DialogActionHandler(10, this, dialogButtonCallback);
            errorDialog.show();
        }
        Intrinsics.checkNotNull(this.dialog);
        // Only the spinner path reaches this step; a result status or an already showing dialog
        // skips it.
        if (!this.dialog.isShowing() && this.statusText == null) {
            if (this.dialog != null) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    // FLAG_KEEP_SCREEN_ON
                    window.addFlags(128);
                }
            }
            runWithDimmedWindow(new Spinner$setDialogContent$2(this));
        }
    }

    /**
     * Works with or without a built dialog: when there is no window, the flag and system-bar steps
     * are skipped but the action still runs, and the flag is cleared afterwards so the window can
     * take focus again.
     */
    public final void runWithDimmedWindow(functions.NoArgFunction action) {
        Window window = null;
        if (this.dialog != null) {
            window = this.dialog.getWindow();
        }
        if (window != null) {
            // FLAG_NOT_FOCUSABLE while the action runs
            window.addFlags(8);
        }
        if (window != null) {
            com.dalnovik.library.util.WindowUtils.hideSystemBars(window);
        }
        action.invoke();
        if (window != null) {
            window.clearFlags(8);
        }
    }

    public final void showResult(String statusText, String title, String subTitle, functions.NoArgFunction dialogButtonCallback) {
        Intrinsics.checkNotNullParameter(dialogButtonCallback, "dialogButtonCallback");
        // All state is stored before showDialog, which reads these fields to choose the success or
        // error path.
        this.statusText = statusText;
        this.title = title;
        this.subTitle = subTitle;
        this.successMessage = subTitle;
        showDialog(dialogButtonCallback);
        // A new Handler on the calling thread runs DismissTask after 1000 ms. The ErrorDialog is a
        // separate dialog and is not closed by it.
        new Handler().postDelayed(new DismissTask(this, 0), 1000L);
    }
}
