package com.quameto.autoclosing.utils.proto;

public class ModelingBytes {
    /** Array de caracteres hexadecimais */
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Concatena dois {@link Byte#TYPE}[].
     *
     * @param b1 primeiro array de bytes.
     * @param b2 idem anterior.
     * @return dois bytes em um.
     */
    static byte[] concatByteArray(byte[] b1, byte[] b2) {
        if (null == b1)
            b1 = new byte[0];

        if (null == b2)
            b2 = new byte[0];

        byte[] newArray = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, newArray, 0, b1.length);
        System.arraycopy(b2, 0, newArray, b1.length, b2.length);

        return newArray;
    }

    /**
     * Separa a matriz em outras sub-matrizes de duas dimensões 'first' e 'second'
     *
     * @param arr   matriz de bytes.
     * @param first primeiro.
     * @return as duas partes.
     */
    static byte[][] split(byte[] arr, int first) {
        byte[] f = new byte[first];
        byte[] s = new byte[arr.length - first];
        System.arraycopy(arr, 0, f, 0, first);
        System.arraycopy(arr, first, s, 0, arr.length - first);

        return new byte[][] {f, s};
    }

    /**
     * Converte vetor de bytes para string em hexadecimal.
     *
     * @param bytes bytes.
     * @return bytes to hexadecimal string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (null == bytes)
            return "";

        if (bytes.length > 0) {
            char[] hexChars = new char[bytes.length * 2];

            for (int j = 0; j < bytes.length; j++) {
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }

            return new String(hexChars);
        }

        return "";
    }

    /**
     * Converte uma String Hexadecimal para Matriz de Bytes, mas para cada Caracter que não estiver na
     * faixa de [0-9, A-F, a-f] será retornado Null. IMPORTANTE: O tamanho de hexString DEVE ser
     * par, ou seja, hexString.length() % 2 == 0.
     *
     * @param hexString String Hexadecimal
     * @return Matriz de Bytes
     */
    public static byte[] hexToBytes(String hexString) {
        if (null == hexString || hexString.length() % 2 != 0)
            return null;

        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            byte high = (byte) hexString.charAt(i);
            byte low = (byte) hexString.charAt(i + 1);
            if (
                    (high < '0' || (high > '9' && high < 'A') || (high > 'F' && high < 'a') || high > 'f')
                    ||
                            (low < '0' || (low > '9' && low < 'A') || (low > 'F' && low < 'a') || low > 'f')
            ) {
                return null;
            }

            result[i / 2] = 0;
            result[i / 2] =
                    (byte) (result[i / 2] |
                            (byte) ((high < '@' ? high - '0' : (high < 'G' ? high - 'A' : high - 'a') + 10) << 4));
            result[i / 2] =
                    (byte) (result[i / 2] |
                            (byte) (low < '@' ? low - '0' : (low < 'G' ? low - 'A' : low - 'a') + 10));
        }

        return result;
    }

    /**
     * Converte os dados contidos dentro do vetor bytes em um único tipo de Short considerando se está
     * no Little ou BigEndian.
     *
     * @param bytes        Matriz de Bytes.
     * @param startPos     Início da Matriz de Bytes.
     * @param isLittleEndian Está no LittleEndian?
     * @return Short.
     */
    public static short bytesToShort(byte[] bytes, int startPos, boolean isLittleEndian) {
        int hi = 0, lo = 0;

        if (!isLittleEndian) {
            hi = (bytes[startPos] & 0xff) << 8; // High Byte.
            lo = (byte) bytes[startPos + 1]; // Low Byte.
        } else {
            hi = (bytes[startPos + 1] & 0xff) << 8;
            lo = (byte) bytes[startPos];
        }

        return (short) ((hi) | (lo & 0xff));
    }

    /**
     * Converte um short para vetor de bytes LittleEndian.
     *
     * @param shortValue valor short.
     * @return bytes do short.
     */
    public static byte[] shortToBytes(short shortValue) {
        return new byte[] {
              (byte) (shortValue & 0xff),      // lo
              (byte) ((shortValue >> 8) & 0xff)// hi
        };
    }

}
