package com.quameto.autoclosing.utils;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashPasswordUtils {

    private static final String HEXES = "0123456789ABCDEF";

    /**
     * Criptografa uma senha de um usuário quando realizado login ou troca de senha.
     *
     * @throws NullPointerException
     */
    public static String calculatePasswordHash(String user) {
        String counter = HashPasswordUtils.calculateMD5Hash(user);
        return StringUtils.capitalizeUpperCase(counter);
    }

    /**
     * Calcula o MD5 Hash do texto.
     *
     * @return String com o MD5 Hash.
     * @throws NullPointerException
     */
    public static String calculateMD5Hash(String text) {

        if (null == text || text.length() == 0) {
            throw new NullPointerException("texto não pode ser nulo e nem vazio");
        }

        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

        } catch (NoSuchAlgorithmException e) {
            LogsDroid.INSTANCE.debug(e.getMessage(), true);
            return null;
        }

        return toHexString(messageDigest.digest(text.getBytes()));
    }

    private static String toHexString(byte[] block) {
        if (block == null) {
            return null;
        }

        StringBuilder hexString = new StringBuilder(
                // computo da quantidade máxima de memória necessária
                2 * block.length);

        // loop de conversão
        for (byte aBlock : block) {
            int low = (aBlock & 0x0F);
            int high = ((aBlock & 0xF0) >> 4);

            hexString.append(HEXES.charAt(high));
            hexString.append(HEXES.charAt(low));
        }

        return hexString.toString();
    }

}
