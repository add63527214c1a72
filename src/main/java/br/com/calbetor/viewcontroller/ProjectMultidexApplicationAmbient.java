package br.com.calbetor.viewcontroller;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.StringUtils;

/**
 * Application usar sempre o padrão de projeto Singleton.
 */
public abstract class ProjectMultidexApplicationAmbient extends MultiDexApplication {

    /**
     * Set only in onCreate, so getInstance throws for any code that runs before
     * Application.onCreate.
     */
    protected static ProjectMultidexApplicationAmbient instance;

    /**
     * <p>Necessário para inicializar a classe MultiDex para suportar um número maior que 64ks de métodos em APK's
     * O construtor deve ter esse método se o App tiver mais de 64ks métodos.
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, which sets the base context; classes in secondary
        // dex files can be loaded only after this install.
        MultiDex.install(this);
    }

    /**
     * Caso já exista uma instância será retornada.
     * @return
     */
    public static ProjectMultidexApplicationAmbient getInstance(){
        if(instance == null) throw new IllegalStateException("Configure your AndroidManifest.xml with your extended application please!");
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so subclasses calling super.onCreate first can use
        // getInstance in the rest of their onCreate.
        instance = this;
    }

    public abstract String getPreferencesTag();

    /**
     * Ativa o Log
     * @return
     */
    public abstract boolean isLogOn();

    /**
     * Imprime log no console como d
     * @param text
     */
    public void logDebug(String text) {
        // Null or empty text is dropped silently; isLogOn is not consulted here.
        if (StringUtils.isNotEmpty(text)) Log.d("debug_lib", text);
    }

    /**
     * Registra uma exceção
     * @param ex
     */
    public void logError(Throwable ex) {
        logError(ExceptionUtils.getMessage(ex));
    }

    /**
     * Imprime log no console como e
     * @param text
     */
    public  void logError(String text) {
        // Any failure while logging is swallowed so that logging never throws into the caller.
        try {
            if ( StringUtils.isNotEmpty(text)) {
                Log.e("error_lib", getClass().getSimpleName() + ": " + text);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
