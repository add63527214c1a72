/*
 * Static helpers that show toasts, snackbars, alert dialogs, yes/no and two-button dialogs, a
 * progress dialog and a bitmap dialog fragment on a ProjectActivity, and that start activities
 * with a shared transition animation. Most public methods are thin overloads that fill in defaults
 * and pass everything to one full-parameter method per kind. The full toast, dialog, fragment and
 * navigation methods post their work to the activity's UI thread with runOnUiThread and log errors
 * thrown there through LogsDroid instead of rethrowing them. Alert and button dialogs are built by
 * initDialog or initDialogWithButtons, which choose a theme from AndroidUtils.isAndroid_5_x_MR1()
 * and retry once with a fallback theme if building throws. Three static fields remember the last
 * tracked alert, button dialog and progress dialog, so a new call of the same kind first dismisses
 * the earlier one.
 */
package br.com.calbetor.viewcontroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;
import br.com.projectlib.R;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class ProjectViewHelper {
	public static final String TAG = ProjectViewHelper.class.getSimpleName();
  private static final boolean DARK_THEME = false;
  /**
   * Last dialog created by showProgressDialog; kept so the next showProgressDialog can dismiss it
   * and goneProgressDialog can close it.
   */
  private static transient ProgressDialog progress;
  /**
   * Last dialog created by the full alertDialogInstance overload; each call dismisses and clears
   * it before storing the new one, so at most one dialog is tracked here.
   */
  private static transient AlertDialog dialogInstance;
  /**
   * Shared by the yes/no and two-button dialog methods, so opening either kind dismisses whichever
   * button dialog this field still holds.
   */
  private static AlertDialog dialogWithButtons;

  /**
   * Toast overloads default tempoCurto to false and gravity code to 0; toastTop passes gravity 1
   * and toastCenter passes 2.
   */
  public static void toast(final ProjectActivity activity, final String message) {
    toast(activity, message, false, 0);
  }

  public static void toast(final ProjectActivity activity, final String message, final boolean tempoCurto) {
    toast(activity, message, tempoCurto, 0);
  }

  public static void toastTop(final ProjectActivity activity, final String message, final boolean tempoCurto) {
    toast(activity, message, tempoCurto, 1);
  }

  public static void toastTop(final ProjectActivity activity, final String message) {
    toast(activity, message, false, 1);
  }

  public static void toastCenter(final ProjectActivity activity, final String message) {
    toast(activity, message, false, 2);
  }

  /**
   * Gravity code 1 moves the toast to the top and 2 to the center; 0 or any other value keeps the
   * platform default position. tempoCurto true selects LENGTH_SHORT, false selects LENGTH_LONG.
   * Because the toast is made inside runOnUiThread, callers on worker threads can use this; a null
   * activity makes the call do nothing.
   */
  public static void toast(final ProjectActivity activity, final String msg, final boolean tempoCurto, final int gravity) {
    if (activity != null) {
      try {
        activity.runOnUiThread(new Runnable() {
          public void run() {
            int duration = tempoCurto ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(activity, msg, duration);
            switch (gravity) {
              case 1:
                toast.setGravity(Gravity.TOP, 0, 0);
                break;
              case 2:
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
          }
        });
      } catch (Exception e) {
        LogsDroid.INSTANCE.error(e, true);
      }
    }
  }

  /**
   * Defaults used by the short overloads: shown immediately, duration 0 (the value of
   * Snackbar.LENGTH_LONG), no action button, bottom placement.
   */
  public static Snackbar snackbar(final View view, final String message) {
    return snackbar(view, message, true, 0);
  }

  public static Snackbar snackbar(final View view, final String message, final boolean show) {
    return snackbar(view, message, show, 0);
  }

  public static Snackbar snackbar(final View view, final String message, final int duration) {
    return snackbar(view, message, true, duration);
  }

  public static Snackbar snackbar(final View view, final String message, final boolean show, final int duration) {
    return snackbar(view, message, show, duration, null, null);
  }

  public static Snackbar snackbar(final View view, final String message, final String action, final View.OnClickListener listener) {
    return snackbar(view, message, true, 0, action, listener);
  }

  public static Snackbar snackbar(final View view, final String message, final boolean show, final String action, final View.OnClickListener listener) {
    return snackbar(view, message, show, 0, action, listener);
  }

  public static Snackbar snackbar(final View view, final String message, final int duration, final String action, final View.OnClickListener listener) {
    return snackbar(view, message, true, duration, action, listener);
  }

  public static Snackbar snackbar(final View view, final String message, final boolean show, final int duration, final String action, final View.OnClickListener listener) {
    return snackbar(view, message, show, false, duration, action, listener);
  }

  /**
   * Runs on the caller's thread; nothing here is posted through runOnUiThread. The action button
   * is added only when action is non-empty. With show false the snackbar is built and returned
   * unshown, so the caller can adjust it and call show itself.
   */
  public static Snackbar snackbar(final View view, final String message, final boolean show, final boolean top, final int duration, final String action, final View.OnClickListener listener) {
    Snackbar snackbar = Snackbar.make(view, message, duration);

    if (StringUtils.isNotEmpty(action)) {
      snackbar.setAction(action, listener);
    }

    // Top placement rewrites the gravity of the snackbar view's layout params. This works only
    // when those params are FrameLayout.LayoutParams; otherwise the cast throws, the error is
    // logged and the snackbar keeps its default position.
    if (top) {
      try {
        View snackView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackView.setLayoutParams(params);
      } catch (Exception e) {
        LogsDroid.INSTANCE.error(e, true);
      }
    }

    if (show) {
      snackbar.show();
    }

    return snackbar;
  }

  /**
   * The resource-id overloads call activity.getString on the calling thread before delegating, so
   * activity must be non-null for them.
   */
  public static void alertDialog(final ProjectActivity activity, final int message) {
    alertDialog(activity, activity.getString(message));
  }

  public static void alertDialog(final ProjectActivity activity, final int message, final Runnable runnable) {
    alertDialog(activity, activity.getString(message), runnable);
  }

  /**
   * Uses the app_name string as title; theme 0 lets initDialog choose its default light theme.
   */
  public static void alertDialog(final ProjectActivity activity, final String msg) {
    String app_name = activity.getString(R.string.app_name);
    alertDialog(activity, app_name, msg, false, null, 0);
  }

  public static void alertDialog(final ProjectActivity activity, final String msg, final int theme) {
    String app_name = activity.getString(R.string.app_name);
    alertDialog(activity, app_name, msg, false, null, theme);
  }

  public static void alertDialog(final ProjectActivity activity, final int title, final int message) {
    alertDialog(activity, activity.getString(title), activity.getString(message));
  }

  public static void alertDialog(final ProjectActivity activity, final String title, final String msg) {
    alertDialog(activity, title, msg, false, null, 0);
  }

  public static void alertDialogNoTitle(final ProjectActivity activity, final int message) {
    alertDialogNoTitle(activity, activity.getString(message));
  }

  public static void alertDialogNoTitle(final ProjectActivity activity, final int message, final Runnable runnable) {
    alertDialogNoTitle(activity, activity.getString(message), runnable);
  }

  /**
   * The empty title is skipped by initDialog, and removeTitle true additionally requests a window
   * without a title feature.
   */
  public static void alertDialogNoTitle(final ProjectActivity activity, final String msg) {
    alertDialog(activity, "", msg, true, null, 0);
  }

  public static void alertDialogNoTitle(final ProjectActivity activity, final String msg, final Runnable runnable) {
    alertDialog(activity, "", msg, true, runnable, 0);
  }

  /**
   * Builds a new dialog on every call and keeps no reference to it, so several of these can be
   * open at once. The single OK button runs runnable when one is given; the dialog closes on the
   * click either way, since AlertDialog buttons dismiss by default.
   */
  public static void alertDialog(final ProjectActivity activity, final String title, final String msg, final boolean removeTitle, final Runnable runnable, final int theme) {
    if (activity != null) {
      try {
        activity.runOnUiThread(new Runnable() {
          public void run() {
            try {
              AlertDialog dialog = initDialog(activity, title, msg, theme);

              dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                  if (runnable != null) {
                    runnable.run();
                  }
                }
              });

              // requestFeature must run before show, because the platform rejects feature requests
              // once the window content has been installed.
              if (removeTitle) {
                Window window = dialog.getWindow();
                if (window != null) {
                  window.requestFeature(Window.FEATURE_NO_TITLE);
                }
              }

              dialog.show();
            } catch (Throwable e) {
              LogsDroid.INSTANCE.error(e, true);
            }
          }
        });
      } catch (Throwable e) {
        LogsDroid.INSTANCE.error(e, true);
      }
    }
  }
  
  /**
   * The NoTitle variants pass an empty title with removeTitle false, so the title disappears only
   * because the builder skips empty titles. They are cancelable, while the NotCancelable variants
   * pass cancelable false.
   */
  public static void alertDialogInstanceNoTitle(final ProjectActivity activity, final View view) {
    alertDialogInstance(activity, view, "", new SpannableString(""), false, true, null);
  }
  
  public static void alertDialogInstanceNoTitle(final ProjectActivity activity, final String msg) {
    alertDialogInstance(activity, "", new SpannableString(msg), false, true, null);
  }

  public static void alertDialogInstanceNoTitle(final ProjectActivity activity, final View view, final String msg) {
    alertDialogInstance(activity, view, "", new SpannableString(msg), false, true, null);
  }

  public static void alertDialogInstanceNoTitle(final ProjectActivity activity, final SpannableString msg) {
    alertDialogInstance(activity, "", msg, false, true, null);
  }

  public static void alertDialogInstanceNoTitle(final ProjectActivity activity, final View view, final SpannableString msg) {
    alertDialogInstance(activity, view, "", msg, false, true, null);
  }
  
  public static void alertDialogInstanceNoTitleNotCancelable(final ProjectActivity activity, final String msg) {
    alertDialogInstance(activity, "", new SpannableString(msg), false, false, null);
  }

  public static void alertDialogInstanceNoTitleNotCancelable(final ProjectActivity activity, final View view, final String msg) {
    alertDialogInstance(activity, view, "", new SpannableString(msg), false, false, null);
  }

  public static void alertDialogInstanceNoTitle(final ProjectActivity activity, final String msg, final Runnable runnable) {
    alertDialogInstance(activity, "", new SpannableString(msg), false, true, runnable);
  }

  public static void alertDialogInstanceNoTitle(final ProjectActivity activity, final View view, final String msg, final Runnable runnable) {
    alertDialogInstance(activity, view, "", new SpannableString(msg), false, true, runnable);
  }

  public static void alertDialogInstanceNoTitleNotCancelable(final ProjectActivity activity, final String msg, final Runnable runnable) {
    alertDialogInstance(activity, "", new SpannableString(msg), false, false, runnable);
  }

  public static void alertDialogInstanceNoTitleNotCancelable(final ProjectActivity activity, final View view, final String msg, final Runnable runnable) {
    alertDialogInstance(activity, view, "", new SpannableString(msg), false, false, runnable);
  }
  
  /**
   * Same as the full overload without a custom view.
   */
  public static void alertDialogInstance(final ProjectActivity activity, final String title, final SpannableString msg, final boolean removeTitle, boolean cancelable, final Runnable runnable) {
    alertDialogInstance(activity, null, title, msg, removeTitle, cancelable, runnable);
  }
  
  /**
   * Dismisses and clears any dialog still held in dialogInstance, then stores the new one there,
   * so repeated calls replace rather than stack dialogs. The dialog that is shown comes from
   * initDialog, which sets the light theme, title and message. cancelable decides whether the back
   * key can close it, and a non-null view is attached under the message.
   */
  public static void alertDialogInstance(final ProjectActivity activity, final View view, final String title, final SpannableString msg, final boolean removeTitle, boolean cancelable, final Runnable runnable) {
    if (activity != null) {
      try {
        activity.runOnUiThread(new Runnable() {
          public void run() {
            try {
              if(ProjectViewHelper.dialogInstance != null) {
                ProjectViewHelper.dialogInstance.dismiss();
                ProjectViewHelper.dialogInstance = null;
              }
              
              int theme = AndroidUtils.isAndroid_5_x_MR1() ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_Holo_Dialog;
              AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme));
              
              if(title != null && title.length() > 0) builder = builder.setTitle(title);
              
              dialogInstance = (msg != null && msg.length() > 0) ? builder.setMessage(msg).create() : builder.create();
              
              dialogInstance = initDialog(activity, title, msg);
              dialogInstance.setCancelable(cancelable);
              
              dialogInstance.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                  if (runnable != null) {
                    runnable.run();
                  }
                }
              });

              if (removeTitle) {
                Window window = dialogInstance.getWindow();
                if (window != null) {
                  window.requestFeature(Window.FEATURE_NO_TITLE);
                }
              }
              
              // setView is called before show, because AlertDialog installs its content, including
              // any custom view, when it is first shown.
              if(view != null) {
                dialogInstance.setView(view);
              }
              
              dialogInstance.show();
            } catch (Throwable e) {
              LogsDroid.INSTANCE.error(e, true);
            }
          }
        });
      } catch (Throwable e) {
        LogsDroid.INSTANCE.error(e, true);
      }
    }
  }

  /**
   * Wraps msg in a SpannableString so the span-aware path is used, with app_name as the title.
   */
  public static void alertDialog(final ProjectActivity activity, final String msg, final Runnable runnable) {
    String app_name = activity.getString(R.string.app_name);
    alertDialog(activity, app_name, new SpannableString(msg), runnable);
  }

  public static void alertDialog(final ProjectActivity activity, final String title, final SpannableString msg, final Runnable runnable) {
    alertDialog(activity, null, title, msg, runnable);
  }

  /**
   * Like the String alertDialog, but the message may carry spans and a custom view can be added;
   * there is no theme or title-removal option, and each call builds a new untracked dialog.
   */
  public static void alertDialog(final ProjectActivity activity, final View view, final String title, final SpannableString msg, final Runnable runnable) {
    if (activity != null) {
      try {
        activity.runOnUiThread(new Runnable() {
          public void run() {
            try {
              AlertDialog dialog = initDialog(activity, title, msg);
              if(view != null) {
                dialog.setView(view);
              }
              dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                  if (runnable != null) {
                    runnable.run();
                  }
                }
              });
              dialog.show();
            } catch (Exception e) {
              LogsDroid.INSTANCE.error(e, true);
            }
          }
        });
      } catch (Throwable e) {
        LogsDroid.INSTANCE.error(e, true);
      }
    }
  }

  /**
   * When isAndroid_5_x_MR1() returns true, the dialog uses theme, or DeviceDefault light alert if
   * theme is 0. Title and message are set only when non-empty. If building throws, a single retry
   * uses the dark DeviceDefault alert theme when that check is true, otherwise legacyTheme; an
   * exception from the retry reaches the caller, which logs it. Example: theme 0 yields Holo light
   * when the check is false and DeviceDefault light alert when it is true, while a nonzero theme
   * is used unchanged in both cases.
   */
  private static AlertDialog initDialog(final ProjectActivity activity, final String title, final String msg, int theme) {
    // theme used below 5.1, where 0 falls back to the light Holo dialog
    int legacyTheme = theme == 0 ? android.R.style.Theme_Holo_Light_Dialog : theme;
    try {
      if (!AndroidUtils.isAndroid_5_x_MR1()) {
        AlertDialog.Builder builder= new AlertDialog.Builder(new ContextThemeWrapper(activity, legacyTheme));
        
        if(title != null && title.length() > 0) builder = builder.setTitle(title);
        
        return (msg != null && msg.length() > 0) ? builder.setMessage(msg).create() : builder.create();
      } else {
        if (theme == 0) {
          theme = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme));
        
        if(title != null && title.length() > 0) builder = builder.setTitle(title);
        
        return (msg != null && msg.length() > 0) ? builder.setMessage(msg).create() : builder.create();
      }
    } catch (Exception e) {
      theme = AndroidUtils.isAndroid_5_x_MR1() ? android.R.style.Theme_DeviceDefault_Dialog_Alert : legacyTheme;
      
      AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme));
      
      if(title != null && title.length() > 0) builder = builder.setTitle(title);
      
      return (msg != null && msg.length() > 0) ? builder.setMessage(msg).create() : builder.create();
    }
  }

  /**
   * Takes no theme: Holo light when isAndroid_5_x_MR1() is false, DeviceDefault light alert when
   * true. After an exception the retry uses dark DeviceDefault alert when the check is true,
   * otherwise Holo light. Title and message are set only when non-empty, and the message keeps its
   * spans.
   */
  private static AlertDialog initDialog(final ProjectActivity activity, final String title, final SpannableString msg) {
    AlertDialog dialog;
    int theme = android.R.style.Theme_Holo_Light_Dialog;
    try {
      if (AndroidUtils.isAndroid_5_x_MR1()) {
        theme = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme));
        
        if(title != null && title.length() > 0) builder = builder.setTitle(title);
        
        dialog = (msg != null && msg.length() > 0) ? builder.setMessage(msg).create() : builder.create();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));
        
        if(title != null && title.length() > 0) builder = builder.setTitle(title);
        
        dialog = (msg != null && msg.length() > 0) ? builder.setMessage(msg).create() : builder.create();
      }
    } catch (Exception e) {
      theme = AndroidUtils.isAndroid_5_x_MR1() ? android.R.style.Theme_DeviceDefault_Dialog_Alert : theme;
      
      AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme));
      
      if(title != null && title.length() > 0) builder = builder.setTitle(title);
      
      dialog = (msg != null && msg.length() > 0) ? builder.setMessage(msg).create() : builder.create();
    }
    return dialog;
  }

  /**
   * The dialog is not cancelable, so only Yes or No closes it, and they report true or false to
   * callback. Failures while dismissing the previous button dialog are swallowed so the new one
   * still opens. With removeTitle false the title is set as given, even when empty.
   */
  public static void createDialogWithMsgYesNoButton(final ProjectActivity activity, final String title, final String msg, final boolean removeTitle, final AlertDialogYesNoButtonResult callback) {
    if (activity != null) {
      activity.runOnUiThread(new Runnable() {
        public void run() {
          try {
            try {
              if (ProjectViewHelper.dialogWithButtons != null) ProjectViewHelper.dialogWithButtons.dismiss();
            } catch (Exception e) {}

            ProjectViewHelper.dialogWithButtons = initDialogWithButtons(activity);

            if (removeTitle) {
              Window window = ProjectViewHelper.dialogWithButtons.getWindow();
              if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
              }
            } else {
              ProjectViewHelper.dialogWithButtons.setTitle(title);
            }

            if(msg != null && msg.length() > 0) ProjectViewHelper.dialogWithButtons.setMessage(msg);

            ProjectViewHelper.dialogWithButtons.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
              public void onClick(final DialogInterface dialog, final int which) {
                callback.onButtonClick(true);
              }
            });
            
            ProjectViewHelper.dialogWithButtons.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.no), new DialogInterface.OnClickListener() {
              public void onClick(final DialogInterface dialog, final int which) {
                callback.onButtonClick(false);
              }
            });
            
            ProjectViewHelper.dialogWithButtons.setCancelable(false);
            ProjectViewHelper.dialogWithButtons.show();
          } catch (Throwable e) {
            LogsDroid.INSTANCE.error(e, true);
          }
        }
      });
    }
  }

  /**
   * Passes theme 0, which makes the full overload use the unthemed initDialogWithButtons.
   */
  public static void createDialogWithMsgWithTwoButtons(final ProjectActivity activity, final View view, final String title, final String msg, final boolean removeTitle, final String button1, final String button2, final AlertDialogTwoButtonsResult callback) {
      ProjectViewHelper.createDialogWithMsgWithTwoButtons(activity, view, title, msg, removeTitle, 0,  button1, button2, callback);
  }

  /**
   * Only a theme above 0 goes to the themed builder. button1 becomes the positive button calling
   * onButton1Click, and button2 the negative one calling onButton2Click. The message is set even
   * when null or empty, a non-null view is placed below it, and like the yes/no dialog it is not
   * cancelable and replaces whatever dialogWithButtons held.
   */
  public static void createDialogWithMsgWithTwoButtons(final ProjectActivity activity, final View view, final String title, final String msg, final boolean removeTitle, final int theme, final String button1, final String button2, final AlertDialogTwoButtonsResult callback) {
    if (activity != null) {
      activity.runOnUiThread(new Runnable() {
        public void run() {
          try {
            try {
              if (ProjectViewHelper.dialogWithButtons != null) ProjectViewHelper.dialogWithButtons.dismiss();
            } catch (Exception e) {}

            ProjectViewHelper.dialogWithButtons = theme > 0 ? initDialogWithButtons(activity, theme) : initDialogWithButtons(activity);

            if (removeTitle) {
              Window window = ProjectViewHelper.dialogWithButtons.getWindow();
              if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
              }
            } else {
              ProjectViewHelper.dialogWithButtons.setTitle(title);
            }
            
            ProjectViewHelper.dialogWithButtons.setMessage(msg);
            
            if(view != null) {
              ProjectViewHelper.dialogWithButtons.setView(view);
            }

            ProjectViewHelper.dialogWithButtons.setButton(DialogInterface.BUTTON_POSITIVE, button1, new DialogInterface.OnClickListener() {
              public void onClick(final DialogInterface dialog, final int which) {
                callback.onButton1Click();
              }
            });
            
            ProjectViewHelper.dialogWithButtons.setButton(DialogInterface.BUTTON_NEGATIVE, button2, new DialogInterface.OnClickListener() {
              public void onClick(final DialogInterface dialog, final int which) {
                callback.onButton2Click();
              }
            });
            
            ProjectViewHelper.dialogWithButtons.setCancelable(false);
            ProjectViewHelper.dialogWithButtons.show();
          } catch (Throwable e) {
            LogsDroid.INSTANCE.error(e, true);
          }
        }
      });
    }
  }
  
  /**
   * Builds an empty dialog, DeviceDefault light alert when isAndroid_5_x_MR1() is true and Holo
   * light otherwise; the callers add title, message and buttons. On an exception it builds once
   * more with DeviceDefault light alert when the check is true, otherwise with theme_2, which is
   * still Holo light then.
   */
  private static AlertDialog initDialogWithButtons(final ProjectActivity activity) {
    AlertDialog dialog;
    int theme = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    int theme_2 = android.R.style.Theme_Holo_Light_Dialog;
    try {
      if (AndroidUtils.isAndroid_5_x_MR1()) {
        theme_2 = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)).create();
      } else {
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog)).create();
      }
    } catch (Exception e) {
      theme_2 = AndroidUtils.isAndroid_5_x_MR1() ? theme : theme_2;
      dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme_2)).create();
    }
    return dialog;
  }

  /**
   * The caller's theme is used as given; only when isAndroid_5_x_MR1() is true does 0 fall back to
   * DeviceDefault light alert. If building throws, the retry uses DeviceDefault light alert when
   * the check is true and the same theme again otherwise.
   */
  private static AlertDialog initDialogWithButtons(final ProjectActivity activity, int theme) {
    AlertDialog dialog;
    try {
      if (AndroidUtils.isAndroid_5_x_MR1()) {
        if (theme == 0) {
          theme = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        }
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme)).create();
      } else {
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme)).create();
      }
    } catch (Exception e) {
      theme = AndroidUtils.isAndroid_5_x_MR1() ? android.R.style.Theme_DeviceDefault_Light_Dialog_Alert : theme;
      dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, theme)).create();
    }
    return dialog;
  }

  /**
   * Dismisses any earlier progress dialog and stores the new one in progress. The dialog is first
   * made with the Holo dark theme and is replaced by one with the dark DeviceDefault alert theme
   * when isAndroid_5_x_MR1() is true. No cancel listener is attached, so with cancelable true a
   * cancel just closes it. As with the alert dialogs, the title feature is requested before show.
   */
  public static void showProgressDialog(final ProjectActivity activity, final String title, final String msg, final boolean removeTitle, final boolean cancelable) {
    if (activity != null) {
      try {
        activity.runOnUiThread(new Runnable() {
          public void run() {
            try {
              if (ProjectViewHelper.progress != null) ProjectViewHelper.progress.dismiss();

              ProjectViewHelper.progress = new ProgressDialog(activity, AlertDialog.THEME_HOLO_DARK);
              if (AndroidUtils.isAndroid_5_x_MR1()) {
                ProjectViewHelper.progress = new ProgressDialog(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert);
              }
              ProjectViewHelper.progress.setIndeterminate(false);
              ProjectViewHelper.progress.setOnCancelListener(null);

              if (removeTitle) {
                Window window = ProjectViewHelper.progress.getWindow();
                if (window != null) {
                  window.requestFeature(Window.FEATURE_NO_TITLE);
                }
              } else {
                ProjectViewHelper.progress.setTitle(title);
              }

              ProjectViewHelper.progress.setCancelable(cancelable);
              ProjectViewHelper.progress.setMessage(msg);
              ProjectViewHelper.progress.show();
            } catch (Throwable e) {
              LogsDroid.INSTANCE.error(e, true);
            }
          }
        });
      } catch (Throwable e) {
        LogsDroid.INSTANCE.error(e, true);
      }
    }
  }

  /**
   * The null check runs on the caller's thread and the dismiss on the UI thread. The field keeps
   * the dismissed dialog, so it is dismissed again by a later call here or by the next
   * showProgressDialog before replacement.
   */
  public static void goneProgressDialog(final ProjectActivity act) {
    if (act != null && ProjectViewHelper.progress != null) {
      act.runOnUiThread(new Runnable() {
        public void run() {
          try {
            ProjectViewHelper.progress.dismiss();
          } catch (Throwable e) {
            LogsDroid.INSTANCE.error(e, true);
          }
        }
      });
    }
  }
  
  /**
   * Short forms: flags -1 means the intent's flags are left alone, and the animation defaults to
   * on.
   */
  public static void startAct(final ProjectActivity activity, final Class<? extends Activity> activityClass) {
    ProjectViewHelper.startAct(activity, activityClass, null, -1, true);
  }
  
  public static void startAct(final ProjectActivity activity, final Class<? extends Activity> activityClass, final boolean animationEnabled) {
    ProjectViewHelper.startAct(activity, activityClass, null, -1, animationEnabled);
  }

  public static void startAct(final ProjectActivity activity, final Class<? extends Activity> activityClass, final int flags) {
    ProjectViewHelper.startAct(activity, activityClass, null, flags, true);
  }

  public static void startAct(final ProjectActivity activity, final Class<? extends Activity> activityClass, final Bundle bundle) {
    ProjectViewHelper.startAct(activity, activityClass, bundle, -1, true);
  }

  /**
   * Returns at once when activityClass is null. The intent is built on the caller's thread: the
   * bundle's extras are added, and any flags value other than -1 replaces all intent flags through
   * setFlags, for example FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. The start itself runs
   * on the UI thread and errors there are logged.
   */
  public static void startAct(final ProjectActivity activity, final Class<? extends Activity> activityClass, final Bundle bundle, final int flags, final boolean animationEnabled) {
    if (activityClass == null) return;

    final Intent intent = new Intent(activity, activityClass);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    if (flags != -1) {
      intent.setFlags(flags);
    }
    if (activity != null) {
      activity.runOnUiThread(new Runnable() {
        public void run() {
          try {
            activity.startActivity(intent);
            if(animationEnabled) {
              // overridePendingTransition follows startActivity directly because it only applies
              // to the transition that start has just requested.
              activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
          } catch (Throwable e) {
            LogsDroid.INSTANCE.error(e, true);
          }
        }
      });
    }
  }
  
  public static void startActForResult(final ProjectActivity activity, final Class<? extends Activity> activityClass, final Bundle bundle, final int requestCode) {
    startActForResult(activity, activityClass, bundle, requestCode, -1);
  }
  
  /**
   * Follows the same intent rules as startAct, but always applies the transition animation; the
   * result is delivered to the activity's onActivityResult with requestCode.
   */
  public static void startActForResult(final ProjectActivity activity, final Class<? extends Activity> activityClass, final Bundle bundle, final int requestCode, final int flags) {
    if (activityClass == null) return;

    final Intent intent = new Intent(activity, activityClass);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    if (flags != -1) {
      intent.setFlags(flags);
    }
    if (activity != null) {
      activity.runOnUiThread(new Runnable() {
        public void run() {
          try {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
          } catch (Throwable e) {
            LogsDroid.INSTANCE.error(e, true);
          }
        }
      });
    }
  }

  /**
   * Height comes from AndroidUtils and density is the densityDpi value, so the 120 limit compares
   * dots per inch rather than the density scale factor.
   */
  public static boolean isScreenSizeLow(final ProjectActivity activity) {
    int height = AndroidUtils.getHeightPixels(activity);
    float density = AndroidUtils.getDisplayMetrics(activity).densityDpi;

    // Both limits must hold. For example, a height of 320 pixels at 120 dpi gives true, and
    // a height of 480 gives false.
    return (density <= 120.0F && height <= 320);
  }

  /**
   * Both callback types extend Serializable, so an implementation can be written into a Bundle or
   * other serialized state as long as its own fields are serializable.
   */
  public interface AlertDialogYesNoButtonResult extends Serializable {
    void onButtonClick(boolean yes);
  }

  public interface AlertDialogTwoButtonsResult extends Serializable {
    void onButton1Click();

    void onButton2Click();
  }

  /**
   * Holds four animation resource ids for fragment transitions. isValid is true only when all four
   * are nonzero; for example, valid enter, exit and popEnter ids with popExit 0 give false.
   */
  public static class CustomFragmentAnimations {
    public int enter, exit, popEnter, popExit;

    public CustomFragmentAnimations(final int enter, final int exit, final int popEnter, final int popExit) {
      this.enter = enter;
      this.exit = exit;
      this.popEnter = popEnter;
      this.popExit = popExit;
    }

    public boolean isValid() {
      return (enter != 0 && exit != 0 && popEnter != 0 && popExit != 0);
    }
  }

  /**
   * Dialog fragment that displays a bitmap as a 500 by 500 ImageView. activity and bitmap are
   * plain public fields set by newInstance, not fragment arguments, so only instances created
   * through newInstance hold them.
   */
  public static class ImageViewDialogFragment extends ProjectDialogFragment {
    private static final long serialVersionUID = 8951126692553327245L;
    
    public ProjectActivity activity;
    public Bitmap bitmap;

    public ImageViewDialogFragment() {}

    public static ImageViewDialogFragment newInstance(final ProjectActivity activity, final Bitmap bitmap) {
      ImageViewDialogFragment fragment = new ImageViewDialogFragment();
      fragment.activity = activity;
      fragment.bitmap = bitmap;

      return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      View view;
      try {
        // The bitmap is re-encoded as PNG, which is lossless so quality 100 has no effect, then
        // decoded again with the options below.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

        byte[] bytex = outStream.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inDither = false;
        options.inInputShareable = true;
        // A 32 KiB scratch buffer for the decoder; RGB_565 asks for 2 bytes per pixel and has no
        // alpha channel.
        options.inTempStorage = new byte[32 * 1024];
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bmp = BitmapFactory.decodeByteArray(bytex, 0, bytex.length, options);

        // createScaledBitmap stretches to exactly 500 by 500 without filtering and ignores aspect
        // ratio; a 1000 by 250 bitmap is halved horizontally and doubled vertically.
        view = new ImageView(this.activity);
        ((ImageView) view).setImageBitmap(Bitmap.createScaledBitmap(bmp, 500, 500, false));
      } catch (Exception e) {
        // Any exception, such as a null bitmap failing in compress, falls back to the superclass
        // view and logs the error.
        view = super.onCreateView(inflater, container, savedInstanceState);
        LogsDroid.INSTANCE.error(e, true);
      }
      return view;
    }

    @Override
    public String getThisTag() {
      return ImageViewDialogFragment.class.getSimpleName();
    }

    /**
     * Back handling and action bar updates are intentionally empty for this dialog.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void updateActionBar() {}

    /**
     * True while the child fragment manager has at least one back stack entry.
     */
    @Override
    public boolean haveChild() {
      return getChildFragmentManager().getBackStackEntryCount() > 0;
    }
  }

  /**
   * Creates the fragment on the UI thread and passes show an open transaction from the support
   * fragment manager, tagged with the class's simple name; errors are logged.
   */
  public static void createDialogWithImageView(final ProjectActivity activity, final Bitmap bitmap) {
    if (activity != null) {
      activity.runOnUiThread(new Runnable() {
        public void run() {
          try {
            ImageViewDialogFragment fragment = ImageViewDialogFragment.newInstance(activity, bitmap);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment.show(transaction, ImageViewDialogFragment.class.getSimpleName());
          } catch (Throwable e) {
            LogsDroid.INSTANCE.error(e, true);
          }
        }
      });
    }
  }
}
