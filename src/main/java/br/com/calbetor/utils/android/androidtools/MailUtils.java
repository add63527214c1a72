package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Html;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * This class have functions to deal with Mail object
 */
public class MailUtils {

    /**
     * Tag
     */
    public static final String TAG = MailUtils.class.getSimpleName();

    /*** {@value} */
    private static final String GMAIL = "gmail";

    /*** {@value} */
    private static final String _GM = ".gm";

    /*** {@value} */
    private static final String MESSAGE_RFC822 = "message/rfc822";

    /*** {@value} */
    private static final String TEXT_HTML = "text/html";

    /*** {@value} */
    private static final String EMAIL = "Email";


    /**
     * Returns true if the parameter is a valid email. *
     * @param email a email address
     * @return a boolean
     */
    public static boolean isEmailValid(String email) {

        // Null or empty input returns false without compiling the pattern.
        boolean result = false;
        if (StringUtils.isNotEmpty(email)) {
            String emailExpression = "^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7}$";
            result = Pattern.compile(emailExpression)
                            .matcher(email)
                            .find();
        }
        return result;
    }

    /**
     * Returns true if the parameter is <b>not a</b> valid email.
     * @param email a email address
     * @return a boolean
     */
    public static boolean isEmailNotValid(String email) {
        return !isEmailValid(email);
    }


    /**
     * This method open a Intent to send email.
     * @param context a android Context
     * @param emailTo email to send something
     */
    public static void mailTo(Context context, String emailTo) {
        if (StringUtils.isNotEmpty(emailTo)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Needed when the context is not an Activity, since starting an activity from such a
            // context without this flag throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
            context.startActivity(intent);
        }
    }

    /**
     * This method open a Intent to send email, either through a chooser or
     * directly in Gmail when it is installed and requested.
     *
     * @param context   a android Context
     * @param subject   email subject
     * @param bodyText  email body text
     * @param emailTo    email to send something
     * @param isBodyHTML if true the bodyText is a html
     * @param showOnly2App if true the Gmail client is opened directly when available
     */
    public static void mailTo(Context context, String subject, String bodyText, String emailTo,
                              boolean isBodyHTML, boolean showOnly2App) {
        if (context == null) {
            throw new IllegalStateException("Your context is null.");
        }
        // Null or empty subject, body and recipient become "", so every extra is set to a non-null
        // value.
        subject = StringUtils.isNotEmpty(subject) ? subject : "";
        bodyText = StringUtils.isNotEmpty(bodyText) ? bodyText : "";
        String[] emailTos = new String[1];
        emailTos[0] = StringUtils.isNotEmpty(emailTo) ? emailTo : "";
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_EMAIL, emailTos);
        // An HTML body is sent as the styled text from Html.fromHtml, not as raw markup.
        i.putExtra(Intent.EXTRA_TEXT, isBodyHTML ? Html.fromHtml(bodyText) : bodyText);
        i.setType((isBodyHTML) ? TEXT_HTML : MESSAGE_RFC822);
        try {
            if (showOnly2App) {
                // The type set above takes part in this query, so it decides which apps are
                // listed.
                List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(i, 0);
                ResolveInfo resolveInfoToShow = null;
                // The first match in PackageManager order wins.
                for (ResolveInfo r : resInfo) {
                    if (r.activityInfo.packageName.endsWith(_GM) || StringUtils.capitalizeLowerCase(r.activityInfo.name)
                                                                               .contains(GMAIL)) {
                        resolveInfoToShow = r;
                        break;
                    }
                }
                if (resolveInfoToShow != null) {
                    // Setting the class makes the intent explicit, so it opens that activity
                    // without a chooser.
                    i.setClassName(resolveInfoToShow.activityInfo.packageName,
                                   resolveInfoToShow.activityInfo.name
                                  );
                    context.startActivity(i);
                }
                else
                    createChooser(context, i);
            }
            else {
                createChooser(context, i);
            }
        }
        catch (Exception e) {
            // Any failure while resolving or starting, such as no activity being found, is logged
            // instead of thrown to the caller.
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    private static void createChooser(Context context, Intent i) {
        // The chooser is a separate intent, so it needs its own NEW_TASK flag.
        Intent intent = Intent.createChooser(i, EMAIL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
