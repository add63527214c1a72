package com.quameto.autoclosing.utils;

import android.util.Base64;

import kotlin.text.Charsets;

/**
 * Utilitário usado para {@link #generateToken(String userName, String password)} um token de
 * autenticação.
 */
public final class TokenUtils {
    /**
     * Gera o token de segurança único para cada sessão que será utilizado em todas as requisições,
     * nos métodos privados via Cabecalho Header[Autorization].
     *
     * <p> A junção do userkey e da senha formará o Scheme Basic Base64([userkey]:[senha]) gerando a
     * autorização, dado que a informação passada na autorização deve ser capitalizada e
     * encodificada em Base64. </p>
     */
    public static String generateUpperCaseToken(String userkey, String password) {
        if (userkey == null || password == null)
            return null;
        password = password.toUpperCase();
        String args = userkey.toUpperCase() + ':' + password;
        try {
            String token = Base64.encodeToString(args.getBytes(Charsets.UTF_8), Base64.NO_WRAP);
            return "Basic " + token;
        } catch (Exception e) {
            return "";
        }
    }

    public static String generateToken(String userName, String password) {
        if (userName == null || password == null)
            return null;

        password = password.toUpperCase();
        String args = userName.toUpperCase() + ':' + password;

        try {
            String token = Base64.encodeToString(args.getBytes(Charsets.UTF_8), Base64.NO_WRAP);
            return "Basic " + token;
        } catch (Exception e) {
            return "";
        }
    }
}
