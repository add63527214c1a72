package br.com.calbetor.utils.android.androidtools;

import br.com.calbetor.viewcontroller.ProjectActivity;

/**
 * Looks up resource ids by entry name in the activity's package. The name carries no file
 * extension.
 */
public class ResourceUtils {

    /**
     * @param activity      Activity atual
     * @param pDrawableName Nome do arquivo dentro da pasta res\drawable
     * @return id ou 0
     */
    public static Integer getDrawableResourceId(ProjectActivity activity, String pDrawableName) throws Exception {
        // A null activity gives 0, the same value getIdentifier returns when nothing matches.
        // Callers must check for 0 before using the id.
        if (activity == null)
            return 0;

        int resID = activity.getResources().getIdentifier(pDrawableName, "drawable", activity.getPackageName());
        return resID;
    }

    /**
     * @param activity      Activity atual
     * @param pStringName Nome da String dentro do arquivo res\values\String
     * @return id ou 0
     */
    public static Integer getStringResourceId(ProjectActivity activity, String pStringName) throws Exception {
        if (activity == null)
            return 0;

        int resID = activity.getResources().getIdentifier(pStringName, "string", activity.getPackageName());
        return resID;
    }

    /**
     * @param activity      Activity atual
     * @param pLayoutName Nome do layout dentro do diretório "res\layout"
     * @return id ou 0
     */
    public static Integer getLayoutResourceId(ProjectActivity activity, String pLayoutName) throws Exception {
        if (activity == null)
            return 0;

        int resID = activity.getResources().getIdentifier(pLayoutName, "layout", activity.getPackageName());
        return resID;
    }
}
