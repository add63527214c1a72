/*
 * Keeps a static list of REST route templates, each paired with a version number, and mirrors each
 * version into preferences keyed by the route string. init walks the list in order and writes each
 * entry through setMethodVersion. That method stores the int and replaces the list item at the
 * same index, so list position and preference key stay paired. On the internal flavor a nonzero
 * stored version is kept instead of the built-in one. initResetMethodVersions rebuilds the list
 * and overwrites every stored version with the defaults.
 */
package com.quameto.autoclosing.utils;

import android.content.Context;

import br.com.calbetor.utils.android.androidtools.PrefsUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Guarda as versões dos serviços utilizados no sistema.
 * <p>
 * Inícia guardando a latest version e caso seja encontrado o installed_version
 * então mantém o installed_version até o usuário atualizar o sistema.
 */
public class MethodVersionUtils {

    /**
     * Built lazily by getMethodVersionItems and shared by every static method here; null until
     * first use or a reset.
     */
    private static ArrayList<MethodVersionItem> methodVersions;

    /**
     * Método usado para salvar as versões iniciais dos endpoints.
     *
     * @param context contexto.
     */
    public static void init(Context context) {
        ArrayList<MethodVersionItem> methodVersions = getMethodVersionItems();

        for (int i = 0; i < methodVersions.size(); i++) {
            MethodVersionItem methodVersionItem = methodVersions.get(i);

            if (FlavorUtils.INSTANCE.isInternalFlavor()) {

                Integer installedVersion = getMethodVersion(context, methodVersionItem.getMethod());
                // A stored value of 0 is taken as nothing stored, so the built-in version is
                // written; any other value is written back unchanged and kept.
                boolean getLatestVersion = installedVersion == 0;

                if (getLatestVersion) {

                    Integer latestVersion = methodVersionItem.getVersion();
                    setMethodVersion(context, methodVersionItem.getMethod(), latestVersion, i);

                } else {
                    String method = methodVersionItem.getMethod();

                    setMethodVersion(context, method, installedVersion, i);

                    methodVersionItem.setVersion(methodVersionItem.getVersion());
                }
            } else {

                // Other flavors overwrite the stored version with the built-in one on every init.
                Integer version = methodVersionItem.getVersion();
                setMethodVersion(context, methodVersionItem.getMethod(), version, i);
            }
        }
    }

    /**
     * Builds the default list on the first call; later calls return the same list object,
     * including any items replaced by setMethodVersion.
     */
    public static ArrayList<MethodVersionItem> getMethodVersionItems() {
        if (null == methodVersions)
            resetMethodVersions();

        return methodVersions;
    }

    // <editor-fold defaulstate="collapsed" desc="ROTA DOS SERVIÇOS COM SUAS VERSÕES.">
    public static void resetMethodVersions() {
        //noinspection RedundantArrayCreation
        List<MethodVersionItem> methodVersionItems = Arrays.asList(new MethodVersionItem[]{
                new MethodVersionItem("{version}/login/login", 3),
                new MethodVersionItem("{version}/login/alterarsenha/{password}", 3),
                new MethodVersionItem("{version}/login/recuperarsenha", 3),

                new MethodVersionItem("{version}/ordensservicos/getLocaisInst", 4),
                new MethodVersionItem("{version}/ordensservicos/ordens/{date}", 4),
                new MethodVersionItem("{version}/ordensservicos/ordemservicoitens/{numOS}", 4),
                new MethodVersionItem("{version}/ordensservicos/equipamentosDisponiveisInstalacao/{numOS}", 4),
                new MethodVersionItem("{version}/ordensservicos/motivoTrocaLocal", 4),
                new MethodVersionItem("{version}/ordensservicos/locais/{numOS}", 4),
                new MethodVersionItem("{version}/ordensservicos/locaisAlternativo", 4),

                new MethodVersionItem("{version}/fechamentosordensservicos/buscarConfiguracoesDispositivoAcessorio", 6),
                new MethodVersionItem("{version}/fechamentosordensservicos/buscarConfiguracoesAcessorio", 6),
                new MethodVersionItem("{version}/fechamentosordensservicos/salvarSetupAtivacao/{numOS}", 6),
                new MethodVersionItem("{version}/fechamentosordensservicos/checkTestesPorConfiguracao", 6),
                new MethodVersionItem("{version}/fechamentosordensservicos/realizarTestes", 6),
                new MethodVersionItem("{version}/fechamentosordensservicos/enviarComando", 6),
                new MethodVersionItem("{version}/fechamentosordensservicos/fechamentoOrdemServico", 6),
                new MethodVersionItem("{version}/fechamentosordensservicos/fechamentoOrdemServicoRetirada", 6),
        });

        // Copying into a new ArrayList gives the field its own list, whose items setMethodVersion
        // replaces by index.
        methodVersions = new ArrayList<>(methodVersionItems);
    }
    // </editor-fold>

    /**
     * Reseta o valor das versões dos serviços conhecidos.
     *
     * @param context contexto.
     */
    public static void initResetMethodVersions(Context context) {
        // Discards any installed versions held in the list, then writes each default version to
        // preferences under its route, at its own index.
        resetMethodVersions();

        ArrayList<MethodVersionItem> items = methodVersions;
        for (int i = 0; i < items.size(); i++) {
            MethodVersionItem item = items.get(i);
            setMethodVersion(context, item.getMethod(), item.getVersion(), i);
        }
    }

    /**
     * pos must be the item's index in the list. The preference is written first, so if pos is out
     * of range the exception is logged and only the stored int changes.
     */
    public static void setMethodVersion(Context context, String method, Integer version, int pos) {
        PrefsUtils.setInt(context, method, version);

        try {
            getMethodVersionItems().set(pos, new MethodVersionItem(method, version));
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Returns whatever PrefsUtils.getInt yields for the route key; init reads 0 as no stored
     * version.
     */
    public static Integer getMethodVersion(Context context, String method) {
        return PrefsUtils.getInt(context, method);
    }

    /**
     * Serializable pair of route template and version; setMethodVersion replaces whole items
     * rather than changing them.
     */
    public static class MethodVersionItem implements Serializable {

        private String method;
        private Integer version;

        public MethodVersionItem(String method, Integer version) {
            this.method = method;
            this.version = version;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }
    }

}
